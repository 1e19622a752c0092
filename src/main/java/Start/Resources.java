/*
 * Builds the UI skin from a JSON file and the UI atlas. It then calls static loaders for the
 * world, three dialogs, UI, rocket, clouds and shots, and creates and fills the animations.
 */
package Start;

import Game.Animations;
import Game.Cloud;
import Game.Dialog.GameOver;
import Game.Dialog.Pause;
import Game.Dialog.ShopDialog;
import Game.PlayerShoot;
import Game.Rocket;
import Game.World;
import Game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Resources {

    Animations anim;
    Skin skin;

    public void loadResources(AssetManager assets){

        // Built first because the three dialog loaders below take this skin.
        skin = new Skin(Gdx.files.internal("tex/ui/Skin.json"),
                new TextureAtlas(Gdx.files.internal("tex/ui/atlas.pack")));

        World.loadWorld();

        Pause.loadDialog(skin);
        GameOver.loadDialog(skin);
        ShopDialog.loadDialog(skin);

        ui.loadUI();

        Rocket.loadRocket();

        Cloud.loadClouds();
        PlayerShoot.loadShoot();

        anim = new Animations();
        anim.loadAnimations();
    }
}
