/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.modifier.ease;

/** sin(t pi/2) */
public class EaseSineOut implements IEaseFunction {
    private static EaseSineOut INSTANCE;

    public static EaseSineOut getInstance() {
        if (INSTANCE == null) INSTANCE = new EaseSineOut();
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        return (float) Math.sin(t * Math.PI / 2);
    }
}
