/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.engine.options;

/** Ignored: nothing is played. */
public class AudioOptions {
    public AudioOptions setNeedsSound(boolean pNeedsSound) { return this; }

    public AudioOptions setNeedsMusic(boolean pNeedsMusic) { return this; }
}
