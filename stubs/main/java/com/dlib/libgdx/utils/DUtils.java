/*
 * Stand-in for the outside com.dlib.libgdx helper library, which no registry serves: a small working
 * replacement with only the members this game calls.
 */
package com.dlib.libgdx.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class DUtils {

	/**
	 * An image button that shows up while released and down while pressed.
	 */
	public static ImageButton createImageButton(TextureRegion up, TextureRegion down) {
		return new ImageButton(new TextureRegionDrawable(up), new TextureRegionDrawable(down));
	}
}
