/*
 * Game entry point whose create() opens the LoadingScreen, the first screen shown.
 */
package Start;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;

public class StartGame extends Game implements ApplicationListener {

        public static AssetManager assets;

	@Override
	public void create () {

		this.setScreen(new LoadingScreen(assets));
	
 	}

}
