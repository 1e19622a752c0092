/*
 * Plays the game through touches on the phone view and checks the map, the player, coins, rockets,
 * clouds, pausing and the game-over dialog. Each test first calls play. play taps Play and swaps
 * in a batch and font that record what the HUD draws, so assertions can read those lists. Tests
 * move the player by setting Player.position or by touching screen fractions, then run frames.
 * Several tests set Platforms.posY to 200 so that no platform is made on the way.
 */
package Game;

import static org.junit.Assert.*;

import Device.OnPhone;
import Game.Dialog.GameOver;
import Game.Dialog.Pause;
import Screens.Menu;

import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.List;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class PlayTest extends OnPhone {

    /**
     * Strings drawn by the recording font, in order; tests clear it before the frames they check.
     */
    final java.util.List<String> hud = new ArrayList<>();
    /**
     * Textures passed to the five-argument draw of the recording batch.
     */
    final java.util.List<Texture> drawn = new ArrayList<>();
    MainGame game;

    /** Menu, Play; the HUD's batch and font then record what they draw. */
    void play() {
        tap(button("Play"));
        game = (MainGame) screen();
        // These are swapped in after the tap, so every later frame draws through them. Each
        // override records first and then calls super, so what appears is unchanged.
        ui.batch = new SpriteBatch() {
            @Override
            public void draw(Texture texture, float x, float y, float width, float height) {
                drawn.add(texture);
                super.draw(texture, x, y, width, height);
            }
        };
        ui.font = new BitmapFont(Gdx.files.internal("tex/ui/lsans-15.fnt")) {
            @Override
            public GlyphLayout draw(Batch batch, CharSequence text, float x, float y) {
                hud.add(text.toString());
                return super.draw(batch, text, x, y);
            }
        };
    }

    static TiledMapTileLayer layer(String name) {
        return (TiledMapTileLayer) World.map.getLayers().get(name);
    }

    void platform(int fromX, int toX, int y) {
        // Both ends are inclusive: platform(30, 30, 1) sets one cell.
        for (int x = fromX; x <= toX; x++) layer("platforms").setCell(x, y, World.b.Platform());
    }

    /** Holds the player at height 30 for ten frames, in column 3, where checkWall lets no platform or coin lie. */
    void climbTo30() {
        for (int i = 0; i < 10; i++) {
            // The position is set again before each frame, so gravity cannot move the player off
            // height 30 during the ten frames.
            Player.position.set(3, 30);
            gl.frame();
        }
    }

    static boolean gameOverShown() {
        return button("Try Again") != null;
    }

    /** Drops the player from a height, with no platform made on the way, until the game is over. */
    void fallToDeath() {
        // Platforms are treated as already made up to row 200, so none is added during the fall
        // from 40.
        Platforms.posY = 200;
        Player.position.set(25, 40);
        gl.until(PlayTest::gameOverShown);
    }

    @Test
    public void playOpensTheGameAtLevelOne() {
        long start = System.nanoTime();
        play();
        assertEquals(1, GameState.level);
        assertEquals(new Vector2(25, 1), Player.position);
        // Side walls fill columns 0 and 49 for rows 0 to 199, and row 0 is the floor; row 1 inside
        // is left open.
        for (int y = 0; y < 200; y++) assertTrue(layer("walls").getCell(0, y) != null && layer("walls").getCell(49, y) != null);
        for (int x = 0; x < 50; x++) assertNotNull(layer("walls").getCell(x, 0));
        for (int x = 1; x < 49; x++) assertNull(layer("walls").getCell(x, 1));

        assertTrue(LevelDisplay.displaylevel);
        assertTrue(((FileTextureData) LevelDisplay.levelTex.getTextureData()).getFileHandle().path().endsWith("Level15.png"));
        gl.frame();
        // One frame draws the HUD, whose strings the recording font catches.
        assertTrue(hud.contains("Coins:0") && hud.contains("Level:1"));

        int top = Platforms.posY;
        climbTo30();
        // At height 30, platforms must reach at least row 33 and stand higher than before.
        assertTrue(Platforms.posY >= 33 && Platforms.posY > top);
        assertNotNull(layer("platforms").getCell(game.pl.beginX, Platforms.posY));

        gl.until(() -> !LevelDisplay.displaylevel);
        float shown = (System.nanoTime() - start) / 1e9f;
        // Timing starts before the tap, so this measures the banner's time on screen in real
        // seconds.
        assertTrue("banner shown " + shown + " s", shown > 1.45f && shown < 3f);
    }

    @Test
    public void controlsWalkAndJumpWhileTheirImagesShowClicked() {
        play();
        gl.frames(5);
        // Fractions count y down, so 0.9 is the bottom tenth: on a 480-pixel view it becomes stage
        // y 48 and Android y 431. Across these tests, x 0.1 walks left, 0.4 walks right and 0.75
        // jumps.
        finger(MotionEvent.ACTION_DOWN, 0.1f, 0.9f);
        gl.frame();
        // Clearing after the first pressed frame means only the ten held frames are checked.
        drawn.clear();
        gl.frames(10);
        assertTrue(Player.position.x < 24.5f);
        assertTrue(drawn.contains(ui.leftClicked) && !drawn.contains(ui.left));
        assertTrue("a frame of the walk GIF", Arrays.asList(Animations.walkAnimation.getKeyFrames()).contains(Animations.currentFrame));
        assertEquals(2, Animations.walkAnimation.getKeyFrames().length);
        // The walk GIF decodes to two frames, and a delay of 10 hundredths becomes 0.1 s per
        // frame.
        assertEquals("the GIF's delay", 0.1f, Animations.walkAnimation.getFrameDuration(), 1e-6f);
        drawn.clear();
        finger(MotionEvent.ACTION_UP, 0.1f, 0.9f);
        gl.frames(2);
        assertTrue(drawn.contains(ui.left) && !drawn.contains(ui.leftClicked));

        float x = Player.position.x;
        finger(MotionEvent.ACTION_DOWN, 0.4f, 0.9f);
        gl.frames(10);
        assertTrue(Player.position.x > x + .5f);
        assertTrue(drawn.contains(ui.rightClicked));
        finger(MotionEvent.ACTION_UP, 0.4f, 0.9f);
        gl.frames(30);
        // Thirty frames without input let the player come back down to the floor at y 1.
        assertEquals(1, Player.position.y, 0);

        drawn.clear();
        hold(0.75f, 0.9f, 5);
        assertTrue(Player.position.y > 2);
        assertTrue(drawn.contains(ui.upClicked));
        // The jump rises above 2 and must land back on the floor before the state is read.
        gl.until(() -> Player.position.y == 1);
        gl.frame();
        assertEquals(Player.State.Standing, Player.state);
    }

    @Test
    public void aCoinTouchedIsTakenAndCounted() {
        play();
        // The coin is two columns right of the start at x 25, in the path of the right walk.
        layer("coins").setCell(27, 1, World.b.Coin());
        gl.frame();
        hold(0.4f, 0.9f, 10);
        assertNull(layer("coins").getCell(27, 1));
        assertTrue(Scores.coins >= 1 && Scores.coins <= 6);
        hud.clear();
        gl.frame();
        assertTrue(hud.contains("Coins:" + Scores.coins));
    }

    @Test
    public void climbingAddsPlatformsWithOneCoinEachThenTheCheckpoint() {
        play();
        climbTo30();
        int platforms = 0;
        // Every row that holds platform cells must have exactly one coin in the row above those
        // cells.
        for (int y = 2; y <= Platforms.posY; y++) {
            int cells = 0, coins = 0;
            for (int x = 0; x < 50; x++) {
                if (layer("platforms").getCell(x, y) == null) continue;
                cells++;
                if (layer("coins").getCell(x, y + 1) != null) coins++;
            }
            if (cells == 0) continue;
            platforms++;
            assertEquals("coins on the platform at row " + y, 1, coins);
        }
        assertTrue(platforms + " platforms, top " + Platforms.posY, platforms >= 6);

        int last = Platforms.posY, from = game.pl.beginX, to = game.pl.endX;
        // Above levelHeight, the checkpoint row is made five rows over the last platform and spans
        // that platform's columns.
        Player.position.set(25, Platforms.levelHeight + 1);
        gl.frames(2);
        assertTrue(Platforms.isCheckPointCreated);
        assertEquals(last + 5, Platforms.posY);
        for (int x = from; x < to; x++) assertNotNull(layer("checkpoint").getCell(x, last + 5));
    }

    @Test
    public void aHardLandingEndsTheGameAndStoresTheCoins() {
        play();
        Scores.coins = 7;
        fallToDeath();
        java.util.List<Object> items = new ArrayList<>();
        // The game-over List is the first List on the stage, and its items are read in order.
        for (Object item : find(List.class, l -> true).getItems()) items.add(item);
        assertTrue("the 7 and any coin met on the way", Scores.coins >= 7);
        assertEquals("Collected Coins:" + Scores.coins, items.get(0));
        assertEquals("HighScore Level 1", items.get(1));
        // The stored total equals the run's coins, so they were stored exactly once.
        assertEquals(Scores.coins, Scores.totalCoins());
    }

    @Test
    public void aRocketFliesInAboveTenAndItsHitEndsTheGame() {
        play();
        Scores.coins = 5;
        // A platform at row 11 keeps the player at 12, above height 10, where rockets come.
        platform(20, 30, 11);
        Player.position.set(25, 12);
        gl.until(() -> !Rocket.rockets.isEmpty());
        Rocket.rocket r = Rocket.rockets.iterator().next();
        assertTrue(r.y >= 12 && r.y <= 27.01f);
        float x = r.x;
        gl.frames(3);
        // A rocket with left set moves right, so its x grows; the others move left.
        assertTrue(r.left ? r.x > x : r.x < x);

        // A rocket not coming from the left is drawn two units back from its x, so it is placed
        // two units further right to cover the player.
        r.x = Player.position.x + (r.left ? 0 : 2);
        r.y = Player.position.y + .5f;
        gl.frame();
        assertTrue(Rocket.isExploded);
        assertFalse(Rocket.rockets.contains(r));
        // Below height 10 no rocket comes: with none in flight, the dialog still opens.
        Player.position.set(3, 1);
        Rocket.rockets.clear();
        gl.until(PlayTest::gameOverShown);
        assertTrue(Rocket.rockets.isEmpty());
        // The explosion effect has finished by the time the dialog appears.
        assertTrue(Rocket.particleEffect.isComplete());
        // Extra frames with the dialog open must not store the coins again.
        gl.frames(30);
        assertTrue(Scores.coins >= 5);
        assertEquals("the coins are stored once", Scores.coins, Scores.totalCoins());
    }

    @Test
    public void gameOverTryAgainPlaysOnAndLeaveGoesToTheMenu() {
        play();
        Scores.coins = 3;
        fallToDeath();
        tap(button("Try Again"));
        gl.until(() -> !gameOverShown());
        // Try Again keeps the same MainGame and resets the level, the coins and the pause.
        assertSame(game, screen());
        assertEquals(1, GameState.level);
        assertEquals(0, Scores.coins);
        assertFalse(Pause.pause);
        hold(0.1f, 0.9f, 10);
        assertTrue(Player.position.x < 24.5f);

        fallToDeath();
        tap(button("Leave"));
        assertTrue(screen() instanceof Menu);
    }

    @Test
    public void goingToTheBackgroundPausesUntilResumeAndLeaveGoesToTheMenu() throws InterruptedException {
        play();
        gl.frames(5);
        // The activity pauses and resumes as it does when the app goes to the background, and the
        // game comes back paused with a Resume button.
        gl.drawingWhile(activity::pause);
        activity.resume();
        gl.frame();
        assertTrue(Pause.pause);
        assertNotNull(button("Resume"));

        Vector2 at = Player.position.cpy();
        hud.clear();
        hold(0.1f, 0.9f, 10);
        // While paused, a held finger leaves the player in place, yet the HUD is still drawn.
        assertEquals(at, Player.position);
        assertTrue(hud.contains("Coins:0"));

        tap(button("Resume"));
        assertFalse(Pause.pause);
        hold(0.1f, 0.9f, 10);
        assertTrue(Player.position.x < at.x - .5f);

        gl.drawingWhile(activity::pause);
        activity.resume();
        tap(button("Leave"));
        assertTrue(screen() instanceof Menu);
    }

    @Test
    public void cloudsSpawnDriftAndAreDroppedOffScreen() {
        play();
        Cloud.clouds.clear();
        gl.until(() -> !Cloud.clouds.isEmpty());
        Cloud.cloud c = Cloud.clouds.iterator().next();
        // A new cloud starts off screen on the side it enters from.
        assertTrue(c.left ? c.x < 0 : c.x >= MainGame.cloud.width);
        float x = c.x;
        gl.frames(5);
        assertTrue(c.left ? c.x > x : c.x < x);
        // The cloud is moved just past the far edge, and the next frame must drop it.
        c.x = c.left ? MainGame.cloud.width : -MainGame.cloud.width / 3;
        gl.frame();
        assertFalse(Cloud.clouds.contains(c));
    }

    @Test
    public void wallsAndPlatformsStopThePlayerOnEachSide() {
        play();
        Platforms.posY = 200;
        Player.position.set(2, 1);
        hold(0.1f, 0.9f, 20);
        // Column 0 is wall, so walking left stops the player between x 1 and 1.3.
        assertTrue("left wall", Player.position.x >= 1 && Player.position.x < 1.3f);
        Player.position.set(46, 1);
        hold(0.4f, 0.9f, 20);
        // The right wall is column 49, so the player's right edge, x plus boxWIDTH, stops just
        // short of 49.
        assertTrue("right wall", Player.position.x + Player.boxWIDTH <= 49 && Player.position.x + Player.boxWIDTH > 48.7f);
        platform(30, 30, 1);
        platform(30, 30, 2);
        Player.position.set(27.5f, 1);
        hold(0.4f, 0.9f, 20);
        // A two-cell pile at column 30 stops the right edge at 30.
        assertTrue("platform at the side", Player.position.x + Player.boxWIDTH <= 30 && Player.position.x + Player.boxWIDTH > 29.7f);

        platform(20, 30, 4);
        Player.position.set(25, 1);
        gl.frames(2);
        finger(MotionEvent.ACTION_DOWN, 0.75f, 0.9f);
        float top = 0;
        for (int i = 0; i < 20; i++) {
            gl.frame();
            top = Math.max(top, Player.position.y);
        }
        finger(MotionEvent.ACTION_UP, 0.75f, 0.9f);
        // With a platform at row 4 above, the jump peaks at y 2.
        assertEquals("platform above", 2, top, 0.001f);

        platform(20, 30, 8);
        Player.position.set(25, 10);
        gl.frames(40);
        // Dropped from 10 onto the row 8 platform, the player rests on its top at 9.
        assertEquals("platform below", 9, Player.position.y, 0);
        assertTrue(game.p.grounded);
    }

    @Test
    public void aCoinCountsOnceAndOnlyWhenTouched() {
        play();
        layer("coins").setCell(27, 1, World.b.Coin());
        layer("coins").setCell(28, 3, World.b.Coin());
        hold(0.4f, 0.9f, 15);
        int coins = Scores.coins;
        assertTrue(coins >= 1 && coins <= 6);
        hold(0.1f, 0.9f, 15);
        hold(0.4f, 0.9f, 15);
        // Walking back over the same spot adds nothing more.
        assertEquals(coins, Scores.coins);
        assertNotNull("the coin over the head stays", layer("coins").getCell(28, 3));
    }

    @Test
    public void onlyAFallOfPointFourUnitsInAFrameIsDeadly() {
        play();
        Platforms.posY = 200;
        Player.position.set(25, 4);
        // A drop from 4 to the floor at 1 is survived; only the fall from 40 ends the game.
        gl.until(() -> game.p.grounded && Player.position.y == 1);
        gl.frames(5);
        assertFalse(gameOverShown());
        fallToDeath();
    }

    @Test
    public void aRocketExplodesOnlyWhereItsSpriteMeetsThePlayer() {
        play();
        platform(20, 30, 11);
        Player.position.set(25, 12);
        gl.frames(3);
        Rocket.rockets.clear();
        MainGame.r.createRocket();
        Rocket.rocket r = Rocket.rockets.iterator().next();
        r.left = true;
        r.w = 2;
        r.x = 25;
        r.y = 14.5f;
        gl.frame();
        assertFalse("above the head", Rocket.isExploded);
        r.left = false;
        r.w = -2;
        // With w at -2, the sprite spans x - 2 to x, here 25 + boxWIDTH - 0.1 to 25 + boxWIDTH +
        // 1.9. That overlaps the player's right edge by 0.1.
        r.x = 25 + Player.boxWIDTH + 1.9f;
        r.y = 12.5f;
        gl.frame();
        assertTrue("drawn back from its x when flying left", Rocket.isExploded);
    }

    @Test
    public void aRocketThatHitsOnTheFrameItLeavesTheMapExplodes() {
        play();
        Rocket.rockets.clear();
        MainGame.r.createRocket();
        Rocket.rocket r = Rocket.rockets.iterator().next();
        r.left = true;
        r.w = 2;
        r.x = Player.PlayerRect.x;
        r.y = Player.PlayerRect.y + .5f;
        // A five second frame, as after a stall, takes the rocket past x 70 as it hits.
        MainGame.r.updateRocket(5f, (Stage) Gdx.input.getInputProcessor());
        assertTrue(Rocket.isExploded);
        assertTrue(Rocket.rockets.isEmpty());
    }

    @Test
    public void theGameOverDialogWaitsWhilePaused() throws InterruptedException {
        play();
        Scores.coins = 4;
        gl.drawingWhile(activity::pause);
        activity.resume();
        // The dialog is asked for while paused, so it stays hidden and no coins are stored until
        // play resumes.
        GameOver.showDialog((Stage) Gdx.input.getInputProcessor());
        gl.frame();
        assertFalse(gameOverShown());
        assertEquals(0, Scores.totalCoins());
        tap(button("Resume"));
        fallToDeath();
        assertTrue(Scores.coins >= 4);
        // After Resume, the fall brings up the dialog and stores the coins once.
        assertEquals(Scores.coins, Scores.totalCoins());
    }
}
