/*
 * An invisible rectangular touch area that has no vertex buffer, builds no vertices, and only
 * reacts to touches. onAreaTouched turns raw events into press, leave and release hooks, each
 * setting exactly one flag true. A release made by a press inside that never left calls
 * onButtonPress, the hook subclasses override.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.PositionColorTextureCoordinatesShaderProgram;
import org.andengine.opengl.vbo.IVertexBufferObject;

public class EasyTouchShape extends RectangularShape {

	/* mechanism for create onAction event when button touched and released on button (press + release) */
	protected boolean isActionDown;
	protected boolean isActionOutside;
	protected boolean isActionUp = true;
	/**
	 * True from a press inside until the touch first leaves, so a leave is reported once per
	 * gesture and a later release inside is ignored.
	 */
	private boolean isUsedFirst;


    public EasyTouchShape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight, PositionColorTextureCoordinatesShaderProgram.getInstance());
    }

	protected void onButtonPress() {
	}

	protected void onActionDown() {
		isActionDown = true;
		isActionUp = false;
		isActionOutside = false;
	}

	protected void onActionOutside() {
		isActionDown = false;
		isActionUp = false;
		isActionOutside = true;
	}

	protected void onActionUp() {
		onButtonPress();
		isActionDown = false;
		isActionUp = true;
		isActionOutside = false;
	}

	/**
	 * One-unit margin: with width 80, a local X of 0.5 or 79.5 counts as outside.
	 */
	protected boolean isActionOutside(float X, float Y) {
		return X < 1 || X > getWidth() - 1 || Y < 1 || Y > getHeight() - 1;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final boolean isActionOutside = isActionOutside(pTouchAreaLocalX, pTouchAreaLocalY);
		if (pSceneTouchEvent.isActionDown() && !isActionOutside) {
			isUsedFirst = true;
			onActionDown();
		} else if (isActionOutside && isUsedFirst) {
			isUsedFirst = false;
			onActionOutside();
		} else if (pSceneTouchEvent.isActionUp() && !this.isActionOutside && isActionDown && isUsedFirst) {
			onActionUp();
		} else
			return false;
		return true;
	}

	@Override
	protected void onUpdateVertices() {
		// Do nothing
	}


	@Override
	public IVertexBufferObject getVertexBufferObject() {
		return null;
	}
}
