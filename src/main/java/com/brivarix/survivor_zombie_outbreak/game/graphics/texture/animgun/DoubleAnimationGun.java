/*
 * Adds a second gun sprite and a second muzzle animation to the single-gun sequence and, during
 * the fire state, alternates shots between the two guns. onAnimationGunUp puts the extra animation
 * and sprite into the fresh containers that the parent start built, so the second gun rides the
 * same up and down moves. onAnimationGunFire builds two callbacks that call each other. Each one
 * ends one gun's shot, undoes that gun's recoil offset and, after pauseBetweenShots, fires the
 * other gun. nowRepeatValue, shared by both callbacks, counts shot pairs against fireRepeatValue
 * and decides when the fire state ends.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.texture.animgun;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class DoubleAnimationGun extends SingleAnimationGun {

    /**
     * Number of gun-1-then-gun-2 pairs per fire state; a value of 0 or 1 still gives one pair.
     */
    protected int fireRepeatValue;
    protected EasyAnimationTextureRegion animationFire2;
    /**
     * Pairs started so far; it rises when gun 1 is about to fire and is read after each gun 2
     * shot.
     */
    private int nowRepeatValue;
    /**
     * run1 ends a gun 1 shot and schedules gun 2; run2 ends a gun 2 shot and either schedules gun
     * 1 or ends the fire state.
     */
    private Runnable run1, run2;
    /**
     * Delay in seconds, as TimerHandler takes it, between one gun's shot ending and the other
     * gun's shot starting.
     */
    private float pauseBetweenShots;
    private EasySpriteBatch spriteGun2;

    public void setFireRepeatValue(int fireRepeatValue) {
        this.fireRepeatValue = fireRepeatValue;
    }

    public void setAnimationFire2(EasyAnimationTextureRegion animationFire2) {
        this.animationFire2 = animationFire2;
    }

    public void setPauseBetweenShots(float pauseBetweenShots) {
        this.pauseBetweenShots = pauseBetweenShots;
    }

    public void setSpriteGun2(EasySpriteBatch spriteGun2) {
        this.spriteGun2 = spriteGun2;
    }

    @Override
    public boolean startAnimationGun() {
        if (isAnimate()) return false;
        // Resets the pair count and drops timers still registered on this entity from a previous
        // run, before the parent rebuilds the containers.
        nowRepeatValue = 0;
        clearUpdateHandlers();
        return super.startAnimationGun();
    }

    @Override
    protected void onAnimationGunUp() {

        // Attached before super runs, so animationFire2 becomes the first child of fireEntity and
        // animationFire1 the second.
        fireEntity.attachChild(animationFire2);

        super.onAnimationGunUp();
        // spriteGun2 joins gunsEntity after super has started the up move, and as a child it
        // follows that container's Y.
        gunsEntity.attachChild(spriteGun2);
        spriteGun2.setY(0);
    }

    @Override
    protected void onAnimationGunFire() {

        run1 = new Runnable() {
            @Override
            public void run() {
                // Moves gun 1 by (+gunReturnCoord, -gunReturnCoord), the reverse of the offset it
                // got before firing.
                DoubleAnimationGun.this.spriteGun1.setPosition(
                        DoubleAnimationGun.this.spriteGun1.getX() + gunReturnCoord,
                        DoubleAnimationGun.this.spriteGun1.getY() - gunReturnCoord);

                animationFire1.hide();
                registerUpdateHandler(new TimerHandler(pauseBetweenShots, new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {

                        // Gun 2 is offset by (+gunReturnCoord, +gunReturnCoord) for its shot; run2
                        // reverses it.
                        spriteGun2.setPosition(
                                spriteGun2.getX() + gunReturnCoord,
                                spriteGun2.getY() + gunReturnCoord);
                        onFireGun(nowRepeatValue, animationFire2, run2);
                        unregisterUpdateHandler(pTimerHandler);
                    }
                }));
            }
        };

        run2 = new Runnable() {
            @Override
            public void run() {

                DoubleAnimationGun.this.spriteGun2.setPosition(
                        DoubleAnimationGun.this.spriteGun2.getX() - gunReturnCoord,
                        DoubleAnimationGun.this.spriteGun2.getY() - gunReturnCoord);

                // Example with fireRepeatValue 2: the count is 1 after the first pair, and 1 < 2,
                // so it becomes 2 and a second pair runs; then 2 < 2 fails and the fire state ends
                // after two pairs.
                if (nowRepeatValue < fireRepeatValue) {
                    animationFire2.hide();
                    registerUpdateHandler(new TimerHandler(pauseBetweenShots, new ITimerCallback() {
                        @Override
                        public void onTimePassed(TimerHandler pTimerHandler) {

                            spriteGun1.setPosition(
                                    spriteGun1.getX() - gunReturnCoord,
                                    spriteGun1.getY() + gunReturnCoord);
                            onFireGun(nowRepeatValue, animationFire1, run1);
                            unregisterUpdateHandler(pTimerHandler);
                        }
                    }));
                    // The count rises when the timer is registered, before gun 1 actually fires
                    // again.
                    nowRepeatValue++;
                } else {
                    animationFire1.hide();
                    animationFire2.hide();
                    onAnimationGunFireEnd();
                    // Leaves the counter at 0 for the next fire state.
                    nowRepeatValue = 0;
                }

            }
        };


        // The first shot starts at once in the fire hook, with no pause, and counts as pair 1.
        nowRepeatValue++;
        spriteGun1.setPosition(
                spriteGun1.getX() - gunReturnCoord,
                spriteGun1.getY() + gunReturnCoord);
        onFireGun(nowRepeatValue, animationFire1, run1);

    }

    /**
     * Shows the given muzzle animation and plays it over animationFireTime, passing run to
     * startAnimation the same way SingleAnimationGun passes its end-of-shot step.
     */
    protected void onFireGun(final int valueFire, final EasyAnimationTextureRegion animationFire,
                                  Runnable run ) {
        animationFire.show();
        animationFire.startAnimation(animationFireTime, false, false, run);

    }


}
