/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseSingleValueSpanModifier;

/** Scales both axes linearly through the entity's setScale(x, y). */
public class ScaleModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {
    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
        super(pDuration, pFromScale, pToScale, null);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentageDone, float pScale) {
        pItem.setScale(pScale, pScale);
    }
}
