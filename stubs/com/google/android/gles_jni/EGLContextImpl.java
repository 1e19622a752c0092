package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stands in for the device's GPU driver (an EGL context): EGL10's constants are built from it,
 * and there is no GL behind it.
 */
public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        // Null here; Android's gives a GL object.
        return null;
    }
}
