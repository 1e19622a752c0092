/*
 * Main menu: show places a logo image and Play and Shop buttons in the inherited table, and a
 * shared listener switches to MainGame or Shop. render sets a dark grey clear colour and hands the
 * rest to AbstractScreen.render.
 */
package Screens;

import Game.GameState;
import Game.MainGame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * GameMenu with logo, GameStart and Shop buttons
 */
public class Menu extends AbstractScreen {
    TextButton play;
    TextButton shop;
    Window window;
    Texture bg;


    @Override
    public void show() {
        super.show();

        //setup logo image



        Image logo = new Image();

        TextureRegionDrawable logoIMG = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/terbium.png"))));

        logo.setDrawable(logoIMG);


        // setup fonts on Labels and Buttons
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        // The font comes from the shared skin, so scaling it to 0.5 halves the text of every
        // widget in that skin that uses the default font.
        BitmapFont font = skin.getFont("default");
        style.font = font;
        font.getData().setScale(0.5f);

        play = new TextButton("Play", skin);
        shop = new TextButton("Shop", skin);

        TextButton back = new TextButton("Back",skin);


        ClickListener listener = new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                super.clicked(event, x, y);
                if(event.getListenerActor()==play){
                    ((Game)Gdx.app.getApplicationListener()).setScreen(new MainGame());
                    // Game.setScreen above has already called show on the new MainGame, so that
                    // show still sees the state as it was before it becomes StartingGame here.
                    GameState.setState(GameState.State.StartingGame);

                }
                if(event.getListenerActor()==shop){
                    ((Game)Gdx.app.getApplicationListener()).setScreen(new Shop());
                }
                if(event.getListenerActor()==back){
                  window.toBack();
                  window.setVisible(false);
                }

            }
        };




        back.addListener(listener);

        play.addListener(listener);
        shop.addListener(listener);






        //Creating Table to have an arrangement

        table.top();
        table.add(logo).width(width/1.3f).height(height/2.5f).row();
        // Play is twice as tall as Shop (height/4 against height/8), with a gap of height/5 above
        // it; at a height of 480 that is 120 px, 60 px and a 96 px gap.
        table.add(play).width(width/2.5f).height(height/4).spaceTop(height/5).row();
        table.add(shop).width(width/2.5f).height(height/8).row();









    }

    @Override
    public void render(float delta) {



        // Only the colour is set here; any clearing and drawing happen in super.render.
        Gdx.gl.glClearColor(42/255f, 42/255f, 42/255f, 0f);



        super.render(delta);
    }
}
