/*
 * Reads and writes the game's lasting options through Pref.PREFERENCES. load() copies music
 * volume, sound volume and vibration into ControlMusic and DConfig, with 1, 1 and true as the
 * defaults when nothing is stored. save() writes them back and flushes. The other methods each
 * read or set one flag or the high score, and flush after every write.
 */
package com.jallalia.game.ninjahero.config;

import com.dlib.libgdx.utils.ControlMusic;
import com.dlib.libgdx.utils.DConfig;

/**
 * Options, intro, high score and licence, kept in Pref's preferences store.
 */
public class Settings {

	public static boolean version_pro;
	public static boolean version_test = false;
	public static int number_darts;

	public static void load() {
		ControlMusic.volume_music = Pref.PREFERENCES.getFloat("music", 1f);
		ControlMusic.volume_sound = Pref.PREFERENCES.getFloat("sound", 1f);
		DConfig.vibrateEnable = Pref.PREFERENCES.getBoolean("vibrate", true);
	}

	public static void save() {
		Pref.PREFERENCES.putFloat("music", ControlMusic.volume_music);
		Pref.PREFERENCES.putFloat("sound", ControlMusic.volume_sound);
		Pref.PREFERENCES.putBoolean("vibrate", DConfig.vibrateEnable);
		Pref.PREFERENCES.flush();
	}

	public static boolean checkIntro() {
		return Pref.PREFERENCES.getBoolean("intro", false);
	}

	public static void setIntro() {
		Pref.PREFERENCES.putBoolean("intro", true);
		Pref.PREFERENCES.flush();
	}

	public static int getHighScore() {
		// The key is spelled "hightscore"; saveHighScore uses the same spelling, so both must
		// change together.
		return Pref.PREFERENCES.getInteger("hightscore", 0);
	}

	/**
	 * Keeps the higher of the stored score and this one.
	 */
	public static void saveHighScore(int score) {
		// The test is strictly greater: with 120 stored, 150 is written and flushed, and 120
		// writes nothing.
		if (score > getHighScore()) {
			Pref.PREFERENCES.putInteger("hightscore", score);
			Pref.PREFERENCES.flush();
		}
	}

	public static boolean getLicense() {
		return Pref.PREFERENCES.getBoolean("license", false);
	}

	public static void setLicense() {
		Pref.PREFERENCES.putBoolean("license", true);
		Pref.PREFERENCES.flush();
	}
}
