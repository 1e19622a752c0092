package Game;

import Game.Dialog.Pause;

import Screens.AbstractScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/**
 * Game screen; render order matters because later draws cover earlier ones.
 */
public class MainGame extends AbstractScreen
{
	Player p;
	static PlayerShoot ps;
	Background background;

	static Rocket r;
	static Cloud cloud;
	
	Platforms pl;

	@Override
	public void show() 
	{
		super.show();
		
		p = new Player();
		pl = new Platforms();
		background = new Background();
		if (ps!=null) ps.batch.dispose();
		ps = new PlayerShoot();
		r = new Rocket();
		cloud = new Cloud();
		LevelDisplay.loadLevelDisplay();
		}

	@Override
	public void render(float delta) 
	{
		// Clears with the colour set on the previous frame by Background.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT	| GL20.GL_DEPTH_BUFFER_BIT);
		
		
		stage.act(delta);

		// Background is drawn even while paused so the screen is not left blank.
		background.setBackground();  // set background
		
		// Every update below is skipped while paused; world, banner and UI still draw so the
		// frozen scene stays visible.
		if (!Pause.pause) {

		Animations.updateAnimations(delta); // update the time for animations

		p.updatePlayer(delta, stage); // update the times for movement and collision etc and draw the character as well
		Player.renderPlayer(); // update the states of player status and bouding box
		
		ps.updateShoot(delta); // update player shoot time and special things for shoot draw etc
		
		cloud.updateCloud(delta); // update cloud times and draw clouds as well
		
		r.updateRocket(delta, stage); // update rocket times, dispose those already exploded and bouding box etc
		
		// Runs after the player update so checkpoint and rocket timing use this frame's position.
		Intervals.updateIntervals(delta); // intervals settings
		
		pl.createPlatform(); // create platform by player position
		
		}
		
		World.worldUpdate(); // update world by player position
		World.draw(delta); // draw the world platforms
		
		LevelDisplay.draw(); // display the level
		
		ui.draw(); // update ui scores, coins and draw them

		stage.draw();
	}

	@Override
	public void hide() 
	{
		super.hide();
		// Hiding or losing focus opens the pause dialog so the game does not run unseen.
		Pause.pauseDialog(stage);
	
	}

	@Override
	public void pause() 
	{
		super.pause();
		Pause.pauseDialog(stage);
	}

	@Override
	public void resume() 
	{
		super.resume();
	}

	@Override
	public void dispose() 
	{
		super.dispose();
		
		World.map.dispose();
		Rocket.particleEffect.dispose();
	}
}
