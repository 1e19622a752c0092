package Device;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stands in for the device's GPU driver (GL10, GL20) and plays the part of its GL thread: the
 * surface is created, the GL20 stand-in set, the size given, then frames are drawn one at a time,
 * about 60 a second as on a phone. Nothing is drawn; shaders compile and link, and every
 * buffer, texture and program gets an id.
 */
public class GLThread {

    static final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    static final AtomicInteger ids = new AtomicInteger();

    static final GL20 gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
            (proxy, method, args) -> {
                String name = method.getName();
                Class<?> type = method.getReturnType();
                // Every shader compiles and every program links here, whatever the source, where a
                // real driver reports failures.
                if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                    int status = (Integer) args[1];
                    ((IntBuffer) args[2]).put(0, status == GL20.GL_COMPILE_STATUS || status == GL20.GL_LINK_STATUS ? 1 : 0);
                }
                // Any glGetString name gives the version here; a driver answers vendor and
                // renderer apart.
                if (type == String.class) return name.equals("glGetString") ? "OpenGL ES 2.0" : "";
                if (type == int.class) return name.startsWith("glCreate") || name.startsWith("glGen") ? ids.incrementAndGet() : 0;
                if (type == boolean.class) return false;
                return null;
            });

    public final AndroidGraphics graphics;
    long lastFrame;

    public GLThread(AndroidApplication app) {
        graphics = (AndroidGraphics) app.getGraphics();
        graphics.onSurfaceCreated(gl10, null);
        graphics.setGL20(gl20);
        graphics.onSurfaceChanged(gl10, graphics.getView().getWidth(), graphics.getView().getHeight());
    }

    public void frame() {
        long wait = lastFrame + 16_000_000L - System.nanoTime();
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastFrame = System.nanoTime();
        graphics.onDrawFrame(gl10);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) frame();
    }

    /** Draws frames until done answers true; fails after ten seconds of frames. */
    public void until(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 600) throw new AssertionError("not reached after 600 frames");
            frame();
        }
    }

    /** Runs work on this thread while frames go on from another, as the activity's pause needs. */
    public void drawingWhile(Runnable work) throws InterruptedException {
        Thread frames = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) frame();
        });
        frames.start();
        try {
            work.run();
        } finally {
            frames.interrupt();
            frames.join();
        }
    }
}
