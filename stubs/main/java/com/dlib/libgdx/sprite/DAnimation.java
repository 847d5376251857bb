/*
 * Stand-in for the outside com.dlib.libgdx helper library, which no registry serves: a small working
 * replacement with only the members this game calls.
 */
package com.dlib.libgdx.sprite;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * A looping animation of the given regions.
 */
public class DAnimation extends Animation<TextureRegion> {

	public DAnimation(float frameDuration, Array<? extends TextureRegion> regions) {
		super(frameDuration, regions, PlayMode.LOOP);
	}
}
