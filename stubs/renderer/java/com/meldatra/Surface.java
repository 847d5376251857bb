/*
 * Renderer stand-in: plays the GL surface's part under Robolectric, where there is no OpenGL and the
 * GLSurfaceView's thread cannot render. It starts MainActivity, hands libGDX a GL that draws nothing,
 * plays frames of 1/60 s, and sends touches and keys to the game's view.
 */
package com.meldatra;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class Surface {

	public final MainActivity activity;
	final AndroidGraphics graphics;
	GL10 gl;
	View view;
	int ids;

	/**
	 * Starts MainActivity; the game itself is created by start().
	 */
	public Surface() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
	}

	/**
	 * The surface comes up: the game is created and plays its first frame.
	 */
	public void start() {
		gl = (GL10) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { GL20.class, GL10.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if (name.equals("glGetString")) {
						return "OpenGL ES 2.0 stand-in";
					}
					if (name.matches("glCreate(Shader|Program)|glGen(Buffer|Texture|Framebuffer|Renderbuffer)")) {
						return ++ids;
					}
					if (name.equals("glCheckFramebufferStatus")) {
						return GL20.GL_FRAMEBUFFER_COMPLETE;
					}
					if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
						int pname = (Integer) args[1];
						((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
						return null;
					}
					return nothing(method.getReturnType());
				});
		graphics.setGL20((GL20) gl);
		graphics.onSurfaceCreated(gl, null);
		view = graphics.getView();
		graphics.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
		frames(1);
	}

	/**
	 * What a GL or EGL call that does nothing answers: false, zero or null.
	 */
	public static Object nothing(Class<?> type) {
		if (type == boolean.class) return false;
		if (type == int.class) return 0;
		if (type == long.class) return 0L;
		if (type == float.class) return 0f;
		return null;
	}

	/**
	 * Plays frames, each 1/60 s after the one before.
	 */
	public void frames(int count) {
		try {
			Field last = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			last.setAccessible(true);
			for (int i = 0; i < count; i++) {
				last.setLong(graphics, System.nanoTime() - 1000000000L / 60);
				graphics.onDrawFrame(gl);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Sends a touch at a point of the stage, in the view's pixels, and plays a frame.
	 */
	public void touch(Stage stage, int action, float x, float y) {
		Vector2 point = stage.stageToScreenCoordinates(new Vector2(x, y));
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, point.x, point.y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		frames(1);
	}

	/**
	 * A tap: down and up at one point of the stage.
	 */
	public void tap(Stage stage, float x, float y) {
		touch(stage, MotionEvent.ACTION_DOWN, x, y);
		touch(stage, MotionEvent.ACTION_UP, x, y);
	}

	public void back() {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/**
	 * The screen the game shows now.
	 */
	public Object screen() {
		return ((com.badlogic.gdx.Game) Gdx.app.getApplicationListener()).getScreen();
	}
}
