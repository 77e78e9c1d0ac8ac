/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseSingleValueSpanModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Moves y through the entity's setY. */
public class MoveYModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {
    public MoveYModifier(float pDuration, float pFromY, float pToY, IEaseFunction pEaseFunction) {
        super(pDuration, pFromY, pToY, pEaseFunction);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentageDone, float pY) {
        pItem.setY(pY);
    }
}
