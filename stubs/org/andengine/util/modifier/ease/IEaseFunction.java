/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    /** @return the eased fraction done (0 at the start, 1 at the end) after pSecondsElapsed of pDuration. */
    float getPercentage(float pSecondsElapsed, float pDuration);
}
