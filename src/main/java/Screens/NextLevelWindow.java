/*
 * Level-complete screen: show builds a window with the finished level number, the collected coins,
 * the highest level and Back/Next Level buttons, and adds it to the stage. Each frame, render
 * clears the screen and then draws a Background and the stage.
 */
package Screens;

import Game.Background;
import Game.GameState;
import Game.MainGame;
import Game.Scores;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Window that displays Game Elements
 * after finishing Level
 *
 */

public class NextLevelWindow extends AbstractScreen {


    Background background;
    TextButton nextLevel;
    TextButton back;


    @Override
    public void show() {
        super.show();
        background = new Background();


        Label heading = new Label("Level " + GameState.level + " Completed",skin,"blackl");
        // Font scale follows screen width and equals 1 at a width of 700.
        heading.setFontScale(width/700);
        // No space separates label and number, so 5 coins reads Coins5.
        Label collectedCoins = new Label("Coins"+ Scores.coins,skin, "blackl");
        collectedCoins.setFontScale(width/700);
        // Run before HighScore() is read, so any high score it records already shows in the label.
        Scores.checkHighScore();
        Label highestLevel = new Label("Highest Level"+Scores.HighScore(),skin, "blackl");
        highestLevel.setFontScale(width/700);

        nextLevel = new TextButton("Next Level",skin);
        back = new TextButton("Back", skin);

        ClickListener listener =  new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                super.clicked(event, x, y);
                if(event.getListenerActor()==nextLevel){

                    ((Game)Gdx.app.getApplicationListener()).setScreen(new MainGame());
                    // setScreen above has already shown the new MainGame before the state becomes
                    // NextLevel.
                    GameState.setState(GameState.State.NextLevel);

                }
                if(event.getListenerActor()== back){


                    ((Game)Gdx.app.getApplicationListener()).setScreen(new Menu());
                }

            }
        };

        nextLevel.addListener(listener);
        back.addListener(listener);


        Window window = new Window("",skin);

        window.defaults().spaceBottom(height/30);
        // The pack call further down resizes the window to its content's preferred size, replacing
        // this size.
        window.setSize(width/10,height/10);


        window.add(heading).top().expandX().padBottom(width/13).row();
        window.add(collectedCoins).width(width/2.5f).height(height/5).row();
        window.add(highestLevel).width(width/2.5f).height(height/5).row();

        // Back and Next Level share the last row, each 40% wide.
        window.add(back).width(width/2.5f).height(height/5);
        window.add(nextLevel).width(width/2.5f).height(height/5);


        window.pack();
        stage.addActor(window);


    }

    @Override
    public void render(float delta) {
        super.render(delta);


        // This clear comes after super.render, so the background and stage drawn below are what
        // stays on screen.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);



    background.setBackground();
        stage.act(delta);
        stage.draw();

    }
}
