/*
 * Shop screen where the player picks one of three checkpoints (Level 2, 3, 4) and opens a purchase
 * dialog for it. Purchases go in order: each checkpoint needs the earlier ones set in the static
 * bought array and a minimum coin total from Scores. show builds every widget, preselects the
 * first unbought checkpoint and wires one shared listener. On each checkpoint click that listener
 * leaves exactly one checkpoint checked, swaps the preview image and restyles or disables the buy
 * button; pressing buy only opens ShopDialog with a key. render just clears and draws the stage.
 */
package Screens;

import Game.Dialog.ShopDialog;
import Game.Player;
import Game.Scores;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Shop for selecting checkpoints
 *
 */
public class Shop extends AbstractScreen {

    /**
     * Read once when the class is initialised, not on each show; indexes 0, 1 and 2 stand for the
     * Level 2, 3 and 4 checkpoints.
     */
    public static boolean[] bought = Scores.getBought();
    /**
     * These widgets are static and reassigned on every show, so they refer to the latest Shop's
     * widgets.
     */
    public static TextButton buy;
    public static TextButton checkPoint1;
    public static TextButton checkPoint2;
    public static TextButton checkPoint3;
    public static TextButton.TextButtonStyle boughtStyle;

    public static Label coinsLabel;
    Skin buttons;



    @Override
    public void show() {
        super.show();

        TextureRegionDrawable unlockedTex = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/ShopButtons/unlocked.png"))));
        TextureRegionDrawable buytex = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/ShopButtons/BuyCheckpoint.png"))));
        TextureRegionDrawable buydis = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/ShopButtons/NotAllowedToBuy.png"))));
        TextureRegionDrawable buyclick = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/ShopButtons/BuyCheckpointClicked.png"))));



        Image level = new Image();

        // Atlas skin that supplies the CheckPoint and CheckPoint_Clicked drawables for the
        // checkpoint buttons.
        buttons = new Skin(new TextureAtlas(Gdx.files.internal("tex/ShopButtons/atlas.pack")));

        Player.state = Player.State.Walking;


        // The total is read once here; nothing in this class refreshes the label afterwards.
        coinsLabel = new Label("Coins: " + Scores.totalCoins() , skin);

        TextButton back = new TextButton("Back",skin);

        /** setting up the style for button that holds the state of buying a Checkpoint */
        TextButton.TextButtonStyle locked = new TextButton.TextButtonStyle();
        // Pressed offsets shift the label 5 right and 5 down while the button is held.
        locked.pressedOffsetX = 5f;
        locked.pressedOffsetY = -5f;
        locked.up = buytex;
        locked.disabled = buydis;
        locked.checked = buyclick;
        locked.font = skin.getFont("default");
        // Style for a checkpoint that is already bought or not yet purchasable: it has only an up
        // image, so disabled or checked look the same.
        TextButton.TextButtonStyle unlockedCP = new TextButton.TextButtonStyle();
        unlockedCP.pressedOffsetX = 5f;
        unlockedCP.pressedOffsetY = -5f;
        unlockedCP.up = unlockedTex;
        unlockedCP.font = skin.getFont("default");

        // Buy starts enabled and unchecked whatever the coin total; its state is recomputed only
        // when a checkpoint is clicked.
        buy = new TextButton("",locked);
        buy.setDisabled(false);
        buy.setChecked(false);


        boughtStyle = new TextButton.TextButtonStyle();
        boughtStyle.checked = buttons.getDrawable("CheckPoint_Clicked");
        boughtStyle.up = buttons.getDrawable("CheckPoint");
        boughtStyle.font = skin.getFont("default");


        checkPoint1 = new TextButton("Level 2",boughtStyle);
        checkPoint2 = new TextButton("Level 3",boughtStyle);
        checkPoint3 = new TextButton("Level 4",boughtStyle);

        /** Preselect the next checkpoint that has not been bought yet */
        if(!bought[0]) {
            // These four tests cover every in-order bought array, so level always gets a texture
            // drawable, which the click handler below casts and disposes. Example: bought = {true,
            // false, false} fails the first and third tests and checks checkPoint2 with the Level
            // 3 image.
            checkPoint1.setChecked(true);
            level.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/Level/Level2.png")))));
        }
       if(!bought[1] && bought[0]) {
           checkPoint2.setChecked(true);
           level.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/Level/Level3.png")))));
       }
        if(!bought[2] && bought[1]) {
            checkPoint3.setChecked(true);
            level.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/Level/Level4.png")))));
        }

        // With everything bought, the last checkpoint is selected and buy switches to the unlocked
        // look.
        if(bought[0] && bought[1] && bought[2]) {
            checkPoint3.setChecked(true);
            buy.setStyle(unlockedCP);
            level.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/Level/Level4.png")))));
        }


        Table scrollTable = new Table();
        // Each button takes 0.4 of the width plus 0.05 left padding, 1.35 widths for all three, so
        // the row is wider than the screen and the ScrollPane below scrolls it horizontally.
        scrollTable.add(checkPoint1).width(width/2.5f).height(height/3).padLeft(width/20);
        scrollTable.add(checkPoint2).width(width/2.5f).height(height/3).padLeft(width/20);
        scrollTable.add(checkPoint3).width(width/2.5f).height(height/3).padLeft(width/20);

        ScrollPane scroller = new ScrollPane(scrollTable);

        // Shared by back, buy and the three checkpoints; each branch compares the actor the
        // listener is attached to.
        ClickListener listener =  new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                super.clicked(event, x, y);


                /** Buttons on the UI  */
                if(event.getListenerActor()==back){
                    ((Game)Gdx.app.getApplicationListener()).setScreen(new Menu());
                }
                /** Buying Checkpoints */
                    if(event.getListenerActor()== buy){

                        // Buy only opens ShopDialog with a key. The thresholds are strict, so
                        // checkpoint 1 needs at least 1 coin, 2 needs 200 and 3 needs 300, each
                        // after the earlier ones are bought. This handler changes neither bought
                        // nor the buy button.
                        if(checkPoint1.isChecked() && !bought[0] && Scores.totalCoins()>0)
                            ShopDialog.showDialog(stage, "cp1");

                        if(checkPoint2.isChecked() && !bought[1] && bought[0] && Scores.totalCoins()>199)
                            ShopDialog.showDialog(stage, "cp2");

                        if(checkPoint3.isChecked() && !bought[2] && bought[1] && bought[0] && Scores.totalCoins()>299)
                            ShopDialog.showDialog(stage, "cp3");

                    }

                /** Checkpoints that are selectable on the UI */
                    if(event.getListenerActor() == checkPoint1){
                        ((TextureRegionDrawable) level.getDrawable()).getRegion().getTexture().dispose();
                        // The old texture has just been disposed before this new one replaces it,
                        // so only one preview texture is held at a time.
                        level.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/Level/Level2.png")))));
                        if(!bought[0]) {
                            buy.setStyle(locked);
                            // If affordable, buy is enabled; otherwise it is disabled and checked,
                            // and the locked style's disabled image is drawn.
                            if(Scores.totalCoins()>0) {
                                buy.setDisabled(false);
                                buy.setChecked(false);
                            }
                            else {
                                buy.setDisabled(true);
                                buy.setChecked(true);

                            }


                        }
                        else
                            buy.setStyle(unlockedCP);
                        // Button's own listener, added when it was built, toggles checked before
                        // this one runs, so clicking the selected checkpoint would uncheck it.
                        // These calls restore exactly one selection, which the buy branch reads.
                        checkPoint1.setChecked(true);
                        checkPoint2.setChecked(false);
                        checkPoint3.setChecked(false);
                    }
                    if(event.getListenerActor() == checkPoint2){
                        ((TextureRegionDrawable) level.getDrawable()).getRegion().getTexture().dispose();
                        level.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/Level/Level3.png")))));
                        // When checkpoint 1 is not bought this test fails, and the else branch
                        // applies the unlocked style as well.
                        if(!bought[1] && bought[0]) {
                            buy.setStyle(locked);
                            // Threshold example: 199 coins leaves buy disabled, while 200 enables
                            // it.
                            if(Scores.totalCoins()>199) {
                                buy.setDisabled(false);
                                buy.setChecked(false);
                            }
                            else {
                                buy.setDisabled(true);
                                buy.setChecked(true);
                            }
                        }
                        else
                            buy.setStyle(unlockedCP);
                        checkPoint1.setChecked(false);
                        checkPoint2.setChecked(true);
                        checkPoint3.setChecked(false);
                    }


                    if(event.getListenerActor() == checkPoint3) {
                        ((TextureRegionDrawable) level.getDrawable()).getRegion().getTexture().dispose();
                        level.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tex/Level/Level4.png")))));

                        // Needs both earlier checkpoints bought and, below, at least 300 coins.
                        if(!bought[2] && bought[1] && bought[0]) {
                            buy.setStyle(locked);
                            if(Scores.totalCoins()>299) {
                                buy.setDisabled(false);
                                buy.setChecked(false);
                            }
                            else {
                                buy.setDisabled(true);
                                buy.setChecked(true);
                            }
                        }
                        else
                            buy.setStyle(unlockedCP);
                        checkPoint1.setChecked(false);
                        checkPoint2.setChecked(false);
                        checkPoint3.setChecked(true);
                    }

                }

        };


        /** adding listener to all buttons */
            buy.addListener(listener);
            checkPoint1.addListener(listener);
            checkPoint2.addListener(listener);
            checkPoint3.addListener(listener);
            back.addListener(listener);



        /** Adding Views to UI elements */
        table2.top().left();
        // Back sits in table2 at the top left, a sixth of the width wide; the coin label goes to
        // table3 at the top right.
        table2.add(back).width(width/6).height(height/5).getTable().row().left();

       table3.right().top();
       table3.add(coinsLabel);

        // The preview image is a third of the width wide and height/4.5 tall.
        table4.add(level).width(width/3.0f).height(height/4.5f).padRight(width/20).padTop(height/11);

        // Buy is half the width and 40% of the height, with the scrolling checkpoint row beneath
        // it in the bottom-aligned table.
        table.add(buy).width(width/2).height(height/2.5f).padBottom(height/5).row();
        table.bottom();
        table.add(scroller);

    }

    @Override
    public void render(float delta) {


        // Clears colour and depth and draws the stage directly; super.render is not called.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        stage.act(delta);
        stage.draw();

    }
}
