/*
 * Shows a loading screen that queues three texture atlases in a new AssetManager and moves the
 * load forward one step each frame. While it loads, it draws a spinning texture, a percentage
 * label and a "Loading" label whose dots follow the spin angle. Once loading is done,
 * Resources.loadResources runs once. On a later frame, when the angle is between 0 and 30, the
 * game switches to Menu.
 */
package Start;

import Screens.AbstractScreen;
import Screens.Menu;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LoadingScreen extends AbstractScreen{

    Resources res = new Resources();
    boolean loaded = false;
    float progress;
    float rotation;
    Label loadText, loading;

    Texture loadAnim;
    TextureRegion region;

    /**
     * Static and shared, and replaced with a fresh manager by every constructor call.
     */
    public static AssetManager assets;

    public LoadingScreen(AssetManager manager){
        assets = new AssetManager();

        assets.load("tex/Level/Levels.pack", TextureAtlas.class);
        assets.load("tex/ui/atlas.pack", TextureAtlas.class);
        assets.load("tex/ShopButtons/atlas.pack", TextureAtlas.class);

    }

    @Override
    public void show() {
        super.show();

        loadAnim = new Texture(Gdx.files.internal("tex/LoadAnim.png"));

        region = new TextureRegion(loadAnim);


        loadText = new Label((int)rotation + "%", skin,"default", Color.GRAY);
        loadText.setFontScale(0.7f);
        loading = new Label("Loading",skin);

        table.center();
        table.add(loadText);

        table2.bottom();
        table2.add(loading);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor (30/255f, 30/255f, 30/255f, 1);
        Gdx.gl.glClear (GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        batch.begin();

        // Read before update() in the same frame, so the shown percentage trails the load by one
        // step.
        progress = assets.getProgress()*100;

        // The first frame with all assets loaded only builds resources, so the Menu switch comes
        // at the earliest one frame later, once rotation is in (0,30).
        if(assets.update()) {
            if(!loaded) {
                res.loadResources(assets);
                loaded = true;
            }
            else if(rotation > 0 && rotation < 30)
                ((Game) Gdx.app.getApplicationListener()).setScreen(new Menu());
        }

        Gdx.app.log("", (int)progress + "");

        loadText.setText((int)progress + "%");

        // Spins at 100 degrees per second, so at 60 fps about 1.67 degrees are added each frame,
        // and wrapping past 359 gives a cycle of about 3.6 seconds.
        rotation += 100 * delta;
        if(rotation > 359) rotation = 0;

        // The bounds are open, so angles such as exactly 60 or 179 to 180 keep whatever text was
        // last set.
        if(rotation>59 && rotation < 179)
            loading.setText("Loading.");
        if(rotation>180 && rotation < 269)
            loading.setText("Loading..");
        if(rotation>270 && rotation < 359)
            loading.setText("Loading...");
        if(rotation > 0 && rotation < 60)
            loading.setText("Loading");

        // Draws a square height/2 wide, scaled 1.5 about its own centre, so it is centred on the
        // screen. On an 800x480 screen it sits at (340,120), size 240, and appears 360 wide around
        // (400,240).
        batch.draw(region,
                width / 2 - height / 2 + height/2/2,          //Pos
                height / 2 - height / 2 + height/2/2,
                height/2/2, height/2/2,                 //Origin
                height/2,height/2,                        //width height
                1.5f,1.5f,                                   //Scale
                rotation);                                              //angle

        batch.end();
        stage.draw();
        stage.act();
    }
}
