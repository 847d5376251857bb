/*
 * Checks the menu from a first run onward: loading and the starting stock, the daily mission
 * reward, the sliding mode buttons, the option, about and tutorial dialogs, the shop, the daily
 * gift and what the back key does. Each test builds a fresh MainActivity through Harness. Where
 * the operator matters, CommApp.sim_type is set before the menu is shown or before back is
 * pressed, because what the menu shows and how back exits depend on it.
 */
package com.jallalia.game.ninjahero.screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.os.Looper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.dlib.libgdx.utils.ControlMusic;
import com.dlib.libgdx.utils.DConfig;
import com.jallalia.game.ninjahero.actor.DailyGift;
import com.jallalia.game.ninjahero.config.Pref;
import com.jallalia.game.ninjahero.config.Settings;
import com.meldatra.CommApp;

public class MenuTest extends Harness {

	@Test
	public void firstRunLoadsAndShowsTheMenu() {
		openFirstRun();
		surface.start();
		// Right after start the loading screen is current, and a first run's defaults are already
		// stored: 3000 coins, 50 shurikens and mission 0 in state 1.
		assertTrue(screen() instanceof LoadingScreen);
		assertEquals(3000, Pref.getCoin());
		assertEquals(50, Settings.number_darts);
		assertEquals(50, Pref.getShuriken());
		assertEquals(1, Pref.getMisSuccess(0));
		framesUntil(MenuScreen.class);
		surface.frames(5);
		assertTrue(screen() instanceof MenuScreen);
		// The daily mission of the first day is granted once the menu has drawn.
		assertEquals(5000, Pref.getCoin());
	}

	@Test
	public void dailyMissionGrantsOncePerDay() {
		menu();
		surface.frames(5);
		assertEquals(5000, Pref.getCoin());
		// Next start on another day.
		open();
		// A stored day value that differs from today's makes the next start count as a new day; it
		// grants 2000 coins once (5000 to 7000), and 30 more frames add nothing.
		Pref.PREFERENCES.putInteger("dayms", 400);
		Pref.PREFERENCES.flush();
		MenuScreen menu = showMenu();
		assertEquals(7000, Pref.getCoin());
		surface.frames(30);
		assertEquals(7000, Pref.getCoin());
		assertEquals(1, Pref.getMisSuccess(20));
		assertNotNull(menu);
	}

	@Test
	public void backgroundTapSlidesTheModeButtonsInAndBackOut() {
		MenuScreen menu = menu();
		// The mode buttons wait off screen at x = SCREEN_WIDTH; after the tap and 40 frames each
		// one is centred, within 1 unit.
		assertEquals(DConfig.SCREEN_WIDTH, menu.story.getX(), 0);
		surface.tap(menu.stage, 360, 1100);
		surface.frames(40);
		assertEquals(DConfig.SCREEN_WIDTH / 2 - menu.story.getWidth() / 2, menu.story.getX(), 1);
		assertEquals(DConfig.SCREEN_WIDTH / 2 - menu.challenge.getWidth() / 2, menu.challenge.getX(), 1);
		// Back slides the buttons out again and brings the touch prompt back.
		surface.back();
		surface.frames(40);
		assertEquals(DConfig.SCREEN_WIDTH, menu.story.getX(), 0);
		assertTrue(menu.touchImg.isVisible());
	}

	@Test
	public void optionsChangeIsKeptBySettings() {
		MenuScreen menu = menu();
		tap(menu.optionImg);
		assertTrue(menu.optionDialog.isVisible());
		Slider music = field(menu.optionDialog, "music");
		// A tap at the left end of the music slider turns the music down to 0.
		Vector2 left = music.localToStageCoordinates(new Vector2(10, 20));
		surface.tap(menu.stage, left.x, left.y);
		assertEquals(0f, ControlMusic.volume_music, 0.01f);
		// The volume is overwritten before Settings.load, so the 0 read afterwards can only come
		// from what the slider stored.
		ControlMusic.volume_music = 1f;
		Settings.load();
		assertEquals(0f, ControlMusic.volume_music, 0.01f);
		// The option image toggles the dialog, closing it on a second tap.
		tap(menu.optionImg);
		assertFalse(menu.optionDialog.isVisible());
		// Back closes an open dialog.
		tap(menu.optionImg);
		surface.back();
		assertFalse(menu.optionDialog.isVisible());
		assertTrue(menu.touchImg.isVisible());
	}

	@Test
	public void aboutAndMoreShowOnlyForTheirOperators() {
		open();
		// sim_type is set after open() but before showMenu(), so the menu builds with it; operator
		// 2 hides both About and More.
		CommApp.sim_type = 2;
		MenuScreen menu = showMenu();
		assertFalse(menu.aboutImg.isVisible());
		assertFalse(menu.moreImg.isVisible());
		open();
		CommApp.sim_type = 3;
		menu = showMenu();
		// As in menu(), back closes the daily gift that opens at start, so the About tap is not
		// blocked.
		surface.back();
		assertTrue(menu.moreImg.isVisible());
		tap(menu.aboutImg);
		assertTrue(menu.aboutDialog.isVisible());
		tap(menu.aboutImg);
		assertFalse(menu.aboutDialog.isVisible());
	}

	@Test
	public void tutorialPagesCloseAndBringBackThePrompt() {
		MenuScreen menu = menu();
		tap(menu.guiImg);
		assertTrue(menu.tutorial.isVisible());
		// The tutorial has two pages: the first tap turns the page, and the second closes it.
		surface.tap(menu.stage, 360, 640);
		assertTrue(menu.tutorial.isVisible());
		surface.tap(menu.stage, 360, 640);
		assertFalse(menu.tutorial.isVisible());
		assertTrue(menu.touchImg.isVisible());
	}

	@Test
	public void shopBuysShurikenWithCoinsAndSendsTheRestToBilling() {
		MenuScreen menu = menu();
		tap(menu.shopImg);
		surface.frames(40);
		assertEquals(0, menu.shop.getX(), 0);
		// The weapon pane is scrolled to its end so buy[2] is in reach; updateVisualScroll skips
		// the scroll animation, and one frame lays it out.
		ScrollPane pane = field(menu.shop, "paneWeapon");
		pane.setScrollPercentY(1);
		pane.updateVisualScroll();
		surface.frames(1);
		Button[] buy = field(menu.shop, "btBuy");
		// setCoin adds its argument, so adding 1000 minus the current balance leaves exactly 1000;
		// with 5000 coins it adds -4000.
		Pref.setCoin(1000 - Pref.getCoin());
		// 1000 coins buy 10 shurikens, taking the stock from 50 to 60 and the coins to 0.
		tap(buy[2]);
		assertEquals(60, Pref.getShuriken());
		assertEquals(0, Pref.getCoin());
		// With 0 coins the second tap changes nothing and opens a dialog, whose negative button
		// dismisses it.
		tap(buy[2]);
		assertEquals(60, Pref.getShuriken());
		assertEquals("金币不足", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		pane.setScrollPercentY(0);
		pane.updateVisualScroll();
		surface.frames(1);
		// buy[0] goes to billing, and the default unpaid result ends in the failure toast with no
		// life added.
		tap(buy[0]);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("购买没有成功，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Pref.getLife());
		// The item tab hides the weapon pane and shows the item image.
		tap(field(menu.shop, "btItem"));
		assertFalse(pane.isVisible());
		assertTrue(((Image) field(menu.shop, "item")).isVisible());
		tap(field(menu.shop, "btBack"));
		surface.frames(40);
		assertEquals(-DConfig.SCREEN_WIDTH, menu.shop.getX(), 0);
	}

	@Test
	public void dailyGiftGrantsItsRewardOnce() {
		// startMenu() is used instead of menu(), so the daily gift is still open.
		MenuScreen menu = startMenu();
		assertTrue(menu.dailyGift.isVisible());
		ImageButton[] collect = field(menu.dailyGift, "btCollect");
		tap(collect[0]);
		surface.frames(1);
		// Collecting slot 0 stores 2 lives and marks the slot with state 3, and a second tap on it
		// grants nothing.
		assertEquals(2, Pref.getLife());
		assertEquals(3, Pref.getBtGift(0));
		tap(collect[0]);
		assertEquals(2, Pref.getLife());
		tap(field(menu.dailyGift, "btHide"));
		assertFalse(menu.dailyGift.isVisible());
		assertFalse(DailyGift.isShow);
	}

	@Test
	public void backOnTheBareMenuExitsByOperator() {
		MenuScreen menu = menu();
		// With operator 2, back on the bare menu opens the game's own exit dialog, and its
		// negative button cancels.
		CommApp.sim_type = 2;
		surface.back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出游戏", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		CommApp.sim_type = 1;
		// Operator 1 opens a new dialog, which is the exit prompt from GameInterface.exit;
		// operator 3 opens none, so the latest dialog is unchanged and the menu stays up.
		surface.back();
		assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		CommApp.sim_type = 3;
		surface.back();
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(menu.stage.getRoot().isVisible());
	}
}
