/*
 * Plays one gun: the gun sprite rises into view, pauses, fires one muzzle animation with a recoil
 * offset, pauses, and moves back down. Each accepted start builds two fresh containers, fireEntity
 * for the muzzle animation and gunsEntity for the gun sprite, and moving gunsEntity moves every
 * gun in it. Each hook starts its step with a modifier, a timer or an animation, and the
 * completion of that step calls the matching *End method of MainAnimationGun to advance the state.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.texture.animgun;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.survivor_zombie_outbreak.util.Data;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class SingleAnimationGun extends MainAnimationGun {

    protected EasySpriteBatch spriteGun1;
    protected EasyAnimationTextureRegion animationFire1;
    /**
     * Length of one muzzle animation; it is protected so DoubleAnimationGun uses it for its shots.
     */
    protected float animationFireTime;
    /**
     * animationGunTime is the length of both the up and the down move; pauseTime is used for both
     * pauses.
     */
    private float animationGunTime, pauseTime;
    /**
     * Recoil offset applied to x and y while a shot plays; at the default of 0 the gun does not
     * move.
     */
    protected float gunReturnCoord = 0f;
    protected Entity fireEntity, gunsEntity;


    /**
     * A start while an animation runs is refused and leaves its containers in place. Each accepted
     * start builds fresh fire and gun containers, so sprites attached to an old container are
     * released with it.
     */
    @Override
    public boolean startAnimationGun() {

        if (isAnimate()) return false;

        // Создаем новые экземпляры, на случай если прошлые не удалились
        if (gunsEntity != null) {
            // Both containers leave this entity and drop their children, because AndEngine will
            // not attach an entity that still has a parent, and the same sprites go into the new
            // containers.
            gunsEntity.detachSelf();
            gunsEntity.detachChildren();
        }

        if (fireEntity != null) {
            fireEntity.detachSelf();
            fireEntity.detachChildren();
        }

        fireEntity = new Entity() {
            @Override
            public void setAlpha(float pAlpha) {
                // Passes the alpha to every current child first, so fading a container also fades
                // the sprites and animations in it.
                for (int i = 0; i < getChildCount(); i++) {
                    getChildByIndex(i).setAlpha(pAlpha);
                }
                super.setAlpha(pAlpha);
            }
        };
        gunsEntity = new Entity() {
            @Override
            public void setAlpha(float pAlpha) {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildByIndex(i).setAlpha(pAlpha);
                }
                super.setAlpha(pAlpha);
            }
        };

        return super.startAnimationGun();
    }

    @Override
    protected void onAnimationGunUp() {

        super.onAnimationGunUp();

        attachChild(fireEntity);
        attachChild(gunsEntity);
        fireEntity.attachChild(animationFire1);
        gunsEntity.attachChild(spriteGun1);
        spriteGun1.setY(0);

        // The container sits at the camera height until the modifier, whose own start value is 0,
        // takes over.
        gunsEntity.setY(Data.CAMERA.CAMERA_HEIGHT);
        // Example: with a gun region 120 high, the container moves from Y 0 to Y -120 over
        // animationGunTime, and when the move finishes it ends the up step.
        gunsEntity.registerEntityModifier(new MoveYModifier(animationGunTime, 0,
                -spriteGun1.getPreRegion().getHeight(), EaseSineInOut.getInstance()) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                onAnimationGunUpEnd();
                super.onModifierFinished(pItem);
            }
        });

    }

    @Override
    protected void onPauseAfterUp() {

        // One-shot wait of pauseTime seconds; it ends the pause, then removes itself from this
        // entity.
        registerUpdateHandler(new TimerHandler(pauseTime, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                onPauseAfterUpEnd();
                unregisterUpdateHandler(pTimerHandler);
            }
        }));

        super.onPauseAfterUp();
    }

    @Override
    protected void onAnimationGunFire() {

        // Offsets the gun by gunReturnCoord on both axes for the length of the shot; the
        // completion step subtracts the same amount.
        spriteGun1.setPosition(
                spriteGun1.getX() + gunReturnCoord,
                spriteGun1.getY() + gunReturnCoord
        );

        animationFire1.show();
        animationFire1.startAnimation(animationFireTime, false, false, new Runnable() {
            @Override
            public void run() {
                // The completion step is handed to runOnUpdateThread instead of running inside the
                // animation callback; it restores the gun, hides the flash and ends the fire
                // state.
                ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        SingleAnimationGun.this.spriteGun1.setPosition(
                                SingleAnimationGun.this.spriteGun1.getX() - gunReturnCoord,
                                SingleAnimationGun.this.spriteGun1.getY() - gunReturnCoord
                        );

                        animationFire1.hide();
                        onAnimationGunFireEnd();
                    }
                });
            }
        });

        super.onAnimationGunFire();
    }

    @Override
    protected void onPauseAfterFire() {

        registerUpdateHandler(new TimerHandler(pauseTime, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                onPauseAfterFireEnd();
                unregisterUpdateHandler(pTimerHandler);
            }
        }));

        super.onPauseAfterFire();
    }

    @Override
    protected void onAnimationGunDown() {

        // Starts from the Y that the up move left, e.g. -120, and returns the container to 0; when
        // the move finishes, it ends the chain through onAnimationGunDownEnd.
        gunsEntity.registerEntityModifier(new MoveYModifier(animationGunTime, gunsEntity.getY(), 0,
                EaseSineInOut.getInstance()) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                onAnimationGunDownEnd();
                super.onModifierFinished(pItem);
            }
        });

        super.onAnimationGunDown();
    }

    public void setAnimationFire1(EasyAnimationTextureRegion animationFire1) {
        this.animationFire1 = animationFire1;
    }

    public void setSpriteGun1(EasySpriteBatch spriteGun1) {
        this.spriteGun1 = spriteGun1;
    }

    /**
     * Arguments in order: the length of the gun move, the length of the muzzle animation, and the
     * length of the pause.
     */
    public void setTimes(float animationGunTime, float animationFireTime, float pauseTime) {
        this.animationGunTime = animationGunTime;
        this.animationFireTime = animationFireTime;
        this.pauseTime = pauseTime;
    }

    public void setGunReturnCoord(float gunReturnCoord) {
        this.gunReturnCoord = gunReturnCoord;
    }

}
