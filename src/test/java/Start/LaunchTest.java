/*
 * Launches MainActivity under Robolectric, lets GLThread give it a surface, checks that the first
 * screen is LoadingScreen, then draws frames until Menu shows.
 */
package Start;

import static org.junit.Assert.assertTrue;

import Device.GLThread;
import Screens.Menu;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import game.terbium.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startsThroughTheLoadingScreenToTheMenu() {
        GLThread gl = new GLThread(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(((Game) Gdx.app.getApplicationListener()).getScreen() instanceof LoadingScreen);
        // until fails with an AssertionError after 600 frames, so a loading screen that never
        // reaches Menu fails the test.
        gl.until(() -> ((Game) Gdx.app.getApplicationListener()).getScreen() instanceof Menu);
    }
}
