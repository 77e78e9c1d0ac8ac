/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.modifier.ease;

/** (1 - cos(pi t)) / 2 */
public class EaseSineInOut implements IEaseFunction {
    private static EaseSineInOut INSTANCE;

    public static EaseSineInOut getInstance() {
        if (INSTANCE == null) INSTANCE = new EaseSineInOut();
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        return (float) (0.5 * (1 - Math.cos(Math.PI * t)));
    }
}
