/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseSingleValueSpanModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Moves x through the entity's setX. */
public class MoveXModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {
    public MoveXModifier(float pDuration, float pFromX, float pToX, IEaseFunction pEaseFunction) {
        super(pDuration, pFromX, pToX, pEaseFunction);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentageDone, float pX) {
        pItem.setX(pX);
    }
}
