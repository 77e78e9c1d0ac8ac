/* Stand-in for AndEngine (GLES2 API): written from this project's calls; decodes and plays nothing. */
package org.andengine.audio;

public class AudioException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public AudioException() { }
    public AudioException(final String pMessage) { super(pMessage); }
}
