package Device;

import Screens.Menu;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import game.terbium.MainActivity;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a phone does and plays it with touches on its view, up to the Menu. */
@RunWith(RobolectricTestRunner.class)
public abstract class OnPhone {

    protected ActivityController<MainActivity> activity;
    protected GLThread gl;

    @Before
    public void startAtTheMenu() {
        // setup runs the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        gl = new GLThread(activity.get());
        gl.until(() -> screen() instanceof Menu);
    }

    protected static Screen screen() {
        // Assumes the application listener is a Game.
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    /** A finger at stage point (x, y); Android counts y down from the top. */
    protected void touch(int action, float x, float y) {
        View view = gl.graphics.getView();
        // Flips y to Android's top-down rows. On an 800-pixel view, stage y 0 becomes row 799.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() - 1 - y, 0));
    }

    /** A finger on fractions of the screen, y down as Player reads them. */
    protected void finger(int action, float fractionX, float fractionY) {
        View view = gl.graphics.getView();
        // fractionY counts from the top. On an 800-pixel view, 0.9 gives stage y 80, near the
        // bottom.
        touch(action, fractionX * view.getWidth(), (1 - fractionY) * view.getHeight());
    }

    /** Holds a finger on fractions of the screen for some frames, then lifts it. */
    protected void hold(float fractionX, float fractionY, int frames) {
        finger(MotionEvent.ACTION_DOWN, fractionX, fractionY);
        gl.frames(frames);
        finger(MotionEvent.ACTION_UP, fractionX, fractionY);
        // One more frame, so the lift is handled before the caller looks.
        gl.frame();
    }

    /** Taps the middle of an actor as drawn on the last frame. */
    protected void tap(Actor actor) {
        // Runs a frame first, so the actor's position and size come from a finished layout.
        gl.frame();
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        gl.frame();
        touch(MotionEvent.ACTION_UP, p.x, p.y);
        gl.frame();
    }

    /** The button showing text on the stage taking the input, or null. */
    protected static TextButton button(String text) {
        // The button text must match exactly.
        return find(TextButton.class, b -> b.getText().toString().equals(text));
    }

    /** The first actor of a type that passes the test on the stage taking the input, or null. */
    protected static <T extends Actor> T find(Class<T> type, Predicate<T> test) {
        // Searches whichever stage is the input processor now; any other processor fails the cast.
        return find(((Stage) Gdx.input.getInputProcessor()).getRoot(), type, test);
    }

    private static <T extends Actor> T find(Actor actor, Class<T> type, Predicate<T> test) {
        // Depth first, parent before its children and children in order, so the first match wins.
        if (type.isInstance(actor) && test.test(type.cast(actor))) return type.cast(actor);
        if (actor instanceof Group)
            for (Actor child : ((Group) actor).getChildren()) {
                T found = find(child, type, test);
                if (found != null) return found;
            }
        return null;
    }
}
