package Game;

import Screens.NextLevelWindow;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.MathUtils;

/**
 * Per-frame timers for clouds, shots, rockets, checkpoint animation and the level banner.
 */
public class Intervals {
	
	static Block b=new Block();
	
	static int y;
	static int xLeft;
	static int xRight;
	static boolean left=false;
	static boolean right=false;
	
	static float lastCloud=0f;
	static float cloudInterval=4f;
	
	static float lastRocket=0f;
	static float rocketInterval=5f;
	
	static float time;
	static float lastshoot=0f;
	static float shootInterval=.5f;

	static float cloudTime;
	
	// used to identify whether player is shooting or not
	static boolean isShooting=false;
	
	// whether the row of the checkpoint has already been taken from the player position
	static boolean checkYAxis=false;
	
	/**
	 * Goes down by 0.5 while positive; 5 reaches 0 after ten levels, and then rockets may fire
	 * every frame above height 10.
	 */
	public static void minusRocketInterval() {
		if (rocketInterval>0) {
			rocketInterval-=.5f;
		}
	}
	
	static float lastChange=0f;
	static float changeInterval=.1f;
	
	public static void updateIntervals(float delta) {

		
		//after each frame update the time
		time+=delta;
		cloudTime+=delta;
		
		// interval in which the chek point change color 
		if(time-lastChange>changeInterval) {
		
		if(CheckPointChange) {
			TiledMapTileLayer checkpoint=((TiledMapTileLayer) World.map.getLayers().get("checkpoint"));
			TiledMapTileLayer checkpointON=((TiledMapTileLayer) World.map.getLayers().get("walls"));
			// The player's row and position are captured once per checkpoint so the colour spread
			// stays on one row.
			if (!checkYAxis) {
			y= (int) Player.position.y-1;
			xLeft=(int) (Player.position.x-2);
			xRight=(int) (Player.position.x+2);
			checkYAxis=true;
			}
			// xRight walks toward column 0 and xLeft toward 49, repainting one tile each per tick
			// until both edges are reached.
			if (xRight>0) {
				checkpointON.setCell(xRight, y, b.CheckPointOn());
				checkpoint.setCell(xRight, y, null);
				xRight--;
			}else {
				right=true;
			}
			
			if(xLeft<49) {
				checkpointON.setCell(xLeft, y, b.CheckPointOn());
				checkpoint.setCell(xLeft, y, null);
				xLeft++;
				
			}else {
				left=true;
			}
			
			// Both sweeps done: state resets so the next checkpoint starts fresh, then the level summary
			// opens; its Next Level advances the level.
			if (left&&right) {
				left=false;
				right=false;
				xLeft=0;
				xRight=0;
				checkYAxis=false;
				CheckPointChange=false;
				
				((Game) Gdx.app.getApplicationListener()).setScreen(new NextLevelWindow());
			}
			
		}
		
		lastChange=time;
		}
		
		// interval in which to create cloud
		if (cloudTime-lastCloud>cloudInterval) {
			// The cloud cap is drawn anew on each check, giving 2 to 4 clouds on screen.
			if(Cloud.clouds.size()<MathUtils.random(2, 4)) {
			MainGame.cloud.createCloud();
			lastCloud=cloudTime;
			}
		}
		
		// interval between shoots
		if(isShooting) {
			if (time-lastshoot>shootInterval) {
				MainGame.ps.createShoot();
				lastshoot=time;
			}
		}
		
		// intervals between rockets seen 
		if (Player.position.y>10&&time-lastRocket>rocketInterval) {
			MainGame.r.createRocket();
			lastRocket=time;
		}
		
		// intervals that the level displays
		if(LevelDisplay.DisplayDuration) {
		LevelDisplay.displayInterval(delta);
		}
	}
	
	// status whether level can be changed
	static boolean CheckPointChange;

	public static void setCheckPointChange(boolean checkPointChange) {
		CheckPointChange = checkPointChange;
	}
}
