/* Stand-in for AndEngine (GLES2 API): written from this project's calls; decodes and plays nothing. */
package org.andengine.audio.music;

import org.andengine.audio.AudioException;

public class MusicReleasedException extends AudioException {
    private static final long serialVersionUID = 1L;

    public MusicReleasedException() { super("This Music has already been released."); }
}
