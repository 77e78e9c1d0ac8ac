/*
 * Keeps one EGL context alive when the surface goes away. createContext builds a context only on
 * its first call and returns that same object afterwards. destroyContext only records the EGL,
 * display and context. completelyDestroyContext is the one place that releases the context, and it
 * does nothing until destroyContext has run at least once.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class ContextSaver implements GLSurfaceView.EGLContextFactory {

    private EGLContext mContext;
    private EGL10 mEgl;
    private EGLDisplay mDisplay;
    private int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    public void completelyDestroyContext() {
        if ((mEgl != null) && (mDisplay != null) && (mContext != null))
            mEgl.eglDestroyContext(mDisplay, mContext);
    }

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display,
                                    EGLConfig config) {
        if (mContext == null) {
            int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE};
            mContext = egl.eglCreateContext(display, config,
                    EGL10.EGL_NO_CONTEXT, attrib_list);
        }
        return mContext;
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display,
                               EGLContext context) {
        // Nothing is destroyed here; the stored values let completelyDestroyContext release the
        // context later.
        mEgl = egl;
        mDisplay = display;
        mContext = context;
    }
}
