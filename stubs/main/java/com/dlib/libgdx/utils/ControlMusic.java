/*
 * Stand-in for the outside com.dlib.libgdx helper library, which no registry serves: a small working
 * replacement with only the members this game calls.
 */
package com.dlib.libgdx.utils;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Plays music and sounds at the game's music and sound volumes.
 */
public class ControlMusic {

	public static float volume_music = 1f;
	public static float volume_sound = 1f;

	public static void playMusic(Music music, boolean loop) {
		if (DConfig.musicEnable) {
			music.setLooping(loop);
			music.setVolume(volume_music);
			music.play();
		}
	}

	public static void stopMusic(Music music) {
		music.stop();
	}

	public static void playSound(Sound sound, boolean loop) {
		if (loop) {
			sound.loop(volume_sound);
		} else {
			sound.play(volume_sound);
		}
	}
}
