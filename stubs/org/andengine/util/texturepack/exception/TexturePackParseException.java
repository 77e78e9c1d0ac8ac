/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.texturepack.exception;

/** A checked exception: the pack XML is missing or malformed, or its image is missing. */
public class TexturePackParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public TexturePackParseException(final String pMessage) { super(pMessage); }
    public TexturePackParseException(final Throwable pCause) { super(pCause); }
    public TexturePackParseException(final String pMessage, final Throwable pCause) { super(pMessage, pCause); }
}
