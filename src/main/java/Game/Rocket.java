/*
 * Spawns rockets on either side of the map at a random height near the player and moves them
 * across each frame. When one touches the player, it starts an explosion particle effect there,
 * and once that effect completes the game-over dialog is shown. isExploded is static, and World
 * reads it to freeze the camera and hide the player.
 */
package Game;

import Game.Dialog.GameOver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Pool;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Rocket {
    int width;
    int height;
    static ParticleEffect particleEffect;
    static float posY;
    static Texture rocketTexture;
    static Set<rocket> rockets = new HashSet<rocket>();
    static boolean isExploded = false;
    /**
     * Single reused hit box, first taken from the pool by createRocket; updateRocket only enters
     * its loop when a rocket exists, so the box is set by then.
     */
    Rectangle rocketRect;
    Pool<Rectangle> rectPool = new Pool<Rectangle>() {
        @Override
        protected Rectangle newObject() {
            return new Rectangle();
        }
    };

    public Rocket() {
        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();
    }

    public static void loadRocket() {
        particleEffect = new ParticleEffect();
        particleEffect.load(Gdx.files.internal("effects/explosion.pe"), Gdx.files.internal(""));
        rocketTexture = new Texture(Gdx.files.internal("tex/rocket.png"));
    }

    public void createRocket() {
        rocket r = new rocket();
        r.left = MathUtils.randomBoolean();
        rocketRect = rectPool.obtain();
        if (r.left) {
            r.w = 2;
            r.x = -20;
        } else {
            // Negative width makes World.draw mirror this rocket, which starts at x 70 and moves
            // toward lower x.
            r.w = -2;
            r.x = 70;
        }
        // Height is the player's y plus 0 to 15, both bounds included.
        r.y = Player.position.y + MathUtils.random(0, 15);
        rockets.add(r);
    }

    public void updateRocket(float delta, Stage stage) {
        Iterator<rocket> i = rockets.iterator();
        while (i.hasNext()) {
            rocket r = i.next();
            if (r.left) {
                rocketRect.set(r.x, r.y, r.w, 1);
                r.x += 10f * delta;
            } else {
                // The box for a leftward rocket is rebuilt with positive width, spanning x-2 to x.
                rocketRect.set(r.x - 2, r.y, 2, 1);
                r.x -= 10f * delta;
            }
            // Needs Player.PlayerRect, set by Player.updatePlayer; after the first hit, isExploded
            // blocks further hits.
            if (Player.PlayerRect.overlaps(rocketRect) && !isExploded) {
                isExploded = true;
                particleEffect.setPosition(Player.position.x, Player.position.y + .5f);
                particleEffect.start();
                i.remove();
            }
            else if (r.x > 70 || r.x < -20) i.remove();
        }
        // Checked every frame, whatever rockets remain; showDialog shows the dialog once.
        if (isExploded && particleEffect.isComplete()) {
            GameOver.showDialog(stage);
        }
    }

    class rocket {
        boolean left;
        float w, x, y;
    }

}
