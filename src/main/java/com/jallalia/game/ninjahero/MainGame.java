/*
 * Configures the framework in init, loads saved settings and preferences, builds each screen once
 * and starts on a loading screen. The show methods then switch between those same screen
 * instances. The constructor stores the platform handler in a static field, and it must run before
 * init because init reads the handler's sound option.
 */
package com.jallalia.game.ninjahero;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.jallalia.game.ninjahero.actor.DailyGift;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.IHandle;
import com.jallalia.game.ninjahero.config.Pref;
import com.jallalia.game.ninjahero.config.Settings;
import com.jallalia.game.ninjahero.screen.BonusScreen;
import com.jallalia.game.ninjahero.screen.GameScreen;
import com.jallalia.game.ninjahero.screen.HelpScreen;
import com.jallalia.game.ninjahero.screen.IntroScreen;
import com.jallalia.game.ninjahero.screen.LoadingGameScreen;
import com.jallalia.game.ninjahero.screen.LoadingScreen;
import com.jallalia.game.ninjahero.screen.MenuScreen;
import com.jallalia.game.ninjahero.screen.WorldmapScreen;
import com.dlib.libgdx.DGame;
import com.dlib.libgdx.utils.ControlMusic;
import com.dlib.libgdx.utils.DConfig;

public class MainGame extends DGame {
	
	public static IHandle handle; 
	
	Screen 
		worldmap,
		bonus,
		help,
		loadgame;
	
	Screen intro;
	
	Screen gamelogic,  menu;
	
	public MainGame(IHandle handler) {
		
		handle = handler; 
		
	}
	
	@Override
	public void init() {
		DConfig.musicEnable = true;
		DConfig.vibrateEnable = true;
		DConfig.setSize(720, 1280);
		
		Settings.load();
		// When the platform reports sound off, music and sound volumes are both zeroed before any
		// screen is created.
		if(!handle.getSoundOption()) {
			ControlMusic.volume_music = 0f;
			ControlMusic.volume_sound = 0f;
		}
		Pref.load();
		
		gamelogic = new  GameScreen(this);
		menu = new MenuScreen(this);
		worldmap = new WorldmapScreen(this);
		setScreen(new LoadingScreen(this));
		
		bonus = new BonusScreen(this);
		loadgame = new LoadingGameScreen(this);
		help = new HelpScreen(this);
		intro = new IntroScreen(this);
		
		Gdx.input.setCatchBackKey(true);
		// DailyGift's constructor opens the panel only while this flag is true and some gift is
		// collectable.
		DailyGift.isShow = true;
	}
	
	@Override
	public void dispose() {
		super.dispose();
		Assets.dispose();
	}
	
	public void showIntro() {
		setScreen(intro);
	}
	
	/**
	 * The loading screen reads these static flags, so they are set before the switch. This
	 * overload leaves isHelpScreen at whatever value it last had.
	 */
	public void showLoadingGame(boolean bonus) {
		LoadingGameScreen.isBonusScreen = bonus;
		setScreen(loadgame);
	}
	
	public void showLoadingGame(boolean bonus, boolean isHelpscreen) {
		LoadingGameScreen.isBonusScreen = bonus;
		LoadingGameScreen.isHelpScreen = isHelpscreen;
		setScreen(loadgame);
	}
	
	public void showGame() {
		setScreen(gamelogic);
	}
	
	public void showHelp() {
		setScreen(help);
	}
	
	public void showMenu() {
		setScreen(menu);
	}
	
	public void showWorld() {
		setScreen(worldmap);
	}

	public void showBonus() {
		setScreen(bonus);
	}
}
