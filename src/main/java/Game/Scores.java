/*
 * Reads and writes the GameData preferences: checkpoints bought in Shop, the highest level reached
 * and the running coin total, while coins counts pickups in the current run.
 */
package Game;

import Screens.Shop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Stores the game coins, the total coins, the highest level and the bought
 * checkpoints in the preferences
 */

public class Scores {

    /**
     * Added to by Player on each coin pickup; saveCoins adds it to the stored total without
     * resetting it.
     */
    public static int coins;

    public static void saveCheckPoint() {
        Preferences prefs = Gdx.app.getPreferences("GameData");
        prefs.putBoolean("cp1", Shop.bought[0]);
        prefs.putBoolean("cp2", Shop.bought[1]);
        prefs.putBoolean("cp3", Shop.bought[2]);
        prefs.flush();

    }

    public static boolean[] getBought() {
        // Five slots, but only the first three are read, from cp1 to cp3; keys never stored read
        // as false.
        boolean[] bought = {false, false, false, false, false};
        Preferences prefs = Gdx.app.getPreferences("GameData");
        try {
            bought[0] = prefs.getBoolean("cp1");
            bought[1] = prefs.getBoolean("cp2");
            bought[2] = prefs.getBoolean("cp3");
        } catch (Exception e) {
            prefs.putBoolean("cp1", false);
            prefs.putBoolean("cp2", false);
            prefs.putBoolean("cp3", false);
        }
        return bought;
    }

    public static void checkHighScore() {
        Preferences prefs = Gdx.app.getPreferences("GameData");
        prefs.putInteger("highestLevel", HighScore());
        prefs.flush();
    }

    /**
     * Returns the larger of the stored highestLevel (0 if never stored) and GameState.level, so
     * stored 4 at level 6 gives 6; checkHighScore writes this back, so saving never lowers it.
     */
    public static int HighScore() {
        Preferences prefs = Gdx.app.getPreferences("GameData");
        int highestLevel = prefs.getInteger("highestLevel");
        if (GameState.level > highestLevel) {
            highestLevel = GameState.level;
        }
        return highestLevel;
    }

    public static void addCoins(int value) {
        Preferences prefs = Gdx.app.getPreferences("GameData");
        int totalCoins = prefs.getInteger("totalCoins") + value;
        prefs.putInteger("totalCoins", totalCoins);
        prefs.flush();
    }

    public static void saveCoins() {
        Preferences prefs = Gdx.app.getPreferences("GameData");
        int totalCoins = prefs.getInteger("totalCoins");
        // Stored 40 with 12 run coins stores 52.
        totalCoins = totalCoins + coins;
        prefs.putInteger("totalCoins", totalCoins);
        prefs.flush();
    }

    public static int totalCoins() {
        Preferences prefs = Gdx.app.getPreferences("GameData");
        return prefs.getInteger("totalCoins");
    }

}
