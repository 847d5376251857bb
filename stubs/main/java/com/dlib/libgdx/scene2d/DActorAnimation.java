/*
 * Stand-in for the outside com.dlib.libgdx helper library, which no registry serves: a small working
 * replacement with only the members this game calls.
 */
package com.dlib.libgdx.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dlib.libgdx.sprite.DAnimation;

/**
 * An actor that plays a DAnimation, sized by its first frame.
 */
public class DActorAnimation extends Actor {

	DAnimation animation;
	float time;

	public DActorAnimation(DAnimation animation) {
		this.animation = animation;
		TextureRegion first = animation.getKeyFrame(0);
		setSize(first.getRegionWidth(), first.getRegionHeight());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		time += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(animation.getKeyFrame(time), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
