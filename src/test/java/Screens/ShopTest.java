/*
 * Drives the shop from the menu to check prices, the order checkpoints must be bought in, the
 * picture and buy button each checkpoint shows, and what is stored. openShop seeds the stored
 * coins and owned flags before tapping Shop, so the shop opens on them. file, picture and buyLook
 * read texture file names to tell which image is on screen.
 */
package Screens;

import static org.junit.Assert.*;

import Device.OnPhone;
import Game.GameState;
import Game.Scores;

import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;

public class ShopTest extends OnPhone {

    /** Puts coins in the stored total and marks checkpoints bought, as the game keeps them, then Menu, Shop. */
    void openShop(int coins, boolean... owned) {
        Scores.addCoins(coins);
        // The array from getBought becomes Shop.bought. The given flags then overwrite its first
        // entries in order, and saveCheckPoint stores the result.
        Shop.bought = Scores.getBought();
        System.arraycopy(owned, 0, Shop.bought, 0, owned.length);
        Scores.saveCheckPoint();
        tap(button("Shop"));
        assertTrue(screen() instanceof Shop);
    }

    static String file(Drawable drawable) {
        // The casts expect a TextureRegionDrawable over a texture loaded from a file; the result
        // is just the file name, such as Level3.png.
        return ((FileTextureData) ((TextureRegionDrawable) drawable).getRegion().getTexture().getTextureData()).getFileHandle().name();
    }

    /** The level picture beside the checkpoints. */
    String picture() {
        // One frame first, so the picture reflects the last tap.
        gl.frame();
        return file(find(Image.class, i -> i.getDrawable() != null && file(i.getDrawable()).startsWith("Level")).getDrawable());
    }

    static String buyLook() {
        return file(Shop.buy.getStyle().up);
    }

    /** Drags the row of checkpoints to its end with a finger, as Level 4 lies past the screen's edge. */
    void scrollToTheLast() {
        // The drag runs at the height of the first checkpoint, in six moves from x 300 to 60 in
        // 40-pixel steps, with 60 frames afterwards for the scroll to settle.
        float y = Shop.checkPoint1.localToStageCoordinates(new Vector2(0, 20)).y;
        touch(MotionEvent.ACTION_DOWN, 300, y);
        for (int x = 260; x >= 60; x -= 40) {
            touch(MotionEvent.ACTION_MOVE, x, y);
            gl.frame();
        }
        touch(MotionEvent.ACTION_UP, 60, y);
        gl.frames(60);
    }

    static boolean confirmShown() {
        return button("Yes") != null;
    }

    @Test
    public void openingShowsTheCoinsAndTheFirstCheckpointNotBought() {
        gl.frame();
        assertTrue("the Menu's Shop button is on the screen", button("Shop").localToStageCoordinates(new Vector2()).y >= 0);
        // With the first checkpoint owned, the second is chosen and shows Level3.
        openShop(250, true);
        assertEquals("Coins: 250", Shop.coinsLabel.getText().toString());
        assertTrue(!Shop.checkPoint1.isChecked() && Shop.checkPoint2.isChecked() && !Shop.checkPoint3.isChecked());
        assertEquals("Level3.png", picture());

        tap(button("Back"));
        // With all three owned, the third stays chosen and the buy button shows unlocked.
        openShop(0, true, true, true);
        assertTrue(Shop.checkPoint3.isChecked());
        assertEquals("Level4.png", picture());
        assertEquals("unlocked.png", buyLook());
    }

    @Test
    public void aCheckpointIsNotSoldBeforeTheOneBeforeIt() {
        // 345 coins would pay for the second, yet no confirm appears because the first is not
        // owned, and the stored total is unchanged.
        openShop(345);
        tap(Shop.checkPoint2);
        tap(Shop.buy);
        assertFalse(confirmShown());
        assertEquals(345, Scores.totalCoins());
    }

    @Test
    public void choosingACheckpointShowsItsPictureAndWhetherItCanBeBought() {
        openShop(250, true);
        tap(Shop.checkPoint1);
        assertEquals("Level2.png", picture());
        assertEquals("owned", "unlocked.png", buyLook());
        tap(Shop.checkPoint2);
        assertEquals("Level3.png", picture());
        assertEquals("BuyCheckpoint.png", buyLook());
        assertFalse(Shop.buy.isDisabled());
        scrollToTheLast();
        tap(Shop.checkPoint3);
        assertEquals("Level4.png", picture());
        assertEquals("the one before not owned", "unlocked.png", buyLook());
        assertTrue(!Shop.checkPoint1.isChecked() && !Shop.checkPoint2.isChecked() && Shop.checkPoint3.isChecked());

        int textures = Texture.getNumManagedTextures();
        tap(Shop.checkPoint3);
        tap(Shop.checkPoint3);
        // Two taps swap the picture twice, and an unchanged count of managed textures shows each
        // replaced picture is disposed.
        assertEquals("the picture replaced is let go", textures, Texture.getNumManagedTextures());
    }

    @Test
    public void buyingTakesTheCoinsAndKeepsTheCheckpoint() {
        openShop(5);
        tap(Shop.buy);
        assertTrue(confirmShown());
        tap(button("Yes"));
        // 5 coins become 4, so the first checkpoint costs 1.
        assertEquals(4, Scores.totalCoins());
        assertEquals("Coins: 4", Shop.coinsLabel.getText().toString());
        assertTrue(Shop.bought[0]);
        assertTrue(Gdx.app.getPreferences("GameData").getBoolean("cp1"));
        assertTrue(Shop.buy.isDisabled() && Shop.buy.isChecked());
    }

    @Test
    public void backGoesToTheMenu() {
        openShop(0);
        tap(button("Back"));
        assertTrue(screen() instanceof Menu);
    }

    @Test
    public void whatWasBoughtStaysBoughtAndSetsTheStartingLevel() {
        openShop(1);
        tap(Shop.buy);
        tap(button("Yes"));
        assertTrue(Scores.getBought()[0]);
        GameState.setState(GameState.State.checkPointStart);
        assertEquals(2, GameState.level);
    }

    @Test
    public void theStartingLevelFollowsTheCheckpointsOwnedInOrder() {
        // The starting level is 1 plus the owned checkpoints counted from the first up to the
        // first one not owned. {true, false, true} gives 2, and all three give 4.
        Shop.bought = new boolean[]{true, false, true};
        GameState.setState(GameState.State.checkPointStart);
        assertEquals(2, GameState.level);
        Shop.bought[1] = true;
        GameState.setState(GameState.State.checkPointStart);
        assertEquals(4, GameState.level);
    }

    @Test
    public void eachCheckpointNeedsItsPrice() {
        openShop(0);
        tap(Shop.checkPoint1);
        assertTrue("no coins", Shop.buy.isDisabled());
        tap(Shop.buy);
        assertFalse(confirmShown());

        // 199 + 1 = 200 is the second's price, and 200 + 99 + 1 = 300 is the third's. Earlier
        // flags are set directly to meet the buying order.
        Scores.addCoins(199);
        Shop.bought[0] = true;
        tap(Shop.checkPoint2);
        assertTrue("199 coins", Shop.buy.isDisabled());
        tap(Shop.buy);
        assertFalse(confirmShown());
        Scores.addCoins(1);
        tap(Shop.checkPoint2);
        assertFalse("200 coins", Shop.buy.isDisabled());

        Scores.addCoins(99);
        Shop.bought[1] = true;
        scrollToTheLast();
        tap(Shop.checkPoint3);
        assertTrue("299 coins", Shop.buy.isDisabled());
        Scores.addCoins(1);
        tap(Shop.checkPoint3);
        assertFalse("300 coins", Shop.buy.isDisabled());
        tap(Shop.buy);
        assertTrue(confirmShown());
    }

    @Test
    public void noKeepsTheCoinsAndLetsBuyAgain() {
        openShop(3);
        tap(Shop.buy);
        tap(button("No"));
        assertEquals(3, Scores.totalCoins());
        assertFalse(Shop.bought[0]);
        assertFalse(Shop.buy.isDisabled() || Shop.buy.isChecked());
        // The dialog may take frames to close, so the test waits before tapping buy again.
        gl.until(() -> !confirmShown());
        tap(Shop.buy);
        assertTrue(confirmShown());
    }
}
