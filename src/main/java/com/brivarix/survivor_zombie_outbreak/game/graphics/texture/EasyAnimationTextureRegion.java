package com.brivarix.survivor_zombie_outbreak.game.graphics.texture;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * With this class you can draw a sequence of texture for a simple and natural animation.
 * Default the sprite is invisible. i.e not draw.
 * <p/>
 * You would use it to draw an long animation {@link org.andengine.opengl.texture.region.TiledTextureRegion} or other class
 * to draw the animation of a simple character. You can try it.
 */
public class EasyAnimationTextureRegion extends EasyAnimationMain {

	//--Variables------------------------------------------------------------------
	/**
	 * The timer that switches the frames of this animation.
	 */
	private TimerHandler timer;

	/**
	 * The state of the animation. In line. i.e the frame displayed.
	 */
	private int animationFrame;

	/**
	 * if true, the animation restarts after the last frame, else it stops there
	 */
	private boolean isAutoReset, isReverse;

	/**
	 * Run once when a non-repeating animation ends, then cleared.
	 */
	private Runnable runnable;
	/**
	 * True until startAnimation is first called, because no timer runs before that.
	 */
	private boolean isPause = true;
	//--Constructor----------------------------------------------------------------

	public EasyAnimationTextureRegion(final TextureInfo... textureInfo) {
		super(textureInfo);
	}

	public EasyAnimationTextureRegion(final String... path) {
		super(path);
	}

	//--Methods--------------------------------------------------------------------


	/**
	 * The time to wait between each frame in second.
	 *
	 * @param duration the seconds between each frame.
	 * @param autoReset if true, the animation restart where it's finish. else stop at the last frame.
	 * @param isReverse if true, the animation start to the last frame of animation.
	 */
	public void startAnimation(final float duration, boolean autoReset, boolean isReverse) {
		this.startAnimation(duration, autoReset, isReverse, -1);
	}

	/**
	 * The time to wait between each frame in second.
	 *
	 * @param duration the seconds between each frame.
	 * @param autoReset if true, the animation restart where it's finish. else stop at the last frame.
	 * @param isReverse if true, the animation start to the last frame of animation.
	 * @param frame the frame to start the animation. If is negative or not below the frame amount, it starts at the
	 *            first frame, or the last one if reversed.
	 */
	public void startAnimation(final float duration, boolean autoReset, boolean isReverse, int frame) {
		this.startAnimation(duration, autoReset, isReverse, frame, null);
	}

	/**
	 * The time to wait between each frame in second.
	 *
	 * @param duration the seconds between each frame.
	 * @param autoReset if true, the animation restart where it's finish. else stop at the last frame.
	 * @param isReverse if true, the animation start to the last frame of animation.
	 * @param runnable the runnable to do if the animation is finish without break. Only if autoReset is false.
	 */
	public void startAnimation(final float duration, boolean autoReset, boolean isReverse, Runnable runnable) {
		this.startAnimation(duration, autoReset, isReverse, -1, runnable);
	}

	/**
	 * The time to wait between each frame in second.
	 *
	 * @param duration the seconds between each frame.
	 * @param autoReset if true, the animation restart where it's finish. else stop at the last frame.
	 * @param isReverse if true, the animation start to the last frame of animation.
	 * @param frame the frame to start the animation. If is negative or not below the frame amount, it starts at the
	 *            first frame, or the last one if reversed.
	 * @param runnable the runnable to do if the animation is finish without break. Only if autoReset is false.
	 */
	public void startAnimation(final float duration, boolean autoReset, boolean isReverse, int frame, Runnable runnable) {
		// Calling this again replaces the running timer, runnable and direction.
		this.runnable = runnable;
		this.isAutoReset = autoReset;
		this.isReverse = isReverse;
		this.isPause = false;

		// One step before the start frame, the first tick shows it.
		if (frame > -1 && frame < textureInfo.length) this.animationFrame = isReverse ? frame + 1 : frame - 1;
		else if (!isReverse) this.animationFrame = -1;
		else this.animationFrame = textureInfo.length;

		// Drops the old timer so two timers never advance the same animation.
		if (this.timer != null) unregisterUpdateHandler(this.timer);
		this.timer = new TimerHandler(duration, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!EasyAnimationTextureRegion.this.isReverse) showNextFrame();
				else showPreviousFrame();
			}
		});

		registerUpdateHandler(this.timer);

	}

	/**
	 * Show the given frame. Past either end, the animation ends and either wraps around or pauses.
	 *
	 * @param frame the frame to show.
	 */
	public void stop(int frame) {
		// Stepping past either end means the animation ended; without auto reset it pauses and
		// runs the runnable once.
		if (frame >= textureInfo.length || frame < 0) {
			onAnimationEnd();
			if (!isAutoReset) onAutoPause();
		}
		// With auto reset an out-of-range frame wraps: past the end to 0, below 0 to the last
		// frame. Without it the last shown frame stays.
		if ((frame < textureInfo.length && frame >= 0) || isAutoReset) {
			this.animationFrame = frame;
			if (this.animationFrame >= textureInfo.length) this.animationFrame = 0;
			else if (this.animationFrame < 0) this.animationFrame = textureInfo.length - 1;
			hideAllFrame();
			showFrame(this.animationFrame);
		}
	}

	protected void onAnimationEnd() {

	}

	/**
	 * Keeps the timer so resume can register it again.
	 */
	public void pause(){
		if(this.timer != null) unregisterUpdateHandler(this.timer);
		this.isPause = true;
	}

	/**
	 * Does nothing for the timer if startAnimation was never called, but still clears the pause
	 * flag.
	 */
	public void resume(){
		if(this.timer != null) registerUpdateHandler(this.timer);
		this.isPause = false;
	}


	/**
	 * Called when the animation is automatically stopped, that is to say when the isAutoReset labeled false and the animation comes to an end.
	 */
	protected void onAutoPause() {
		pause();
		if (this.runnable != null) this.runnable.run();
		this.runnable = null;
	}

	private void showNextFrame() {
		stop(this.animationFrame + 1);
	}

	private void showPreviousFrame() {
		stop(this.animationFrame - 1);
	}

	/**
	 * Does not hide other frames; call hideAllFrame first to show only one.
	 */
	public void showFrame(int frame) {
		this.textureInfo[frame].spriteBatch.setVisible(true);
		this.textureInfo[frame].spriteBatch.setIgnoreUpdate(false);
	}

	/**
	 * Also stops updates on hidden batches, so they cost no update work.
	 */
	public void hideAllFrame() {
		for (int i = 0; i < textureInfo.length; i++) {
			this.textureInfo[i].spriteBatch.setVisible(false);
			this.textureInfo[i].spriteBatch.setIgnoreUpdate(true);
		}
	}

	//--Getter & Setter-----------------------------------------------------------
	public int getAnimationState() {return this.animationFrame;}
	public boolean isReverse() {return isReverse;}
	public boolean isAutoReset() {return isAutoReset;}
	public boolean isPause(){return isPause;}

	//--Methods////////////////////////////////////////////////////////////////////

	@Override
	protected void onLoad() {
		// Every frame starts hidden after loading; nothing shows until a frame is shown or the
		// animation ticks.
		super.onLoad();
		hideAllFrame();
	}
}
