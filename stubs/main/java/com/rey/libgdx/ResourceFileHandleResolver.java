/*
 * Stand-in for the outside com.rey.libgdx library, which no registry serves: a small working
 * replacement with only the members this game calls.
 */
package com.rey.libgdx;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

/**
 * Resolves an asset name to the game's internal file, the activity's assets.
 */
public class ResourceFileHandleResolver implements FileHandleResolver {

	public ResourceFileHandleResolver(Activity activity) {
	}

	@Override
	public FileHandle resolve(String fileName) {
		return Gdx.files.internal(fileName);
	}
}
