/*
 * Plays level 1 through to its checkpoint, then checks the row lighting up, the summary labels,
 * the stored highest level, and level 2 starting with new settings. Every test reaches the summary
 * through finishLevelOne. It triggers the checkpoint, drops the player onto it and keeps rockets
 * away until NextLevelWindow appears.
 */
package Game;

import static org.junit.Assert.*;

import Device.OnPhone;
import Game.Dialog.Pause;
import Screens.Menu;
import Screens.NextLevelWindow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class LevelTest extends OnPhone {

    /** Climbs level 1 up to its checkpoint platform, lands on it and waits for the summary; returns its row. */
    int finishLevelOne() {
        // One frame above levelHeight creates the checkpoint, and Platforms.posY then holds its
        // row.
        Player.position.set(25, Platforms.levelHeight + 1);
        gl.frame();
        int row = Platforms.posY;
        // The player is placed two rows above that row at beginX, so it falls onto the checkpoint.
        Player.position.set(((MainGame) screen()).pl.beginX, row + 2);
        gl.until(() -> {
            // Rockets fly below while the row lights up, so none ends the game first.
            Rocket.rockets.forEach(r -> r.y = -10);
            return screen() instanceof NextLevelWindow;
        });
        gl.frame();
        return row;
    }

    static boolean lit(TiledMapTileLayer.Cell cell) {
        TextureRegion tile = cell.getTile().getTextureRegion();
        // The tile's region starts at pixel (64, 32), which is column 4, row 2 of 16-pixel tiles.
        return tile.getRegionX() == 4 * 16 && tile.getRegionY() == 2 * 16;
    }

    static Label label(String text) {
        return find(Label.class, l -> l.getText().toString().equals(text));
    }

    @Test
    public void reachingTheCheckpointLightsItsRowAndShowsTheSummary() {
        tap(button("Play"));
        long start = System.nanoTime();
        int row = finishLevelOne();
        float took = (System.nanoTime() - start) / 1e9f;
        // The bound is in real seconds, so it holds only if the lighting advances with time and
        // not once per frame.
        assertTrue("a tile each way every tenth of a second, not every frame: " + took, took > 2.5f);
        // Columns 1 to 48 lie between the side walls. Each one must be lit in walls and have no
        // cell left in checkpoint.
        for (int x = 1; x < 49; x++) {
            assertTrue("lit at " + x, lit(PlayTest.layer("walls").getCell(x, row)));
            assertNull(PlayTest.layer("checkpoint").getCell(x, row));
        }
        assertNotNull(label("Level 1 Completed"));
        assertNotNull(label("Coins" + Scores.coins));
        assertNotNull(label("Highest Level1"));
        assertEquals(1, Gdx.app.getPreferences("GameData").getInteger("highestLevel"));
    }

    @Test
    public void nextLevelPlaysLevelTwoOnAFreshArea() {
        tap(button("Play"));
        MainGame.r.createRocket();
        // Snapshots level 1's rockets so the check at the end can show none of them carries into
        // level 2.
        Set<Rocket.rocket> levelOne = new HashSet<>(Rocket.rockets);
        finishLevelOne();
        tap(button("Next Level"));
        assertTrue(screen() instanceof MainGame);
        assertEquals(2, GameState.level);
        assertFalse(Pause.pause);
        // Level 2 starts on a lit row 20 with the player just above it at 21.
        for (int x = 1; x < 49; x++) assertTrue(lit(PlayTest.layer("walls").getCell(x, 20)));
        assertEquals(21, Player.position.y, 0);
        assertEquals(4, Platforms.maxWidth);
        assertEquals(3, Platforms.minWidth);
        assertEquals(4.5f, Intervals.rocketInterval, 0);
        assertEquals(80, Platforms.levelHeight);
        assertTrue(levelOne.stream().noneMatch(Rocket.rockets::contains));

        float x = Player.position.x;
        // Walking left on the fresh area moves the player while keeping it on row 21.
        hold(0.1f, 0.9f, 20);
        assertTrue(Player.position.x < x - 1);
        assertEquals(21, Player.position.y, 0);

        // Ten more NextLevel steps push the gaps to their limits of 8 to the right and -7 to the
        // left.
        for (int i = 0; i < 10; i++) GameState.setState(GameState.State.NextLevel);
        assertEquals("gaps widen up to a limit", 8, Platforms.maxGapRight);
        assertEquals(-7, Platforms.maxGapLeft);
    }

    @Test
    public void backGoesToTheMenu() {
        tap(button("Play"));
        finishLevelOne();
        tap(button("Back"));
        assertTrue(screen() instanceof Menu);
    }

    @Test
    public void theHighestLevelStaysWhenARunEndsLower() {
        // A highest level of 3 is stored before playing, and finishing level 1 must not lower it.
        Gdx.app.getPreferences("GameData").putInteger("highestLevel", 3).flush();
        tap(button("Play"));
        finishLevelOne();
        assertNotNull(label("Highest Level3"));
        assertEquals(3, Gdx.app.getPreferences("GameData").getInteger("highestLevel"));
    }
}
