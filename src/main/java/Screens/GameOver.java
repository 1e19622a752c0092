/*
 * Game-over screen: loadGameOverScreen builds a full-width image, a two-line list and Leave/Try
 * Again buttons into the inherited tables, and render clears to dark grey and draws the stage.
 * Nothing built here appears until loadGameOverScreen has run, since render adds no widgets
 * itself.
 */
package Screens;

import Game.GameState;
import Game.MainGame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class GameOver extends AbstractScreen {
    List scoreList;
    TextButton leave;
    TextButton tryAgain;


    public void loadGameOverScreen(){


        //loading items on Screen

        Object[] entries = new Object[2];
        // Plain text entries only; no coin or level values are filled in.
        entries[0] = "Collected Coins:";
        entries[1] = "HighScore Level";

        scoreList = new List(skin);
        scoreList.setItems(entries);

        scoreList.pack();

        leave = new TextButton("Leave", skin);
        tryAgain = new TextButton("Try Again", skin);




        Image logo = new Image();
        TextureRegionDrawable gameoverIMG = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/GameOver.png"))));
        logo.setDrawable(gameoverIMG);

        // One listener serves both buttons and picks the action by comparing the actor it is
        // attached to.
        ClickListener listener = new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                super.clicked(event, x, y);
                if(event.getListenerActor()==leave){

                    ((Game)Gdx.app.getApplicationListener()).setScreen(new Menu());

                }
                if(event.getListenerActor()==tryAgain){
                    // The state is set before the new MainGame is constructed and shown.
                    GameState.setState(GameState.State.StartingGame);
                    ((Game)Gdx.app.getApplicationListener()).setScreen(new MainGame());
                }

            }
        };

        leave.addListener(listener);
        tryAgain.addListener(listener);

        table.top();
        // The image spans the whole width and 40% of the height (height/2.5).
        table.add(logo).width(width).height(height/2.5f).row();
        table.add(scoreList).row();


        table2.bottom().padBottom(height/15);
        // Each button is 40% wide; at a width of 800 that is 320 px each, with an 80 px gap from
        // padRight.
        table2.add(leave).width(width/2.5f).height(height/5).left().padRight(width/10);
        table2.add(tryAgain).width(width/2.5f).height(height/5).right();


    }

    @Override
    public void render(float delta) {

        // 42/255 ≈ 0.165 per channel gives a dark grey; alpha is 0.
        Gdx.gl.glClearColor(42/255f, 42/255f, 42/255f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(delta);
        stage.draw();

    }
}
