/*
 * Asks the player to confirm buying one of three checkpoints and applies the purchase to the shop
 * screen. loadDialog builds the static dialog and its Yes/No listener once. showDialog records
 * which checkpoint is in question in cp and shows the dialog, and the listener reads cp when a
 * button is pressed. Yes charges the coins, marks the checkpoint bought in the Shop screen's
 * shared fields, saves and locks the buy button. No unlocks the buy button again only when the
 * player still has enough coins. Shop's coinsLabel, buy button, styles and bought array must exist
 * before any click arrives.
 */
package Game.Dialog;

import Game.Player;
import Game.Scores;

import Screens.Shop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ShopDialog{
	static Image logo;
	
	static TextButton yes;
	static TextButton no;
	
	static Table table;
	static Table table2;
	
	/**
	 * Checkpoint key for the current prompt. cp1, cp2 or cp3 selects a branch in the listener; any
	 * other value makes Yes and No only hide the dialog.
	 */
	static String cp;
	
	static int width = Gdx.graphics.getWidth();
	static int height = Gdx.graphics.getHeight();
	
    static Dialog dialog;
		
	public static void loadDialog(Skin skin){
		logo = new Image();
        logo.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/Shop.png")))));
		
        Label.LabelStyle labelStyle = new Label.LabelStyle();
 		BitmapFont font = skin.getFont("default");
 		labelStyle.font = font;
 		// Scales the skin's default font object, so later text drawn with that font is also at 0.7
 		// until something resets it.
 		font.getData().setScale(0.7f);
		
        Label label = new Label("Do you really want\nto buy this checkpoint?",skin);
		
 		no = new TextButton("No", skin);
 		yes = new TextButton("Yes", skin);
		
		ClickListener listener = new ClickListener() {
            @Override
            public void clicked (InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Each Yes branch deducts the price and refreshes the coin label from the new
                // total. It then gives the checkpoint button the bought style, records it in
                // Shop.bought at index 0 to 2, and saves. Last, it leaves the buy button disabled
                // and checked so it cannot be pressed again.
                if(event.getListenerActor() == yes)
                {
                	if(cp == "cp1")
                	{
                		// The price is added as a negative amount: -1, -200 and -300 for cp1, cp2
                		// and cp3.
                		Scores.addCoins(-1);
                    	Shop.coinsLabel.setText("Coins: " + Scores.totalCoins());
                    	Shop.checkPoint1.setStyle(Shop.boughtStyle);
                    	Shop.bought[0] = true;
                    	Scores.saveCheckPoint();
                    	Shop.buy.setDisabled(true);
                    	Shop.buy.setChecked(true);
                    	// Only the first checkpoint also changes the player's state.
                    	Player.state = Player.State.gunWalk;
                	}
                	if(cp == "cp2")
                	{
                		Scores.addCoins(-200);
                    	Shop.coinsLabel.setText("Coins: " + Scores.totalCoins());
                    	Shop.checkPoint2.setStyle(Shop.boughtStyle);
                    	Shop.bought[1] = true;
                    	Scores.saveCheckPoint();
                    	Shop.buy.setDisabled(true);
                    	Shop.buy.setChecked(true);
                	}
                	if(cp == "cp3")
                	{
                		Scores.addCoins(-300);
                    	Shop.coinsLabel.setText("Coins: " + Scores.totalCoins());
                    	Shop.checkPoint3.setStyle(Shop.boughtStyle);
                    	Shop.bought[2] = true;
                    	Scores.saveCheckPoint();
                    	Shop.buy.setDisabled(true);
                    	Shop.buy.setChecked(true);
                	}
                	dialog.hide();
                }
                
                if(event.getListenerActor() == no)
                {
                	// re-enable the buy button only if the player can still afford the checkpoint
                	if(cp == "cp1" && Scores.totalCoins() > 0)
                	{
                		Shop.buy.setDisabled(false);
                		Shop.buy.setChecked(false);
                	}
                	if(cp == "cp2" && Scores.totalCoins() > 199)
                	{
                		Shop.buy.setDisabled(false);
                		Shop.buy.setChecked(false);
                	}
                	if(cp == "cp3" && Scores.totalCoins() > 299)
                	{
                		Shop.buy.setDisabled(false);
                		Shop.buy.setChecked(false);
                	}
                	dialog.hide();
                }
            }
        };
        
		yes.addListener(listener);
		no.addListener(listener);
		
		table = new Table(skin);
        table.setFillParent(true);
        
        table2 = new Table(skin);
        table2.setFillParent(true);
        
		dialog = new Dialog("",skin);

		// At 1920x1080 the dialog is at least 960 by 540.
		dialog.getBackground().setMinWidth(width/2.0f);
		dialog.getBackground().setMinHeight(height/2.0f);
		
		table2.top();
		table2.add(label);

		table.bottom();
		// At 1920x1080 each button is 1920/4.5, about 427 pixels wide, and 270 high.
		table.add(no).width(width/4.5f).height(height/4.0f).padLeft(height/54).padRight(height/54).padBottom(height/30);
		table.add(yes).width(width/4.5f).height(height/4.0f).padLeft(height/54).padRight(height/54).padBottom(height/30);
		
		dialog.invalidateHierarchy();
		dialog.invalidate();
		dialog.layout();
		dialog.addActor(table);
		dialog.addActor(table2);
	}
	
	public static void showDialog(Stage stage, String checkPoint)
	{
		// Must be set before any click, since the listener reads cp at click time; loadDialog must
		// already have run to create the dialog.
		cp = checkPoint;
		dialog.getBackground().setMinWidth(width/2.0f);
		dialog.getBackground().setMinHeight(height/2.0f);

			dialog.show(stage);
			
	}

}
