/*
 * Renderer stand-in: there is no OpenGL under Robolectric. This takes the place of android-all's
 * EGLContext, whose EGL has real natives, with an EGL that says yes to OpenGL ES 2.0 and does nothing else.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

import com.meldatra.Surface;

public abstract class EGLContext {

	public static EGL getEGL() {
		return (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(), new Class<?>[] { EGL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("eglChooseConfig")) {
						((int[]) args[4])[0] = 1;
						return true;
					}
					return Surface.nothing(method.getReturnType());
				});
	}

	public abstract GL getGL();
}
