package com.jallalia.game.ninjahero.screen;

import java.lang.reflect.Field;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dlib.libgdx.BaseScreen;
import com.jallalia.game.ninjahero.config.Pref;
import com.meldatra.Surface;

/**
 * Runs the game from MainActivity on the renderer stand-in, and touches it as a player would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {

	Surface surface;

	/**
	 * Starts MainActivity; the game is not created yet, so the preferences can be set up first.
	 */
	void open() {
		surface = new Surface();
	}

	/**
	 * Starts MainActivity on an empty store, as on a first run.
	 */
	void openFirstRun() {
		open();
		Pref.PREFERENCES.clear();
		Pref.PREFERENCES.flush();
	}

	/**
	 * Starts the game on a first run's store and plays frames until the menu shows.
	 */
	MenuScreen startMenu() {
		openFirstRun();
		return showMenu();
	}

	MenuScreen showMenu() {
		surface.start();
		framesUntil(MenuScreen.class);
		surface.frames(1);
		return (MenuScreen) screen();
	}

	/**
	 * The menu of a first run, with the daily gift that opens at start closed.
	 */
	MenuScreen menu() {
		MenuScreen menu = startMenu();
		surface.back();
		return menu;
	}

	BaseScreen screen() {
		return (BaseScreen) surface.screen();
	}

	void framesUntil(Class<?> screen) {
		for (int i = 0; i < 3000 && !screen.isInstance(surface.screen()); i++) {
			surface.frames(1);
		}
	}

	/**
	 * A tap on the middle of an actor.
	 */
	void tap(Actor actor) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		surface.tap(actor.getStage(), point.x, point.y);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}
}
