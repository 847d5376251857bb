/*
 * Stand-in for the outside com.dlib.libgdx helper library, which no registry serves: a small working
 * replacement with only the members this game calls.
 */
package com.dlib.libgdx.g2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.utils.Array;

/**
 * Plays effects taken from a pool at one position; a finished effect goes back to the pool, or
 * starts over when the particle is continuous.
 */
public class DParticle {

	ParticleEffectPool pool;
	boolean continuous;
	Array<PooledEffect> effects = new Array<PooledEffect>();
	float x, y;

	public DParticle(ParticleEffectPool pool, boolean continuous) {
		this.pool = pool;
		this.continuous = continuous;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void obtain() {
		PooledEffect effect = pool.obtain();
		effect.setPosition(x, y);
		effects.add(effect);
	}

	public void update(float delta) {
		for (int i = effects.size - 1; i >= 0; i--) {
			PooledEffect effect = effects.get(i);
			effect.update(delta);
			if (effect.isComplete()) {
				if (continuous) {
					effect.reset();
				} else {
					effect.free();
					effects.removeIndex(i);
				}
			}
		}
	}

	public void draw(Batch batch) {
		for (PooledEffect effect : effects) {
			effect.draw(batch);
		}
	}
}
