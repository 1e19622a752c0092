/*
 * Loads and draws the on-screen touch controls and the coin and level readout. loadUI must run
 * before draw, since draw uses the batch, textures and font it creates. draw picks each arrow's
 * normal or pressed texture from Player's flags and prints Scores.coins and GameState.level at the
 * top left.
 */
package Game;

import Screens.AbstractScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ui extends AbstractScreen
{
	static SpriteBatch batch;
	
	static Texture up;
	static Texture upClicked;
	static Texture left;
	static Texture leftClicked;
	static Texture right;
	static Texture rightClicked;
	
	static Skin skin;
	static BitmapFont font;
	
	static int width = Gdx.graphics.getWidth();
	static int height = Gdx.graphics.getHeight();
	
	public static void loadUI()
	{
		up = new Texture(Gdx.files.internal("tex/controller_up.png"));
		upClicked = new Texture(Gdx.files.internal("tex/controller_up_clicked.png"));
		
		left = new Texture(Gdx.files.internal("tex/controller_left.png"));
		leftClicked = new Texture(Gdx.files.internal("tex/controller_left_clicked.png"));
		
		right = new Texture(Gdx.files.internal("tex/controller_right.png"));
		rightClicked = new Texture(Gdx.files.internal("tex/controller_right_clicked.png"));
		
		batch = new SpriteBatch();
		
		skin = new Skin(Gdx.files.internal("tex/ui/Skin.json"), new TextureAtlas(Gdx.files.internal("tex/ui/atlas.pack")));

		font = skin.getFont("default");
	}
	
	static void draw()
	{
		batch.begin();
		
		// At 1920x1080 the up arrow sits at x 1600, y 54, and is 128 by 154.
		if(!Player.upClicked)
			batch.draw(up, width/2+(width/3), height/20, width/15, height/7);
		else
			batch.draw(upClicked, width/2+(width/3), height/20, width/15, height/7);
			
		// The left arrow ends at width/4, exactly where the right arrow starts: at 1920 wide, 288
		// to 480, then 480 to 672.
		if(!Player.leftClicked)
			batch.draw(left, (width/4)-(width/10), height/20, width/10, height/10);
		else
			batch.draw(leftClicked, (width/4)-(width/10), height/20, width/10, height/10);
		
		if(!Player.rightClicked)
			batch.draw(right, width/4, height/20, width/10, height/10);
		else
			batch.draw(rightClicked, width/4, height/20, width/10, height/10);
		
		// Reset every frame because the scale is stored on the font object and may have been
		// changed elsewhere.
		font.getData().setScale(1.0f);
		
		// An offset of about 1.67 x-heights, which puts the level line below the coins line.
		float fontHeight = font.getXHeight()+(font.getXHeight()/1.5f);
		
		font.draw(batch, "Coins:" + Scores.coins, 15, height-font.getXHeight()/5);
		font.draw(batch, "Level:" + GameState.level, 15, height - fontHeight);
		batch.end();
	}
}
