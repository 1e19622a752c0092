/*
 * Keeps the player's shots in a static set. createShoot places a shot beside the player in the
 * facing direction, updateShoot moves each one 30 units per second and drops it once it leaves the
 * map span, and World.draw renders the set with shootTexture, which loadShoot must load first.
 */
package Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PlayerShoot {
    static Texture shootTexture;
    static Set<Shoot> shoots = new HashSet<Shoot>();
    int width;
    int height;
    SpriteBatch batch;

    public PlayerShoot() {
        batch = new SpriteBatch();
        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();
    }

    public static void loadShoot() {
        shootTexture= new Texture(Gdx.files.internal("tex/shootTex.png"));
    }

    public void createShoot(){
        Shoot s = new Shoot();
        if(Player.faceRight){
            s.left = true;
            s.x = Player.position.x + .5f;
        }
        else {
            s.left = false;
            s.x = Player.position.x - (Player.WIDTH+.5f);
        }
        s.y = Player.position.y+.5f;
        shoots.add(s);
    }

    public void updateShoot(float delta) {
        Iterator<Shoot> i = shoots.iterator();
        while (i.hasNext()){
            Shoot s = i.next();
            // left is set when the player faces right, so left true moves x upward.
            if(s.left) s.x += 30F * delta;
            else s.x -= 30F * delta;

            // Removing through the iterator allows deleting during the loop.
            if(s.x > 60 || s.x < -50) i.remove();
        }
    }

    static class Shoot {
        boolean left;
        float x, y;
    }
}
