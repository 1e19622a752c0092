/*
 * Gives screens a shared lifecycle. show builds a new stage that takes the input, a batch, the
 * skin from the internal UI files and four full-size tables on that stage. render clears the
 * screen, then steps and draws the stage. resize, hide, pause and resume do nothing.
 */
package Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Base of every screen: a stage taking the input, the shared skin and four tables filling the
 * stage, built each time the screen is shown.
 */
public abstract class AbstractScreen implements Screen {

    protected Stage stage;
    protected SpriteBatch batch;
    protected Skin skin;
    protected Table table, table2, table3, table4;
    protected float width, height;

    @Override
    public void show() {
        stage = new Stage();
        Gdx.input.setInputProcessor(stage);
        batch = new SpriteBatch();

        // These are read once per show, and resize leaves them unchanged.
        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();

        skin = new Skin(Gdx.files.internal("tex/ui/Skin.json"),
                new TextureAtlas(Gdx.files.internal("tex/ui/atlas.pack")));

        // Tables are added in this order, so table4 draws above the other three.
        table = addTable();
        table2 = addTable();
        table3 = addTable();
        table4 = addTable();
    }

    private Table addTable() {
        Table t = new Table();
        t.setFillParent(true);
        stage.addActor(t);
        return t;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // dispose needs show to have run first, because these fields are null until then.
        stage.dispose();
        batch.dispose();
        skin.dispose();
    }
}
