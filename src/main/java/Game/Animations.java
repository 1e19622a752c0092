/*
 * Loads the player's looping GIF animations into shared static fields through GifDecoder and
 * advances one shared clock that callers use to pick frames. loadAnimations must run before the
 * walk, jump, fall or stand animations are read, since those fields stay null until then.
 * updateAnimations is called once per frame with that frame's delta, so stateTime holds the
 * seconds elapsed since the last load.
 */
package Game;

import Helper.GifDecoder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Animations {
	
	/**
	 * One clock shared by every animation so they stay in step; for example, after three frames of
	 * 0.016 s it reads 0.048.
	 */
	static float stateTime;
	
	public static TextureRegion currentFrame;
	
	static Animation<TextureRegion> walkAnimation;		//walking animation
	static Animation<TextureRegion> shootWalkAnimation; 
	static Animation<TextureRegion> jumpAnimation;		//jumping animation
	static Animation<TextureRegion> fallAnimation;		//falling animation
	static Animation<TextureRegion> standAnimation;
	
	static Animation<TextureRegion> shootAnimation; 
	static Animation<TextureRegion> gunWalkAnimation;
	
	static Animation<TextureRegion> gunStandAnimation;
	
	
	public static void updateAnimations(float delta) {
		//update the animations time
		stateTime += delta;
		
	}
	
	public void loadAnimations() {
		//load the animation and states of player
		loadWalkAnimation();
		loadJumpAnimation();
		loadFallAnimation();
		loadStandAnimation();
		// Reset on every load so a restarted session begins each animation at its first frame.
		stateTime = 0f;		//time starts from here
	}
	
	
	private static void loadWalkAnimation() {
		//get the walk gif
		walkAnimation=GifDecoder.loadGIFAnimation(Animation.PlayMode.LOOP, Gdx.files.internal("anim/walkAnimation.gif").read());
	}
	
	@SuppressWarnings("unused")
	private static void loadShootWalkAnimation() {
		shootWalkAnimation=GifDecoder.loadGIFAnimation(Animation.PlayMode.LOOP, Gdx.files.internal("anim/ShootWalkAnimation.gif").read());
	}
	
	private static void loadJumpAnimation() {
		jumpAnimation=GifDecoder.loadGIFAnimation(Animation.PlayMode.LOOP, Gdx.files.internal("anim/jumpAnimation.gif").read());
	}
	
	private static void loadFallAnimation() {
		fallAnimation=GifDecoder.loadGIFAnimation(Animation.PlayMode.LOOP, Gdx.files.internal("anim/fallAnimation.gif").read());
	}
	
	private static void loadStandAnimation() {
		standAnimation=GifDecoder.loadGIFAnimation(Animation.PlayMode.LOOP, Gdx.files.internal("anim/standAnimation.gif").read());
	}
	
	@SuppressWarnings("unused")
	private static void loadGunWalkAnimation() {
		gunWalkAnimation=GifDecoder.loadGIFAnimation(Animation.PlayMode.LOOP, Gdx.files.internal("anim/GunWalkAnimation.gif").read());
	}
	
	@SuppressWarnings("unused")
	private static void loadGunStandAnimation() {
		gunStandAnimation=GifDecoder.loadGIFAnimation(Animation.PlayMode.LOOP, Gdx.files.internal("anim/GunStandAnimation.gif").read());
	}
	
	

	
	
}
