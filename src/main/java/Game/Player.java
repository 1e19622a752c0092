/*
 * Simulates and animates the player of a tile-map platformer, keeping motion state in static
 * fields that World, Rocket and PlayerShoot read directly. Each frame, updatePlayer turns
 * on-screen touch regions into velocity and applies gravity, clamping and damping. It then
 * resolves collisions one axis at a time against the map's walls, platforms, coins and checkpoint
 * layers, using tile rectangles gathered by getTiles and a pooled player box. Collisions pick up
 * coins, ground the player, flag checkpoints and can open the game-over dialog after a hard fall.
 * renderPlayer, called on its own, picks the animation frame and drawn width for the current
 * state.
 */
package Game;

import Game.Dialog.GameOver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import java.util.Iterator;

public class Player {

    //~PLAYERS STATE
    public enum State {
        Standing, Walking, Jumping, Fall, gunWalk, shoot
    }

    /**
     * Added to the per-second velocity.y on every update call, whatever delta is.
     */
    private static final float GRAVITY = -0.3f;
    /**
     * Collision box for the current update, taken from rectPool and given back near the end of
     * updatePlayer; Rocket reads it for hit tests.
     */
    static Rectangle PlayerRect;
    /**
     * Horizontal shift World.draw adds when the sprite is mirrored; renderPlayer sets it per
     * state.
     */
    static float posX;
    /**
     * Fixed collision width, while WIDTH is the drawn width and changes with the animation state.
     */
    public static float boxWIDTH = 1.4f;
    public static float WIDTH = .7f;
    public static float HEIGHT = 2;
    /**
     * Units per second; a touch on a move region sets horizontal speed straight to this value.
     */
    static float MAX_VELOCITY = 7.0f;
    static float JUMP_VELOCITY = 15f;
    /**
     * Horizontal velocity is multiplied by this after every update, so with no input 7 falls below
     * 1 after 14 updates (7 × 0.87^14 ≈ 0.99), and the next update zeroes it.
     */
    static float DAMPING = 0.87f;
    /**
     * Bottom-left corner of the player in map units, one unit per tile.
     */
    static final Vector2 position = new Vector2();
    static final Vector2 velocity = new Vector2();
    public static State state = State.Fall;
    static boolean faceRight = true;
    /**
     * Shared by the player box and all tile rectangles, so rectangles are reused across frames
     * instead of allocated each time.
     */
    static Pool<Rectangle> rectPool = new Pool<Rectangle>() {
        @Override
        protected Rectangle newObject() {
            return new Rectangle();
        }
    };
    /**
     * Set from touch input in updatePlayer; upClicked stays true from a jump until the next
     * landing.
     */
    static boolean upClicked = false,
            leftClicked = false,
            rightClicked = false;

    float stateTime = 0;
    boolean grounded = false;
    /**
     * getTiles sets this false whenever a coin cell is in the scanned range, and a coin overlap
     * sets it true after awarding, so each scan that finds a coin allows one award.
     */
    boolean isCoinGet = true;
    /**
     * Set once a frame's downward step reaches 0.4 units, and cleared only when a landing
     * collision shows the game-over dialog.
     */
    boolean fallDeath = false;
    Block b = new Block();

    //~LAYERS OBJECTS
    private Array<Rectangle> walls = new Array<Rectangle>();
    private Array<Rectangle> coinsTiles = new Array<Rectangle>();
    private Array<Rectangle> platformTiles = new Array<Rectangle>();
    private Array<Rectangle> checkpointTiles = new Array<Rectangle>();

    //~ RETURN CLICKED TRUE IF MULTIPLE TOUCHES ARE IN BOUNDARY
    private boolean isTouched(float startX, float endX, float startY, float endY) {
        // check if any finger is touch the area between startX and endX / startY and endY
        for (int i = 0; i < 2; i++) {
            // Pointer positions become 0..1 screen fractions; y counts from the top, so startY
            // 0.75 means the bottom quarter, and only pointers 0 and 1 are checked.
            float x = (float) Gdx.input.getX(i) / (float) Gdx.graphics.getWidth();
            float y = (float) Gdx.input.getY(i) / (float) Gdx.graphics.getHeight();
            if (Gdx.input.isTouched(i) && (x >= startX && x <= endX) && (y >= startY && y <= endY)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the frame at Animations.stateTime and sets WIDTH and posX; Standing gives 0.7 and 0.3,
     * so a left-facing sprite spans x+0.3 to x+1.0. The shoot case keeps the WIDTH and posX the
     * previous state left.
     */
    public static void renderPlayer() {
        //RENDER CHANGING STATES
        switch (state) {
            case Standing:
                posX = .3f;
                WIDTH = .7f;
                Animations.currentFrame = Animations.standAnimation.getKeyFrame(Animations.stateTime, true);
                break;
            case Walking:
                posX = 0;
                WIDTH = 1.1f;
                Animations.currentFrame = Animations.walkAnimation.getKeyFrame(Animations.stateTime, true);
                break;
            case Jumping:
                posX = 0;
                WIDTH = 1f;
                Animations.currentFrame = Animations.jumpAnimation.getKeyFrame(Animations.stateTime, true);
                break;
            case Fall:
                posX = .3f;
                WIDTH = .7f;
                Animations.currentFrame = Animations.fallAnimation.getKeyFrame(Animations.stateTime, true);
                break;
            case gunWalk:
                posX = 0;
                WIDTH = 1f;
                Animations.currentFrame = Animations.gunWalkAnimation.getKeyFrame(Animations.stateTime, true);
                break;
            case shoot:
                Animations.currentFrame = Animations.shootAnimation.getKeyFrame(Animations.stateTime, true);
                break;
        }
    }

    protected void updatePlayer(float delta, Stage stage) {
        //1. UPDATE PLAYERS MOTION
        if (delta == 0) return;
        // A zero delta returns earlier, which also keeps the later division by delta from running.
        stateTime += delta;
        //~MULTIPLE TOUCHES
        if (isTouched(.5f, 1.0f, .75f, 1.0f) && grounded) {
            velocity.y += JUMP_VELOCITY;
            state = State.Jumping;
            grounded = false;
            upClicked = true;
        }
        // Bottom half: the left quarter moves left and the next quarter moves right; if both are
        // touched, the right check runs last and wins.
        if (isTouched(0.0f, 0.25f, 0.5f, 1.0f)) {
            velocity.x = -MAX_VELOCITY;
            if (grounded) state = State.Walking;
            faceRight = false;
            leftClicked = true;

        } else
            leftClicked = false;
        if (isTouched(0.25f, 0.5f, 0.5f, 1.0f)) {
            velocity.x = MAX_VELOCITY;
            if (grounded) state = State.Walking;
            faceRight = true;
            rightClicked = true;
        } else rightClicked = false;
        //~GRAVITY APPLIED
        velocity.add(0, GRAVITY);
        if (Math.abs(velocity.x) > MAX_VELOCITY) {
            velocity.x = Math.signum(velocity.x) * MAX_VELOCITY;
        }
        // Speeds under 1 unit per second snap to zero, which is how damping ends a slide and
        // returns a grounded player to Standing.
        if (Math.abs(velocity.x) < 1) {
            velocity.x = 0;
            if (grounded) state = State.Standing;
        }
        // Runs after the Standing check, so a falling, ungrounded player shows Fall.
        if (velocity.y < 0 && !grounded) {
            state = State.Fall;
        }
        // From here on, velocity holds this frame's displacement rather than units per second,
        // until it is scaled back by 1/delta.
        velocity.scl(delta);
        // At delta 1/60 this means falling at 24 units per second or more.
        if (velocity.y <= -0.4f) {
            fallDeath = true;
        }
        //2. Player Collision Detection (FOR CORNERS OF PLAYER)
        //>WALLS
        PlayerRect = rectPool.obtain();
        PlayerRect.set(position.x, position.y, boxWIDTH, Player.HEIGHT);
        int endX;
        int startX;
        int endY;
        int startY;
        //FOR X COORDINATE
        if (velocity.x > 0) {
            // Only the column at the leading edge is scanned: moving right from x 10.2 with step
            // 0.1 gives int(10.2 + 1.4 + 0.1) = 11, across rows from feet to head.
            endX = (int) (position.x + boxWIDTH + velocity.x);
            startX = endX;
        } else {
            endX = (int) (position.x + velocity.x);
            startX = endX;
        }
        startY = (int) position.y;
        endY = (int) (position.y + HEIGHT);
        getTiles(startX, startY, endX, endY, walls, coinsTiles, checkpointTiles, platformTiles);
        //WORKING OF X-COORDINATE
        PlayerRect.x += velocity.x;
        // The box is moved by the step and tested; platforms, walls and checkpoints each simply
        // cancel horizontal motion.
        for (Rectangle tile : platformTiles) {
            if (PlayerRect.overlaps(tile)) {
                velocity.x = 0;
                break;
            }
        }
        for (Rectangle tile : walls) {
            if (PlayerRect.overlaps(tile)) {
                velocity.x = 0;
                break;
            }
        }
        for (Rectangle tile : checkpointTiles) {
            if (PlayerRect.overlaps(tile)) {
                velocity.x = 0;
                break;
            }
        }
        // Overlapping a coin clears its cell from the coins layer and, if the scan allowed it,
        // adds a random 1 to 6 coins, both bounds included.
        for (Rectangle tile : coinsTiles) {
            if (PlayerRect.overlaps(tile)) {
                TiledMapTileLayer layer = (TiledMapTileLayer) World.map.getLayers().get("coins");
                layer.setCell((int) tile.x, (int) tile.y, null);
                if (!isCoinGet) {
                    Scores.coins += MathUtils.random(1,6);
                    isCoinGet = true;
                }
                break;
            }
        }
        // The box returns to its pre-move x, so the vertical pass tests vertical motion alone.
        PlayerRect.x = position.x;
        //FOR Y COORDINATE
        if (velocity.y > 0) {
            // Same leading-edge scan for rows: the head's row when rising or the feet's row when
            // falling, across columns x to x+boxWIDTH.
            endY = (int) (position.y + HEIGHT + velocity.y);
            startY = endY;
        } else {
            endY = (int) (position.y + velocity.y);
            startY = endY;
        }
        startX = (int) position.x;
        endX = (int) (position.x + boxWIDTH);
        getTiles(startX, startY, endX, endY, walls, coinsTiles, checkpointTiles,platformTiles);
        //WORKING OF Y-COORDINATE
        PlayerRect.y += velocity.y;
        // Moving up puts the head under the tile; moving down rests the feet on its top and
        // grounds the player. A deadly fall shows the game-over dialog on that landing.
        for (Rectangle tile : platformTiles) {
            if (PlayerRect.overlaps(tile)) {
                if (fallDeath) {
                    GameOver.showDialog(stage);
                    fallDeath = false;
                }
                if (velocity.y > 0) {
                    position.y = tile.y - HEIGHT;
                } else {
                    position.y = tile.y + tile.height;
                    grounded = true;
                    upClicked = false;
                }
                velocity.y = 0;
                break;
            }
        }
        for (Rectangle tile : walls) {
            if (PlayerRect.overlaps(tile)) {
                if (fallDeath) {
                    GameOver.showDialog(stage);
                    fallDeath = false;
                }
                if (velocity.y > 0) {
                    position.y = tile.y - HEIGHT;
                } else {
                    position.y = tile.y + tile.height;
                    grounded = true;
                    upClicked = false;
                }
                velocity.y = 0;
                break;
            }
        }
        for (Rectangle tile : coinsTiles) {
            if (PlayerRect.overlaps(tile)) {
                TiledMapTileLayer layer = (TiledMapTileLayer) World.map.getLayers().get("coins");
                layer.setCell((int) tile.x, (int) tile.y, null);
                if (!isCoinGet) {
                    Scores.coins += MathUtils.random(1,6);
                    isCoinGet = true;
                }
                break;
            }
        }
        // Checkpoints block like walls, and landing on one also flags a checkpoint change through
        // Intervals.
        for (Rectangle tile : checkpointTiles) {
            if (PlayerRect.overlaps(tile)) {
                if (fallDeath) {
                    GameOver.showDialog(stage);
                    fallDeath = false;
                }
                if (velocity.y > 0) {
                    position.y = tile.y - HEIGHT;
                } else {
                    Intervals.setCheckPointChange(true);
                    position.y = tile.y + tile.height;
                    grounded = true;
                    upClicked = false;
                }
                velocity.y = 0;
                break;
            }
        }
        // Released here; the next update obtains a box again.
        rectPool.free(PlayerRect);
        //update position x,y
        position.add(velocity);
        //reset delta , velocity, damping;
        velocity.scl(1 / delta);
        velocity.x *= DAMPING;
    }

    /**
     * Frees the previous contents of all four lists to the pool, then adds a 1×1 rectangle for
     * each non-empty cell of each layer in the inclusive range startX..endX by startY..endY. The
     * tiles parameter receives wall cells; the local walls is the layer, not the field.
     */
    private void getTiles(int startX, int startY, int endX, int endY, Array<Rectangle> tiles, Array<Rectangle> coinsTiles, Array<Rectangle> checkpointTiles, Array<Rectangle> platformTiles) {
        rectPool.freeAll(platformTiles);
        platformTiles.clear();
        rectPool.freeAll(tiles);
        tiles.clear();
        rectPool.freeAll(coinsTiles);
        coinsTiles.clear();
        rectPool.freeAll(checkpointTiles);
        checkpointTiles.clear();
        TiledMapTileLayer walls = (TiledMapTileLayer) World.map.getLayers().get("walls");
        TiledMapTileLayer platforms = (TiledMapTileLayer) World.map.getLayers().get("platforms");
        TiledMapTileLayer coins = (TiledMapTileLayer) World.map.getLayers().get("coins");
        TiledMapTileLayer checkPoint = (TiledMapTileLayer) World.map.getLayers().get("checkpoint");
        for (int y = startY; y <= endY; y++) {
            for (int x = startX; x <= endX; x++) {
                TiledMapTileLayer.Cell wallCell = walls.getCell(x, y);
                TiledMapTileLayer.Cell platformCell = platforms.getCell(x, y);
                TiledMapTileLayer.Cell coinsCell = coins.getCell(x, y);
                TiledMapTileLayer.Cell checkPointCell = checkPoint.getCell(x, y);
                if (wallCell != null) {
                    Rectangle rect = rectPool.obtain();
                    rect.set(x, y, 1, 1);
                    tiles.add(rect);
                }
                if (platformCell != null) {
                    Rectangle rect = rectPool.obtain();
                    rect.set(x, y, 1, 1);
                    platformTiles.add(rect);
                }
                if (coinsCell != null) {
                    Rectangle rect = rectPool.obtain();
                    rect.set(x, y, 1, 1);
                    coinsTiles.add(rect);
                    isCoinGet = false;
                }
                if (checkPointCell != null) {
                    Rectangle rect = rectPool.obtain();
                    rect.set(x, y, 1, 1);
                    checkpointTiles.add(rect);
                }
            }
        }
    }
}
