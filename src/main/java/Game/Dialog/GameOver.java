/*
 * Builds and shows a single static game-over dialog. loadDialog must run once before showDialog,
 * because it creates the dialog, its logo, a two-line score list and the Leave and Try Again
 * buttons that every other member uses. showDialog fills the list from Scores and shows the dialog
 * only while Pause.pause is false, then sets that flag. The flag is shared with the pause dialog,
 * so an open pause dialog blocks this one until Resume clears the flag, and this one stays blocked
 * after it opens until Try Again clears it.
 */
package Game.Dialog;

import Game.GameState;
import Game.Scores;

import Screens.Menu;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class GameOver {
	static Image logo;
	
	static Object [] scoresEntries;
	static List scoreList;
	
	static TextButton leave;
	static TextButton tryAgain;
	
	static Table table;
	static Table table2;
	
	/**
	 * Read once when the class is first initialised, so the Gdx graphics backend must exist by
	 * then, and later resizes do not change these sizes.
	 */
	static int width = Gdx.graphics.getWidth();
	static int height = Gdx.graphics.getHeight();
	
    static Dialog dialog;
		
	public static void loadDialog(Skin skin){
		logo = new Image();
        logo.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/GameOver.png")))));
		
		logo = new Image();
        logo.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/GameOver.png")))));
		
        scoresEntries = new Object [2];
        scoreList = new List(skin);
        
 		leave = new TextButton("Leave", skin);
 		tryAgain = new TextButton("Try Again", skin);
		
		// One listener serves both buttons and tells them apart by the actor it is attached to.
		// Leave switches to a new Menu screen. Try Again clears the shared pause flag, so a later
		// game over can show again, and moves the game state to StartingGame.
		ClickListener listener = new ClickListener() {
            @Override
            public void clicked (InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if(event.getListenerActor() == leave)
                {
                	((Game) Gdx.app.getApplicationListener()).setScreen(new Menu());
                	dialog.hide();
                }
                
                if(event.getListenerActor() == tryAgain)
                {
                	Pause.pause = false;
                	
                	GameState.setState(GameState.State.StartingGame);
                	dialog.hide();
                }
            }
        };
        
		leave.addListener(listener);
		tryAgain.addListener(listener);
		
		table = new Table(skin);
        table.setFillParent(true);
        
        table2 = new Table(skin);
        table2.setFillParent(true);
        
		dialog = new Dialog("",skin);
		
		table2.top();
		// Integer division: on a 1080-pixel-high screen the logo is 270 high with 20-pixel
		// padding.
		table2.add(logo).expandX().height(height/4).padTop(height/54).padLeft(height/54).padRight(height/54).row();
		table2.add(scoreList).row();
		
		table.bottom();
		table.add(leave).width(width/4.0f).height(height/5).padLeft(height/54).padRight(height/54).padBottom(height/30);
		table.add(tryAgain).width(width/4.0f).height(height/5).padLeft(height/54).padRight(height/54).padBottom(height/30);
		
		dialog.invalidateHierarchy();
		// Both tables fill the whole dialog rather than its content table, so the logo and list
		// sit at the top and the buttons at the bottom of the same area.
		dialog.addActor(table);
		dialog.addActor(table2);
	}
	
	public static void showDialog(Stage stage)
	{
		// For a 1920x1080 screen the minimum size is 1280 by about 831 pixels.
		dialog.getBackground().setMinWidth((width/1.5f));
		dialog.getBackground().setMinHeight(height/1.3f);

		// Skipped while the flag is already set, so repeated calls after a game over show the
		// dialog only once.
		if(!Pause.pause)
		{
			
			scoresEntries[0] = "Collected Coins:" + Scores.coins;
			// Called after the coin count has been read into the list text.
			Scores.saveCoins();
			
			scoresEntries[1] = "HighScore Level " + Scores.HighScore();
			
			scoreList.setItems(scoresEntries);
			
			Pause.pause = true;
			
			dialog.show(stage);
			
		}
	}

}
