/*
 * Switches the game between phases by resetting or advancing static state held in other classes.
 * StartingGame rebuilds a fresh run at level 1, and checkPointStart restarts at a level chosen
 * from Shop purchases without moving the player. NextLevel raises the level, loads the next area
 * and makes the platforms harder, while Running and EndingGame change nothing here.
 */
package Game;

import Game.Dialog.Pause;

import Screens.Shop;

public class GameState {
	
	public enum State {
		StartingGame,
		Running,
		EndingGame,
		NextLevel,
		checkPointStart
	}
	
	public static int level;
	
	public static void setState(State state) {
		
		switch(state) {
		
		case StartingGame:
			LevelDisplay.displayLevel();
			LevelDisplay.DisplayDuration=true;
			Intervals.rocketInterval=5;
			Rocket.rockets.clear();
			Pause.pause=false;
			Rocket.isExploded=false;
			Player.position.set(25, 1);
			World.clearWorld();
			Scores.coins=0;
			level=1;
			Platforms.setNormalPlatform();
			World.deduction=0f;
			World.createWalls();
			Background.isBackgroundLoaded=false;
			
			break;
		case checkPointStart:
			
			// Purchases only count in sequence: bought[0] and bought[1] give level 3, but
			// bought[1] alone leaves the level at its current value.
			if (Shop.bought[0]) {
				level=2;
				if (Shop.bought[1]) {
					level=3;
					if (Shop.bought[2]) {
						level=4;
					}
				}
			}
			
			LevelDisplay.displayLevel();
			LevelDisplay.DisplayDuration=true;
			Intervals.rocketInterval=5;
			Rocket.rockets.clear();
			Pause.pause=false;
			Rocket.isExploded=false;
			World.clearWorld();
			Scores.coins=0;
			
			break;
			
		case NextLevel:
			
			level++;
			World.loadNextArea();
			LevelDisplay.displayLevel();
			LevelDisplay.DisplayDuration=true;
			Intervals.minusRocketInterval();
			Platforms.downSize();
			Platforms.isCheckPointCreated=false;
			Platforms.levelHeight+=30;
			Pause.pause=false;
			Rocket.rockets.clear();
			
			break;
		
		}
	}
	
	
}
