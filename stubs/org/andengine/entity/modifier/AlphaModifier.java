/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseSingleValueSpanModifier;

/** Fades linearly from pFromAlpha to pToAlpha through the entity's setAlpha. */
public class AlphaModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {
    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
        super(pDuration, pFromAlpha, pToAlpha, null);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentageDone, float pAlpha) {
        pItem.setAlpha(pAlpha);
    }
}
