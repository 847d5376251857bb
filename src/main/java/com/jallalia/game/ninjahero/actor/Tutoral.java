/*
 * Shows a two-page full-screen tutorial over the game. Tapping page one swaps to page two. Tapping
 * page two hides the whole group and then calls the abstract hide(). show() resets to page one and
 * makes the group visible again.
 */
package com.jallalia.game.ninjahero.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.SPath;
import com.dlib.libgdx.utils.ControlMusic;
import com.dlib.libgdx.utils.DConfig;

public abstract class Tutoral extends Group {

	private Texture txtTut1;
	private Image tut1;
	private Texture txtTut2;
	private Image tut2;

	public Tutoral() {
		// Covers the entire screen so both page images, and their click listeners, receive every
		// tap.
		setBounds(0, 0, DConfig.SCREEN_WIDTH, DConfig.SCREEN_HEIGHT);
		txtTut1 = (Texture) Assets.get(SPath.BG_TUTORIAL1);
		tut1 = new Image(txtTut1);
		this.addActor(tut1);
		tut1.setVisible(true);
		txtTut2 = (Texture) Assets.get(SPath.BG_TUTORIAL2);
		tut2 = new Image(txtTut2);
		// tut2 is added after tut1, so it draws above tut1 whenever both are visible.
		this.addActor(tut2);

		tut1.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				tut2.setVisible(true);
				tut1.setVisible(false);
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
			}

		});
		tut2.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Hides the group before the subclass's hide() runs, so that callback sees the
				// tutorial already invisible.
				Tutoral.this.setVisible(false);
				Tutoral.this.hide();
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
			}

		});
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	public abstract void hide();

	/**
	 * The constructor never hides tut2, so calling show() is what sets the start state with only
	 * page one visible.
	 */
	public void show() {
		tut1.setVisible(true);
		tut2.setVisible(false);
		this.setVisible(true);
	}
}
