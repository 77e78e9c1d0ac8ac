/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util;

public interface IDisposable {
    void dispose() throws AlreadyDisposedException;

    boolean isDisposed();

    class AlreadyDisposedException extends IllegalStateException {
        public AlreadyDisposedException() { super(); }

        public AlreadyDisposedException(String pMessage) { super(pMessage); }
    }
}
