/*
 * Walks the story path from the menu: the intro shown the first time only, the world map that
 * starts only unlocked levels through the loading and help screens, and the bonus map whose coins
 * add to the balance. worldmap() marks the intro as seen and runs each test's setup before
 * entering, so the map is built from the prepared store.
 */
package com.jallalia.game.ninjahero.screen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.jallalia.game.ninjahero.config.Pref;
import com.jallalia.game.ninjahero.config.Settings;
import com.jallalia.game.ninjahero.obj.ListMission;

public class StoryTest extends Harness {

	/**
	 * From the menu: a tap on the background, then on the story button.
	 */
	void story(MenuScreen menu) {
		// As in GameTest.challenge, the background tap starts the mode buttons sliding in, and 30
		// frames pass before the story button is tapped.
		surface.tap(menu.stage, 360, 1100);
		surface.frames(30);
		tap(menu.story);
	}

	/**
	 * The world map, reached once the intro has been seen, with what the test sets up done first.
	 */
	WorldmapScreen worldmap(Runnable setUp) {
		MenuScreen menu = menu();
		Settings.setIntro();
		setUp.run();
		story(menu);
		return (WorldmapScreen) screen();
	}

	@Test
	public void storyShowsTheIntroTheFirstTimeOnly() {
		story(menu());
		IntroScreen intro = (IntroScreen) screen();
		assertEquals(IntroScreen.class, intro.getClass());
		// The intro needs three taps: after two the same screen is still current.
		surface.tap(intro.stage, 360, 640);
		surface.tap(intro.stage, 360, 640);
		assertSame(intro, screen());
		surface.tap(intro.stage, 360, 640);
		assertTrue(screen() instanceof WorldmapScreen);
		// Back returns to the menu, and since the intro has now been seen, story leads straight to
		// the map.
		surface.back();
		MenuScreen menu = (MenuScreen) screen();
		story(menu);
		assertTrue(screen() instanceof WorldmapScreen);
	}

	@Test
	public void worldMapPlaysOpenLevelsOnly() {
		WorldmapScreen map = worldmap(() -> Pref.setCountSwordmans(0, 7));
		Label mission = (Label) map.rows[6].getChild(2);
		// Row 6's mission label shows the 7 tier-0 swordsmen set up before entry against its goal
		// of 50.
		assertEquals("消灭 50个剑客 -7 / 50 ", mission.getText().toString());
		// Level 1 is still locked, so the tap leaves the map current.
		tap(map.rows[1]);
		assertSame(map, screen());
		tap(map.rows[0]);
		assertTrue(screen() instanceof LoadingGameScreen);
		framesUntil(HelpScreen.class);
		surface.tap(screen().stage, 360, 640);
		surface.tap(screen().stage, 360, 640);
		assertTrue(screen() instanceof GameScreen);
		assertEquals(0, GameScreen.level);
		assertFalse(GameScreen.modeEndless);
		assertTrue(ListMission.isStoryMode);
		assertFalse(LoadingGameScreen.isHelpScreen);
		// Map 1 is unlocked before back; the map screen is built again when it shows, so row 1 now
		// starts level 1.
		Pref.setUnlockMap(1);
		surface.back();
		map = (WorldmapScreen) screen();
		surface.frames(1);
		tap(map.rows[1]);
		framesUntil(GameScreen.class);
		surface.frames(1);
		assertEquals(1, GameScreen.level);
	}

	@Test
	public void bonusMapCoinsAddToTheBalance() {
		// Unlocking the second map is what makes the bonus button visible.
		WorldmapScreen map = worldmap(() -> Pref.setUnlockMap2(1));
		assertTrue(map.btBonus.isVisible());
		int round = ListMission.countBonusMap;
		tap(map.btBonus);
		framesUntil(BonusScreen.class);
		BonusScreen bonus = (BonusScreen) screen();
		surface.frames(60);
		int coins = Pref.getCoin();
		// The last actor on the stage is taken to be a coin; the tap adds BonusScreen.COIN,
		// removes the coin, and finishing the round increments countBonusMap.
		Actor coin = bonus.stage.getActors().peek();
		tap(coin);
		assertEquals(coins + BonusScreen.COIN, Pref.getCoin());
		assertNull(coin.getStage());
		framesUntil(WorldmapScreen.class);
		assertEquals(round + 1, ListMission.countBonusMap);
	}
}
