package Device;

import Start.LoadingScreen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import game.terbium.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, as a phone starts the app: Robolectric stands in for Android and builds MainActivity,
 * GLThread plays the GL thread's part, and frames are drawn until the loading screen hands over.
 * The README's start command runs it; it prints the log and the screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        GLThread gl = new GLThread(Robolectric.buildActivity(MainActivity.class).setup().get());
        Game game = (Game) Gdx.app.getApplicationListener();
        gl.until(() -> !(game.getScreen() instanceof LoadingScreen));
        System.out.println("Screen reached: " + game.getScreen().getClass().getSimpleName());
    }
}
