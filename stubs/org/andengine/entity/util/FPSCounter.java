/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

/** Average frames per second since creation or the last reset(). */
public class FPSCounter implements IUpdateHandler {
    private float mSecondsElapsed;
    private int mFrames;

    public float getFPS() {
        return this.mSecondsElapsed > 0 ? this.mFrames / this.mSecondsElapsed : 0;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        this.mFrames++;
        this.mSecondsElapsed += pSecondsElapsed;
    }

    @Override
    public void reset() {
        this.mFrames = 0;
        this.mSecondsElapsed = 0;
    }
}
