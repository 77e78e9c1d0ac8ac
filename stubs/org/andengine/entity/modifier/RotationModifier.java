/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseSingleValueSpanModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Turns the entity (degrees, clockwise) through its setRotation. */
public class RotationModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {
    public RotationModifier(float pDuration, float pFromRotation, float pToRotation, IEaseFunction pEaseFunction) {
        super(pDuration, pFromRotation, pToRotation, pEaseFunction);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentageDone, float pRotation) {
        pItem.setRotation(pRotation);
    }
}
