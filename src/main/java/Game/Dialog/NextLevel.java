/*
 * Builds a static dialog with a logo and Leave and Resume buttons, laid out like the pause dialog
 * but with its own pause flag. loadDialog creates every member and wires one shared click
 * listener. Resume clears this class's pause flag and hides the dialog, and Leave switches to a
 * new Menu screen.
 */
package Game.Dialog;

import Screens.Menu;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class NextLevel {
	static Image logo;
	
	static TextButton leave;
	static TextButton resume;
	
	static Table table;
	static Table table2;
	
	static int width = Gdx.graphics.getWidth();
	static int height = Gdx.graphics.getHeight();
	
    static Dialog dialog;
    
    /**
     * Public so other code can read or set it; Resume sets it back to false.
     */
    public static boolean pause = false;
		
	public static void loadDialog(Skin skin){
		logo = new Image();
        logo.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/pause.png")))));
		
 		leave = new TextButton("Leave", skin);
 		resume = new TextButton("Resume", skin);
		
		ClickListener listener = new ClickListener() {
            @Override
            public void clicked (InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if(event.getListenerActor() == leave)
                {
                	((Game) Gdx.app.getApplicationListener()).setScreen(new Menu());
                	dialog.hide();
                }
                
                if(event.getListenerActor() == resume)
                {
                	pause = false;
                	dialog.hide();
                }
            }
        };
        
		leave.addListener(listener);
		resume.addListener(listener);
		
		table = new Table(skin);
        table.setFillParent(true);
        
        table2 = new Table(skin);
        table2.setFillParent(true);
        
		dialog = new Dialog("",skin);
		// The dialog's own padding is one fifty-fourth of the screen height on each side, which is
		// 20 pixels at a height of 1080.
		dialog.padTop(height/54).padBottom(height/54).padLeft(height/54).padRight(height/54);
		dialog.getContentTable().padTop(50);
		
		table2.top();
		// Unlike the other dialogs, the logo height is a fixed 360 pixels rather than a fraction
		// of the screen height.
		table2.add(logo).expandX().height(360).padTop(height/54).padLeft(height/54).padRight(height/54).row();
		
		table.bottom();
		// Each button takes a quarter of the width: at 1920x1080 it is 480 by 216, with 36 pixels
		// below it.
		table.add(leave).width(width/4.0f).height(height/5).padLeft(height/54).padRight(height/54).padBottom(height/30);
		table.add(resume).width(width/4.0f).height(height/5).padLeft(height/54).padRight(height/54).padBottom(height/30);
		
		// Layout runs before the tables are added. Both tables then fill the dialog, with the logo
		// at the top and the buttons in one row at the bottom.
		dialog.invalidateHierarchy();
		dialog.invalidate();
		dialog.layout();
		dialog.addActor(table);
		dialog.addActor(table2);
	}
	

}
