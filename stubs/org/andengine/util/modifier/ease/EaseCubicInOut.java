/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.modifier.ease;

/** 4t^3 for the first half, 1 + 4(t-1)^3 for the second. */
public class EaseCubicInOut implements IEaseFunction {
    private static EaseCubicInOut INSTANCE;

    public static EaseCubicInOut getInstance() {
        if (INSTANCE == null) INSTANCE = new EaseCubicInOut();
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        if (t < 0.5f) return 4 * t * t * t;
        float u = t - 1;
        return 1 + 4 * u * u * u;
    }
}
