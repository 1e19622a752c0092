/*
 * Android activity that starts StartGame with a wakelock, and with the compass and accelerometer
 * turned off.
 */
package game.terbium;

import Start.StartGame;

import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class MainActivity extends AndroidApplication {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try
		{
			AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
			cfg.useWakelock = true;
			cfg.useCompass = false;
			cfg.useAccelerometer = false;
			initialize(new StartGame(), cfg);
		}catch(Exception e)
		{
			// Setup exceptions are logged under this class name, not rethrown.
			Log.e(this.getClass().getSimpleName(), "Exeption", e);
		}

	}
}
