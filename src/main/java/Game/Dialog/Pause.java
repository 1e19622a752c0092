/*
 * Builds and shows a static pause dialog with a logo, a Leave button that returns to a new Menu
 * screen, and a Resume button. loadDialog must run before pauseDialog, which uses the dialog it
 * creates. The public pause flag is the shared state: pauseDialog shows the dialog only when the
 * flag is false and then sets it, Resume clears it, and the game-over dialog reads and sets the
 * same flag.
 */
package Game.Dialog;

import Screens.Menu;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Pause {
	static Image logo;
	
	static TextButton leave;
	static TextButton resume;
	
	static Table table;
	static Table table2;
	
	static int width = Gdx.graphics.getWidth();
	static int height = Gdx.graphics.getHeight();
	
    static Dialog dialog;
    
    public static boolean pause = false;
		
	public static void loadDialog(Skin skin){
		logo = new Image();
        logo.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/pause.png")))));
		
 		TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
		BitmapFont font = skin.getFont("default");
		textButtonStyle.font = font;
		// Scales the skin's default font object itself, so the half size applies to everything
		// that draws with that font until another caller sets a new scale.
		font.getData().setScale(0.5f);

 		leave = new TextButton("Leave", skin);
 		resume = new TextButton("Resume", skin);
 		
		// Shared by both buttons; the clicked actor decides which branch runs.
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
		
		table2.top();
		// Integer division gives one third of the height, so the logo is 360 high on a 1080-pixel
		// screen.
		table2.add(logo).expandX().height(height/3).padTop(height/54).padLeft(height/54).padRight(height/54).row();

		
		table.bottom();
		table.add(leave).width(width/4.0f).height(height/5).padLeft(height/54).padRight(height/54).padBottom(height/30);
		table.add(resume).width(width/4.0f).height(height/5).padLeft(height/54).padRight(height/54).padBottom(height/30);
		
		dialog.invalidateHierarchy();
		dialog.invalidate();
		dialog.layout();
		// Both tables are added straight to the dialog and fill it, so they overlap: one anchors
		// its content to the top and the other to the bottom.
		dialog.addActor(table);
		dialog.addActor(table2);
	}
	
	public static void pauseDialog(Stage stage)
	{
		// The minimum size is reapplied on every call, before the flag check.
		dialog.getBackground().setMinWidth((width/1.5f));
		dialog.getBackground().setMinHeight(height/1.3f);

		// Setting the flag before showing means repeated calls open the dialog only once, until
		// Resume clears the flag.
		if(!pause)
		{
			pause = true;
			dialog.show(stage);
		}
	}

}
