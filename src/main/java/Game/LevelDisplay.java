/*
 * Shows the current level's banner image for 1.5 seconds after displayLevel is called.
 * displayLevel stamps the start time and resets the flags, and displayInterval, fed each frame's
 * delta, clears DisplayDuration once that time has passed. draw loads the level's texture once per
 * display, disposing of the previous one, and draws it centred near the top of the screen.
 */
package Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LevelDisplay {
	
	static TextureRegion levelReg;
	
	static Texture levelTex;
	
	static int width=Gdx.graphics.getWidth();
	static int height=Gdx.graphics.getHeight();
	static float lastdisplay=0f;
	static float duration=1.5f;
	
	static float time;
	
	static SpriteBatch batch=new SpriteBatch();
	
	static boolean loadTexture=false;
	
	static void loadLevelDisplay() {
		
	}
	
	static boolean DisplayDuration=true;
	static boolean displaylevel;
	
	static void displayInterval(float delta) {
		
		//after each frame update the time
		time+=delta;
		if (time-lastdisplay>duration) {
			displaylevel=false;
		}else {
			displaylevel=true;
		}
		
		if (!displaylevel) {
			DisplayDuration=false;
		}
	}
	
	static void draw() {
		
		// draw the level if that is the condition
		if(displaylevel&&DisplayDuration) {
			if(!loadTexture) {
				
				if (levelTex!=null) levelTex.dispose();
				try {
					levelTex=new Texture(Gdx.files.internal("tex/Level/Level"+GameState.level+".png"));
				} catch (Exception e) {
					// Falls back to the Level15 image when loading the image for the current level
					// number throws.
					levelTex=new Texture(Gdx.files.internal("tex/Level/Level15.png"));
				}
				
				loadTexture=true;
			}
		batch.begin();
		batch.draw(levelTex, width/2-width/3f/2f, height-height/3,width/3f,height/4.5f);
		batch.end();
		
		}
		
	}
	
	static void displayLevel() {
		lastdisplay=time;
		DisplayDuration=true;
		displaylevel=true;
		loadTexture=false;
	}
	

}
