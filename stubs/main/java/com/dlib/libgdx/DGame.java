/*
 * Stand-in for the outside com.dlib.libgdx helper library, which no registry serves: a small working
 * replacement with only the members this game calls.
 */
package com.dlib.libgdx;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.dlib.libgdx.utils.DConfig;

/**
 * A libGDX Game that records whether it runs on Android, then hands over to init().
 */
public abstract class DGame extends Game {

	@Override
	public void create() {
		DConfig.android = Gdx.app.getType() == ApplicationType.Android;
		init();
	}

	public abstract void init();
}
