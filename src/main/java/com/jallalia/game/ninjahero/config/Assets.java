/*
 * Holds the game's assets in one AssetManager kept in a static field. load() creates the manager
 * with the resolver from MainGame.handle and queues every path in the four arrays, plus two fonts,
 * a particle effect and a skin. update() is then called each frame until it returns true, and only
 * then are the public atlas, skin, sound and music fields filled. get, getTexture and getProgress
 * go straight to the manager, so load() must run first.
 */
package com.jallalia.game.ninjahero.config;

import java.util.HashMap;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.jallalia.game.ninjahero.MainGame;
import com.dlib.libgdx.utils.ControlMusic;

/**
 * Everything the game draws and plays, loaded once by the loading screen through the handle's
 * resolver.
 */
public class Assets {

	/**
	 * Queued by load(); get and getTexture look them up by the same path strings.
	 */
	static final String[] TEXTURES = { SPath.BG_MENU, SPath.BG_CLOUD, SPath.BG_SELECT, SPath.BG_TUTORIAL1, SPath.BG_TUTORIAL2,
			SPath.BG_ABOUT, "mapchoice/guanyu.png", "mapchoice/more.png", "mapchoice/shopp.png", SPath.BG_SHOP, SPath.BG_Box,
			SPath.BG_GIFT, SPath.BG_11, SPath.BG_21, SPath.BG_31, SPath.BG_41, SPath.IMG_GROUND_1, SPath.IMG_GROUND_2,
			SPath.IMG_GROUND_3, SPath.IMG_GROUND_4, SPath.BONUS_1, SPath.BONUS_2 };
	static final String[] ATLASES = { SPath.ATLAS_MENU, SPath.ATLAS_MENUBT, SPath.ATLAS_SAVE, SPath.ATLAS_CHAR, SPath.ATLAS,
			SPath.ATLAS_NPC1, SPath.ATLAS_NPC2, SPath.ATLAS_OPTION, SPath.ATLAS_HELP, SPath.ATLAS_SHOP, SPath.ATLAS_MISSION,
			SPath.ATLAS_GIFT, SPath.ATLAS_INTRO };
	static final String[] SOUNDS = { SPath.S_CLICK, SPath.S_TOUCHMENU, SPath.S_TOUCHMODE, SPath.S_TOUCHLEVEL, SPath.S_TIENXU,
			SPath.S_SHIELD, SPath.S_CHIENTHANG, SPath.S_CB3, SPath.S_CB5, SPath.S_CB7, SPath.S_SUMOCHET, SPath.S_MAYBANTEN,
			SPath.S_THUNG, SPath.S_NAMDAN, SPath.S_DART, SPath.S_HITMISS, SPath.S_NHANVATDIE };
	static final String[] MUSIC = { SPath.M_MENU, SPath.M_MAP, SPath.M_BONUS, SPath.M_GAME_MORNING, SPath.M_GAME_AFTERNOON,
			SPath.M_GAME_NIGHT, SPath.M_GAME_ENDLESS };

	/**
	 * Set by load(); every other method dereferences it, so calling one before load() throws a
	 * NullPointerException.
	 */
	static AssetManager manager;

	public static TextureAtlas atlas, atlas_save, atlasMiss, atlasGift, atlasShop;
	public static Skin skinShop;
	/**
	 * Keyed by the SPath constants in MUSIC and SOUNDS, and empty until update() first returns
	 * true.
	 */
	public static HashMap<String, Music> arrMusic = new HashMap<String, Music>();
	public static HashMap<String, Sound> arrSound = new HashMap<String, Sound>();

	/**
	 * Queues every asset; update() then loads them a step each frame.
	 */
	public static void load() {
		manager = new AssetManager(MainGame.handle.getResolver());
		for (String path : TEXTURES) manager.load(path, Texture.class);
		for (String path : ATLASES) manager.load(path, TextureAtlas.class);
		for (String path : SOUNDS) manager.load(path, Sound.class);
		for (String path : MUSIC) manager.load(path, Music.class);
		manager.load(SPath.FONT_1, BitmapFont.class);
		manager.load(SPath.FONT_SAVEME, BitmapFont.class);
		manager.load(SPath.PAR_COMBOX, ParticleEffect.class);
		// The shop skin takes its regions from the shop atlas named in the parameter.
		manager.load(SPath.SK_SHOP, Skin.class, new SkinLoader.SkinParameter(SPath.ATLAS_SHOP));
	}

	/**
	 * Loads a step; true once everything is loaded and the shared fields are set.
	 */
	public static boolean update() {
		// Loads for up to one frame's time.
		if (!manager.update(1000 / 60)) {
			// While anything is still queued, none of the fields below are set.
			return false;
		}
		// Reached only once the manager reports that everything is loaded; get would throw for an
		// asset that is not loaded.
		atlas = manager.get(SPath.ATLAS);
		atlas_save = manager.get(SPath.ATLAS_SAVE);
		atlasMiss = manager.get(SPath.ATLAS_MISSION);
		atlasGift = manager.get(SPath.ATLAS_GIFT);
		atlasShop = manager.get(SPath.ATLAS_SHOP);
		skinShop = manager.get(SPath.SK_SHOP);
		// Each call that returns true rewrites the same keys, so calling update() again after
		// loading only replaces the entries with the same objects.
		for (String path : SOUNDS) arrSound.put(path, manager.get(path, Sound.class));
		for (String path : MUSIC) arrMusic.put(path, manager.get(path, Music.class));
		return true;
	}

	public static float getProgress() {
		return manager.getProgress();
	}

	/**
	 * An untyped lookup; callers cast the result, for example to TextureAtlas or BitmapFont.
	 */
	public static Object get(String path) {
		return manager.get(path);
	}

	public static Texture getTexture(String path) {
		return manager.get(path, Texture.class);
	}

	/**
	 * Stops every track and plays this one, looping.
	 */
	public static void playMusic(String path) {
		// Every loaded track is stopped first, so only the new one plays afterwards.
		for (Music music : arrMusic.values()) {
			ControlMusic.stopMusic(music);
		}
		// A path that is not in MUSIC gives null from the map, and that null is passed on to
		// ControlMusic.
		ControlMusic.playMusic(arrMusic.get(path), true);
	}

	public static void dispose() {
		// Frees everything the manager loaded; the static fields still refer to the freed objects
		// afterwards.
		manager.dispose();
	}
}
