/* Stand-in for AndEngine (GLES2 API): written from this project's calls; decodes and plays nothing. */
package org.andengine.audio.sound;

import org.andengine.audio.AudioException;

public class SoundReleasedException extends AudioException {
    private static final long serialVersionUID = 1L;

    public SoundReleasedException() { super("This Sound has already been released."); }
}
