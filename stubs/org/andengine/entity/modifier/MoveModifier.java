/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Moves the entity from (pFromX, pFromY) to (pToX, pToY) through its setPosition. */
public class MoveModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {
    private final float mFromX, mToX, mFromY, mToY;
    private final IEaseFunction mEaseFunction;

    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEaseFunction) {
        super(pDuration);
        this.mFromX = pFromX;
        this.mToX = pToX;
        this.mFromY = pFromY;
        this.mToY = pToY;
        this.mEaseFunction = pEaseFunction;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
        float p = this.getPercentageDone(this.mEaseFunction);
        pItem.setPosition(this.mFromX + (this.mToX - this.mFromX) * p, this.mFromY + (this.mToY - this.mFromY) * p);
    }
}
