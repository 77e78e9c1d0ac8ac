/*
 * Draws a sprite twice, with a horizontally shifted copy filling the gap left by the main copy, so
 * the image repeats along a strip.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.elements;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public class SpriteRepeating extends Sprite {

    public SpriteRepeating(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }

    @Override
    protected void onManagedDraw(GLState pGLState, Camera pCamera) {
        // With x = -30 and width 100, the extra copy is placed at 69.5 and covers the right-hand
        // gap; it overlaps the main copy by half a unit, and at x exactly 0 no extra copy is
        // drawn.
        if (this.getX() < 0) {
            pGLState.pushModelViewGLMatrix();
            pGLState.translateModelViewGLMatrixf(getX() + getWidth() - 0.5f, getY(), 0);
            this.preDraw(pGLState, pCamera);
            this.draw(pGLState, pCamera);
            this.postDraw(pGLState, pCamera);
            pGLState.popModelViewGLMatrix();
        } else if (this.getX() > 0) {
            pGLState.pushModelViewGLMatrix();
            pGLState.translateModelViewGLMatrixf(getX() - getWidth() + 0.5f, getY(), 0);
            this.preDraw(pGLState, pCamera);
            this.draw(pGLState, pCamera);
            this.postDraw(pGLState, pCamera);
            pGLState.popModelViewGLMatrix();
        }
        // The main copy is drawn last, on top of the extra one.
        super.onManagedDraw(pGLState, pCamera);
    }
}
