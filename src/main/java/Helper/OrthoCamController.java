package Helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Input processor that pans the camera by the distance a finger is dragged, in world units.
 */
public class OrthoCamController extends InputAdapter {

    final OrthographicCamera camera;
    int lastX, lastY;

    public OrthoCamController(OrthographicCamera camera) {
        this.camera = camera;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Records the start so the first drag moves only by the distance dragged.
        lastX = screenX;
        lastY = screenY;
        // Claims the touch, so drags follow.
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Screen y grows downward and world y upward; the view moves against the finger.
        float unitsX = camera.viewportWidth * camera.zoom / Gdx.graphics.getWidth();
        float unitsY = camera.viewportHeight * camera.zoom / Gdx.graphics.getHeight();
        // World units per pixel. For a 50-unit viewport at zoom 1 on a 1000-pixel screen, that is
        // 0.05 units per pixel.
        camera.translate((lastX - screenX) * unitsX, (screenY - lastY) * unitsY);
        camera.update();
        lastX = screenX;
        lastY = screenY;
        return true;
    }
}
