/*
 * Plays the combo celebration: labels slide in, a particle burst starts, a sound plays and the
 * device may vibrate. Other code requests it by setting the static hasCombo flag. act checks that
 * flag every frame and, while Combo.comboFinish is false, calls show with Combo.count and clears
 * the flag, so each request plays once. draw renders the labels first and then the particle on top
 * of them.
 */
package com.jallalia.game.ninjahero.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.Combo;
import com.jallalia.game.ninjahero.config.SPath;
import com.dlib.libgdx.g2d.DParticle;
import com.dlib.libgdx.utils.ControlMusic;
import com.dlib.libgdx.utils.DConfig;

public class ComboX extends Group {
	DParticle particle;
	
	
	Image
		comboLabelX3,
		comboLabelX5,
		comboLabelX7,
		comboLabelX3Alt,
		comboLabelX5Alt,
		comboLabelX7Alt;
	
	/**
	 * Set elsewhere to request an animation; act clears it after playing, and the constructor
	 * resets it.
	 */
	public static boolean hasCombo; 
	
	public ComboX() {
		// The group is full screen width and half its height and is centred, which puts its x at
		// 0, so SCREEN_WIDTH / 2 in show is also the horizontal centre in local coordinates.
		setSize(DConfig.SCREEN_WIDTH,  DConfig.SCREEN_HEIGHT / 2);
		
		setOrigin(getWidth()  / 2f, getHeight() / 2f);
		setPosition(DConfig.SCREEN_WIDTH / 2 - getWidth() / 2f, DConfig.SCREEN_HEIGHT / 2 - getHeight() / 2f);
		comboLabelX3 = new Image(Assets.atlas.findRegion("x3"));
		comboLabelX5 = new Image(Assets.atlas.findRegion("x5"));
		comboLabelX7 = new Image(Assets.atlas.findRegion("x7"));
		
		comboLabelX3Alt = new Image(Assets.atlas.findRegion("x31"));
		comboLabelX5Alt = new Image(Assets.atlas.findRegion("x51"));
		comboLabelX7Alt = new Image(Assets.atlas.findRegion("x71"));
		
		// Main labels wait just off the left edge and the alternate labels just past the right
		// edge, 40 units lower, so each pair enters from opposite sides.
		comboLabelX3.setPosition(-comboLabelX3.getWidth(), getY());
		comboLabelX5.setPosition(-comboLabelX5.getWidth(), getY());
		comboLabelX7.setPosition(-comboLabelX7.getWidth(), getY());
		
		comboLabelX3Alt.setPosition(getWidth(), getY() - 40f);
		comboLabelX5Alt.setPosition(getWidth(), getY() - 40f);
		comboLabelX7Alt.setPosition(getWidth(), getY() - 40f);
		
		// Input passes through this overlay to the actors beneath it.
		setTouchable(Touchable.disabled);
		hasCombo= false;
		
		addActor(comboLabelX3);
		addActor(comboLabelX5);
		addActor(comboLabelX7);
		addActor(comboLabelX3Alt);
		addActor(comboLabelX5Alt);
		addActor(comboLabelX7Alt);
		
		// The pool starts with one effect and holds at most two.
		ParticleEffectPool pool = new ParticleEffectPool((ParticleEffect)Assets.get(SPath.PAR_COMBOX), 1, 2);
		particle = new DParticle(pool, false);
		particle.setPosition(getWidth() / 2f, getY() + getHeight() / 2f);
	}
	
	@Override
	public void act(float delta) {
		particle.update(delta);
		// If comboFinish is true, the flag stays set and the animation plays on a later frame once
		// comboFinish becomes false.
		if (hasCombo && !Combo.comboFinish) {
			show(Combo.count);
			hasCombo = false;
		}
		super.act(delta);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		particle.draw(batch);
	}
	
	/**
	 * Counts 5 and 7 get their own labels, sounds and longer vibration (1000 and 1500 ms). Every
	 * other count, including 3, uses the x3 set and 500 ms.
	 */
	public void show(int count) {
		int vibrateDuration = 500;
		if(count == 5) {
			ControlMusic.playSound(Assets.arrSound.get(SPath.S_CB5), false);
			vibrateDuration = 1000;
			// The main label springs to the centre over 0.5 s while the particle starts at once,
			// holds for 0.5 s, then eases out to the left over 0.7 s. Its alternate label springs
			// in from the right and leaves to the right after 0.3 s; the other two branches repeat
			// this timing.
			comboLabelX5.addAction(Actions.sequence(
					Actions.parallel(
						Actions.moveTo(DConfig.SCREEN_WIDTH / 2 - comboLabelX5.getWidth() / 2f, comboLabelX5.getY(), 0.5f, Interpolation.elastic),
						Actions.run(new Runnable() {
						@Override
						public void run() {
							particle.obtain();
						}
					}))
					,
					Actions.delay(0.5f),
					Actions.moveTo(-comboLabelX5.getWidth(), comboLabelX5.getY(), 0.7f, Interpolation.sine)
					));
			
			comboLabelX5Alt.addAction(
					Actions.sequence(
					Actions.moveTo(DConfig.SCREEN_WIDTH / 2 - comboLabelX5Alt.getWidth() / 2f, comboLabelX5Alt.getY(), 0.5f, Interpolation.elastic),
					Actions.delay(0.5f),
					Actions.moveTo(DConfig.SCREEN_WIDTH , comboLabelX5Alt.getY(), 0.3f, Interpolation.sine)
					));
			
		}else if(count == 7) {
			ControlMusic.playSound(Assets.arrSound.get(SPath.S_CB7), false);
			vibrateDuration = 1500;
			comboLabelX7.addAction(Actions.sequence(
					Actions.parallel(
					Actions.moveTo(DConfig.SCREEN_WIDTH / 2 - comboLabelX7.getWidth() / 2f, comboLabelX7.getY(), 0.5f, Interpolation.elastic),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							particle.obtain();
						}
					}))
					,
					Actions.delay(0.5f),
					Actions.moveTo(-comboLabelX7.getWidth(), comboLabelX7.getY(), 0.7f, Interpolation.sine)
					));
			
			comboLabelX7Alt.addAction(
					Actions.sequence(
					Actions.moveTo(DConfig.SCREEN_WIDTH / 2 - comboLabelX7Alt.getWidth() / 2f, comboLabelX7Alt.getY(), 0.5f, Interpolation.elastic),
					Actions.delay(0.5f),
					Actions.moveTo(DConfig.SCREEN_WIDTH , comboLabelX7Alt.getY(), 0.3f, Interpolation.sine)
					));
		}else{
			ControlMusic.playSound(Assets.arrSound.get(SPath.S_CB3), false);
			comboLabelX3.addAction(Actions.sequence(
					 Actions.parallel(
					Actions.moveTo(DConfig.SCREEN_WIDTH / 2 - comboLabelX3.getWidth() / 2f, comboLabelX3.getY(), 0.5f, Interpolation.elastic),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							particle.obtain();
						}
					}))
					,
					Actions.delay(0.5f),
					Actions.moveTo(-comboLabelX3.getWidth(), comboLabelX3.getY(), 0.7f, Interpolation.sine)
					));
			
			comboLabelX3Alt.addAction(
					Actions.sequence(
					Actions.moveTo(DConfig.SCREEN_WIDTH / 2 - comboLabelX3Alt.getWidth() / 2f, comboLabelX3Alt.getY(), 0.5f, Interpolation.elastic),
					Actions.delay(0.5f),
					Actions.moveTo(DConfig.SCREEN_WIDTH , comboLabelX3Alt.getY(), 0.3f, Interpolation.sine)
					));
		}
		// Vibration is skipped when the global DConfig switch is off.
		if (DConfig.vibrateEnable)
			Gdx.input.vibrate(vibrateDuration);
	}
}
