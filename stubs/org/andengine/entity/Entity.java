/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/**
 * Plain scene-graph node. onUpdate runs onManagedUpdate unless updates are ignored (visibility does not
 * matter); onManagedUpdate runs the entity modifiers, then the update handlers (both walked backwards
 * over a snapshot, skipping entries removed meanwhile), then the children by index. Alpha is not passed
 * on to children. Constructors assign fields directly and call no overridable setter.
 */
public class Entity implements IEntity {
    protected IEntity mParent;
    protected final ArrayList<IEntity> mChildren = new ArrayList<>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

    protected boolean mVisible = true;
    protected boolean mIgnoreUpdate;
    protected boolean mDisposed;

    protected float mX, mY;
    protected float mRotation;
    protected float mRotationCenterX, mRotationCenterY;
    protected float mScaleX = 1, mScaleY = 1;
    protected float mScaleCenterX, mScaleCenterY;
    protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;

    public Entity() {
        this(0, 0);
    }

    public Entity(float pX, float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    // Position, rotation, scale, colour

    @Override public float getX() { return this.mX; }

    @Override public float getY() { return this.mY; }

    @Override public void setX(float pX) { this.mX = pX; }

    @Override public void setY(float pY) { this.mY = pY; }

    @Override
    public void setPosition(float pX, float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    @Override public float getRotation() { return this.mRotation; }

    @Override public void setRotation(float pRotation) { this.mRotation = pRotation; }

    @Override public float getRotationCenterX() { return this.mRotationCenterX; }

    @Override public float getRotationCenterY() { return this.mRotationCenterY; }

    public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
        this.mRotationCenterX = pRotationCenterX;
        this.mRotationCenterY = pRotationCenterY;
    }

    @Override public float getScaleX() { return this.mScaleX; }

    @Override public float getScaleY() { return this.mScaleY; }

    @Override
    public void setScale(float pScale) {
        this.mScaleX = pScale;
        this.mScaleY = pScale;
    }

    @Override
    public void setScale(float pScaleX, float pScaleY) {
        this.mScaleX = pScaleX;
        this.mScaleY = pScaleY;
    }

    @Override public float getScaleCenterX() { return this.mScaleCenterX; }

    @Override public float getScaleCenterY() { return this.mScaleCenterY; }

    public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
        this.mScaleCenterX = pScaleCenterX;
        this.mScaleCenterY = pScaleCenterY;
    }

    @Override public float getRed() { return this.mRed; }

    @Override public float getGreen() { return this.mGreen; }

    @Override public float getBlue() { return this.mBlue; }

    @Override public float getAlpha() { return this.mAlpha; }

    @Override public void setAlpha(float pAlpha) { this.mAlpha = pAlpha; }

    /** Sets red, green and blue; alpha is left as it is. */
    @Override
    public void setColor(Color pColor) {
        // Alpha is kept here, unlike AndEngine, whose setColor(Color) copies all four channels,
        // alpha included.
        this.mRed = pColor.getRed();
        this.mGreen = pColor.getGreen();
        this.mBlue = pColor.getBlue();
    }

    @Override
    public void setColor(float pRed, float pGreen, float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }

    @Override public boolean isVisible() { return this.mVisible; }

    @Override public void setVisible(boolean pVisible) { this.mVisible = pVisible; }

    @Override public boolean isIgnoreUpdate() { return this.mIgnoreUpdate; }

    @Override public void setIgnoreUpdate(boolean pIgnoreUpdate) { this.mIgnoreUpdate = pIgnoreUpdate; }

    // Parent and children

    @Override public boolean hasParent() { return this.mParent != null; }

    @Override public IEntity getParent() { return this.mParent; }

    @Override public void setParent(IEntity pParent) { this.mParent = pParent; }

    @Override public void onAttached() { }

    @Override public void onDetached() { }

    @Override
    public void attachChild(IEntity pEntity) throws IllegalStateException {
        if (pEntity.hasParent()) {
            throw new IllegalStateException(pEntity + " is attached elsewhere");
        }
        this.mChildren.add(pEntity);
        pEntity.setParent(this);
        pEntity.onAttached();
    }

    @Override
    public boolean detachChild(IEntity pEntity) {
        for (int i = 0; i < this.mChildren.size(); i++) {
            if (this.mChildren.get(i) == pEntity) {
                this.mChildren.remove(i);
                pEntity.setParent(null);
                pEntity.onDetached();
                return true;
            }
        }
        return false;
    }

    @Override
    public void detachChildren() {
        IEntity[] children = this.mChildren.toArray(new IEntity[0]);
        this.mChildren.clear();
        for (IEntity child : children) {
            child.setParent(null);
            child.onDetached();
        }
    }

    @Override
    public boolean detachSelf() {
        IEntity parent = this.mParent;
        return parent != null && parent.detachChild(this);
    }

    @Override public int getChildCount() { return this.mChildren.size(); }

    @Override public IEntity getChildByIndex(int pIndex) { return this.mChildren.get(pIndex); }

    // Update handlers and modifiers

    @Override
    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        if (!this.mUpdateHandlers.contains(pUpdateHandler)) this.mUpdateHandlers.add(pUpdateHandler);
    }

    @Override
    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        return this.mUpdateHandlers.remove(pUpdateHandler);
    }

    @Override
    public void clearUpdateHandlers() { this.mUpdateHandlers.clear(); }

    /** A modifier already registered here is not added a second time. */
    @Override
    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        if (!this.mEntityModifiers.contains(pEntityModifier)) this.mEntityModifiers.add(pEntityModifier);
    }

    @Override
    public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
        return this.mEntityModifiers.remove(pEntityModifier);
    }

    /** Drops all modifiers without finishing them (no finish callbacks). */
    @Override
    public void clearEntityModifiers() { this.mEntityModifiers.clear(); }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (!this.mIgnoreUpdate) this.onManagedUpdate(pSecondsElapsed);
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        if (!this.mEntityModifiers.isEmpty()) {
            IEntityModifier[] modifiers = this.mEntityModifiers.toArray(new IEntityModifier[0]);
            for (int i = modifiers.length - 1; i >= 0; i--) {
                IEntityModifier modifier = modifiers[i];
                if (!this.mEntityModifiers.contains(modifier)) continue;
                modifier.onUpdate(pSecondsElapsed, this);
                if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
                    this.mEntityModifiers.remove(modifier);
                }
            }
        }
        if (!this.mUpdateHandlers.isEmpty()) {
            IUpdateHandler[] handlers = this.mUpdateHandlers.toArray(new IUpdateHandler[0]);
            for (int i = handlers.length - 1; i >= 0; i--) {
                if (this.mUpdateHandlers.contains(handlers[i])) handlers[i].onUpdate(pSecondsElapsed);
            }
        }
        for (int i = 0; i < this.mChildren.size(); i++) {
            this.mChildren.get(i).onUpdate(pSecondsElapsed);
        }
    }

    /** Nothing to reset for a plain entity. */
    @Override
    public void reset() { }

    // Coordinates: local point -> scale about the scale centre -> rotate about the rotation centre -> translate

    @Override
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        // Every conversion here returns a new array, whereas AndEngine fills and returns one
        // shared static array that its next scene-to-local conversion overwrites.
        float[] p = this.mParent == null ? new float[] {pX, pY} : this.mParent.convertSceneToLocalCoordinates(pX, pY);
        float x = p[0] - this.mX;
        float y = p[1] - this.mY;
        if (this.mRotation != 0) {
            double r = Math.toRadians(-this.mRotation);
            float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
            float dx = x - this.mRotationCenterX, dy = y - this.mRotationCenterY;
            x = this.mRotationCenterX + dx * cos - dy * sin;
            y = this.mRotationCenterY + dx * sin + dy * cos;
        }
        if (this.mScaleX != 1 || this.mScaleY != 1) {
            x = this.mScaleCenterX + (x - this.mScaleCenterX) / this.mScaleX;
            y = this.mScaleCenterY + (y - this.mScaleCenterY) / this.mScaleY;
        }
        p[0] = x;
        p[1] = y;
        return p;
    }

    @Override
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        float x = pX, y = pY;
        if (this.mScaleX != 1 || this.mScaleY != 1) {
            x = this.mScaleCenterX + (x - this.mScaleCenterX) * this.mScaleX;
            y = this.mScaleCenterY + (y - this.mScaleCenterY) * this.mScaleY;
        }
        if (this.mRotation != 0) {
            double r = Math.toRadians(this.mRotation);
            float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
            float dx = x - this.mRotationCenterX, dy = y - this.mRotationCenterY;
            x = this.mRotationCenterX + dx * cos - dy * sin;
            y = this.mRotationCenterY + dx * sin + dy * cos;
        }
        x += this.mX;
        y += this.mY;
        // A new array is returned here too; AndEngine instead returns a shared static array that
        // its next local-to-scene conversion overwrites.
        return this.mParent == null ? new float[] {x, y} : this.mParent.convertLocalToSceneCoordinates(x, y);
    }

    // Drawing: nothing is drawn; the hooks exist for subclasses.

    protected void onManagedDraw(GLState pGLState, Camera pCamera) { }

    protected void preDraw(GLState pGLState, Camera pCamera) { }

    protected void draw(GLState pGLState, Camera pCamera) { }

    protected void postDraw(GLState pGLState, Camera pCamera) { }

    // Disposal

    @Override
    public boolean isDisposed() { return this.mDisposed; }

    @Override
    public void dispose() throws AlreadyDisposedException {
        if (this.mDisposed) throw new AlreadyDisposedException();
        this.mDisposed = true;
    }
}
