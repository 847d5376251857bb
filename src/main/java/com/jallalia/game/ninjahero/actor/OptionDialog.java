/*
 * Builds an options panel from the option atlas: a background, two sliders from 0 to 1 in steps of
 * 0.1 and a check box, placed relative to the panel. One listener serves all three controls. It
 * copies the changed value into ControlMusic or DConfig and then calls Settings.save, so each
 * change is written at once. show() loads the values in force into the controls before making the
 * panel visible, and hide() only hides it.
 */
package com.jallalia.game.ninjahero.actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.SPath;
import com.jallalia.game.ninjahero.config.Settings;
import com.dlib.libgdx.utils.ControlMusic;
import com.dlib.libgdx.utils.DConfig;

/**
 * Options panel, hidden until show(): music and sound volume sliders and a vibration box. A change
 * takes effect at once and is saved.
 */
public class OptionDialog extends Group {

	Slider music;
	Slider sound;
	CheckBox vibrateBox;

	public OptionDialog() {
		TextureAtlas atlas = (TextureAtlas) Assets.get(SPath.ATLAS_OPTION);
		Image bg = new Image(atlas.findRegion("bg"));
		addActor(bg);
		// The panel is centred horizontally by the background's width at y 400, and takes the
		// background's size, so the child positions below are relative to it.
		setBounds(DConfig.SCREEN_WIDTH / 2 - bg.getWidth() / 2f, 400, bg.getWidth(), bg.getHeight());

		Slider.SliderStyle sliderStyle = new Slider.SliderStyle(new TextureRegionDrawable(atlas.findRegion("bar")),
				new TextureRegionDrawable(atlas.findRegion("knob")));
		// The range 0 to 1 matches the volumes Settings stores; the 0.1 step snaps a drag to
		// tenths.
		music = new Slider(0, 1, 0.1f, false, sliderStyle);
		music.setBounds(150, 300, 400, 40);
		addActor(music);
		sound = new Slider(0, 1, 0.1f, false, sliderStyle);
		sound.setBounds(150, 200, 400, 40);
		addActor(sound);

		BitmapFont font = (BitmapFont) Assets.get(SPath.FONT_1);
		vibrateBox = new CheckBox("", new CheckBox.CheckBoxStyle(new TextureRegionDrawable(atlas.findRegion("off")),
				new TextureRegionDrawable(atlas.findRegion("on")), font, font.getColor()));
		vibrateBox.setPosition(150, 80);
		addActor(vibrateBox);

		// The actor argument tells which control changed; anything that is neither slider is taken
		// to be the check box.
		ChangeListener listener = new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (actor == music) {
					ControlMusic.volume_music = music.getValue();
					// Only the menu track's volume is changed here; the other tracks in arrMusic
					// are not touched.
					Assets.arrMusic.get(SPath.M_MENU).setVolume(ControlMusic.volume_music);
				} else if (actor == sound) {
					ControlMusic.volume_sound = sound.getValue();
				} else {
					DConfig.vibrateEnable = vibrateBox.isChecked();
				}
				// Runs after every change, including those show() causes, since setValue and
				// setChecked fire change events.
				Settings.save();
			}
		};
		// Hidden until show() is called.
		setVisible(false);
		music.addListener(listener);
		sound.addListener(listener);
		vibrateBox.addListener(listener);
	}

	/**
	 * Opens with the settings in force.
	 */
	public void show() {
		// Each setter fires the listener, so opening the panel writes the same values back through
		// Settings.save.
		music.setValue(ControlMusic.volume_music);
		sound.setValue(ControlMusic.volume_sound);
		vibrateBox.setChecked(DConfig.vibrateEnable);
		setVisible(true);
	}

	public void hide() {
		setVisible(false);
	}
}
