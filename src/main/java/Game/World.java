/*
 * Owns the tile map, its renderer and the camera, all static and shared with Player, Rocket and
 * PlayerShoot. loadWorld must run before anything uses map or camera. clearWorld, createWalls and
 * loadNextArea rebuild the map in place by editing its walls, platforms, coins and checkpoint
 * layers. Each frame, worldUpdate moves the camera with the player and renders the map, then draw
 * paints shots, the player, rockets and the explosion on the renderer's batch.
 */
package Game;

import Helper.OrthoCamController;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;

/**
* Creates the complete map rendering it on the screen containing platforms,
* walls, coins, checkpoints.
* Loads a new area
*/

public class World {
    static OrthogonalTiledMapRenderer renderer;
    static OrthographicCamera camera;
    /**
     * Read when the class loads, so Gdx.graphics must be available by then.
     */
    static int width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();//screen width & height
    static TiledMap map;
    static float deduction;
    static OrthoCamController camController;
    static boolean vanish = false;
    static Block b = new Block();
    static boolean camControllerInput = false;

    public static void loadNextArea() {
        clearWorld();
        createWalls();
        TiledMapTileLayer walls = (TiledMapTileLayer) map.getLayers().get("walls");
        // Lays a floor at row 20 from x 1 to 48, between the side walls at 0 and 49, then lowers
        // the player's feet to y 21. For example, at y 121 the drop is 100, deduction falls by 500
        // and y becomes 21.
        for (int x = 1; x < 49; x++) {
            for (int y = 20; y < 21; y++) {
                walls.setCell(x, y, b.CheckPointOn());
            }
        }
        Platforms.posY = 20;
        deduction -= (Player.position.y-21)*5;
        Player.position.y -= (Player.position.y - 21);
    }

    public static void clearWorld() {
        TiledMapTileLayer walls = (TiledMapTileLayer) map.getLayers().get("walls");
        TiledMapTileLayer coins = (TiledMapTileLayer) map.getLayers().get("coins");
        TiledMapTileLayer checkpoints = (TiledMapTileLayer) map.getLayers().get("checkpoint");
        TiledMapTileLayer platforms = (TiledMapTileLayer) map.getLayers().get("platforms");
        // Empties a 50 by 200 cell block in all four layers; createWalls then builds side walls
        // 300 cells tall.
        for (int x = 0; x < 50; x++) {
            for (int y = 0; y < 200; y++) {
                walls.setCell(x, y, null);
                platforms.setCell(x, y, null);
                coins.setCell(x, y, null);
                checkpoints.setCell(x, y, null);
            }
        }
    }

    public static void createWalls() {
        TiledMapTileLayer walls = (TiledMapTileLayer) map.getLayers().get("walls");
        // Column 0, row 0 and column 49 become walls, enclosing the left, bottom and right of the
        // play area.
        for (int x = 0; x < 1; x++) {
            for (int y = 0; y < 300; y++) {
                walls.setCell(x, y, b.Wall());
            }
        }
        for (int x = 0; x < 50; x++) {
            for (int y = 0; y < 1; y++) {
                walls.setCell(x, y, b.Wall());
            }
        }
        for (int x = 49; x < 50; x++) {
            for (int y = 0; y < 300; y++) {
                walls.setCell(x, y, b.Wall());
            }
        }
    }

    public static void loadWorld() {
        camera = new OrthographicCamera();
        // A 30 by 20 unit view; the renderer's 1/16 unit scale makes 16 map pixels one unit.
        camera.setToOrtho(false, 30, 20);
        camera.update();
        map = new TmxMapLoader().load("maps/map.tmx");
        renderer = new OrthogonalTiledMapRenderer(map, 1 / 16f);
    }

    static void setInputCamController() {
        camController = new OrthoCamController(camera);
        // Hands input to the camera controller and stops worldUpdate from following the player.
        Gdx.input.setInputProcessor(camController);
        camControllerInput = true;
    }

    static void worldUpdate() {
        // After an explosion the camera stays where it was.
        if (!Rocket.isExploded) {
            if (!camControllerInput) {
                camera.position.x = Player.position.x;
                // Clamping at 10, half the 20-unit view height, keeps the view's bottom from going
                // below y 0.
                if (Player.position.y < 10) camera.position.y = 10;
                else camera.position.y = Player.position.y;
            }
            camera.update();
        }
        renderer.setView(camera);
        renderer.render();
    }

    static void draw(float delta) {
        Batch batch = renderer.getBatch();
        batch.begin();
        //draw shoot
        for (PlayerShoot.Shoot s : PlayerShoot.shoots) {
            batch.draw(PlayerShoot.shootTexture, s.x, s.y, 2f, 1f);
        }
        //draw player
        if (!Rocket.isExploded) {
            // Facing left draws with a negative width from the right edge shifted by posX, which
            // mirrors the frame.
            if (Player.faceRight)
                batch.draw(Animations.currentFrame, Player.position.x, Player.position.y, Player.WIDTH, Player.HEIGHT);
            else
                batch.draw(Animations.currentFrame, Player.position.x + Player.WIDTH + Player.posX, Player.position.y, -Player.WIDTH, Player.HEIGHT);
        }
        //draw rocket
        for (Rocket.rocket r : Rocket.rockets) {
            batch.draw(Rocket.rocketTexture, r.x, r.y, r.w, 1);
        }
        //draw effect
        Rocket.particleEffect.draw(batch, delta);
        batch.end();
    }
}
