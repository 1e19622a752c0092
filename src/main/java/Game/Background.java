/*
 * Draws the scrolling mountain backdrop and balloon image each frame and sets the GL clear colour.
 * Both textures are loaded on the first draw and stay cached in static fields until
 * isBackgroundLoaded is set false again. The vertical offset comes from Player.position.y and
 * World.deduction, so once the player is above height 10 the backdrop moves opposite to the
 * player.
 */
package Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Background {
	
	static Texture mountains;
	static float posY;
	static boolean isBackgroundLoaded;
	
	int width=Gdx.graphics.getWidth();   //we get the screen coordinates
	int height=Gdx.graphics.getHeight();
	
	SpriteBatch batch;
	
	static Texture luftballon;
	
	public Background(){
		this.batch=new SpriteBatch();
	}
	
	public void setBackground() {
		batch.begin();
		//load the background when displaying the background
		loadBackground();
		//clear background in another color
		Gdx.gl.glClearColor(0, 180/255f, 1f, 0);
		batch.end();
	}
	

	
	//when rendering
	private void loadBackground() {
		if (!isBackgroundLoaded) {			//only load once
			mountains = new Texture(Gdx.files.internal("tex/bg/bg1.png"));	//load background png
			luftballon = new Texture(Gdx.files.internal("tex/bg/luftballon.png")); //load luftballon
			isBackgroundLoaded=true;
		}
		
		//this does not have the effect as scaling
		posY=-((Player.position.y)*5-50-World.deduction);
		
		if (Player.position.y>10) {
			batch.draw(mountains, 0, posY, width, height);
			batch.draw(luftballon,width/2,posY+height,width/3,height);
		}else {
			batch.draw(mountains, 0, 0, width, height);
		}
	}
	

	
	public void setBackground(int level) {
		
		if(!World.vanish) {
			batch.begin();
			// Levels 1 and 2 draw the mountains and level 3 only sets the blue sky colour. Levels
			// 4 to 10 set a green colour, and any other value draws nothing.
			switch (level) {
			case 1:
				loadBackground();
				//clear background in another color
				Gdx.gl.glClearColor(0, 180/255f, 1f, 0);
				break;
			case 2:
				loadBackground();
				Gdx.gl.glClearColor(0,180/255f, 1f, 0);
				break;
			case 3:
				Gdx.gl.glClearColor(0,180/255f, 1f, 0);
				break;
				
			case 4:
				Gdx.gl.glClearColor(0,1f, 36/255f, 0);
				break;
	
			case 5:
				Gdx.gl.glClearColor(0,1f, 36/255f, 0);
				break;
				
			case 6:
				Gdx.gl.glClearColor(0,1f, 36/255f, 0);
				break;
				
			case 7:
				Gdx.gl.glClearColor(0,1f, 36/255f, 0);
				break;
					
			case 8:
				Gdx.gl.glClearColor(0,1f, 36/255f, 0);
				break;
				
			case 9:
				Gdx.gl.glClearColor(0,1f, 36/255f, 0);
				break;
			
			case 10:
				Gdx.gl.glClearColor(0,1f, 36/255f, 0);
				break;
				
			}
			batch.end();
		}
	}
	

}
