/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.modifier.ease;

/** t^3 */
public class EaseCubicIn implements IEaseFunction {
    private static EaseCubicIn INSTANCE;

    public static EaseCubicIn getInstance() {
        if (INSTANCE == null) INSTANCE = new EaseCubicIn();
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        return t * t * t;
    }
}
