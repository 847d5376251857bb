/*
 * Renderer stand-in: android-all's EGLContextImpl has a native static initializer; this one has none.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends javax.microedition.khronos.egl.EGLContext {

	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		return null;
	}
}
