/*
 * Drives endless and story runs with taps, drags and rendered frames, then checks the score,
 * combo, mission counters and stored stock that each event changes. challenge() opens a first-run
 * menu and slides the mode buttons in with a background tap before it enters an endless run.
 * next() then plays frames until a hittable enemy is on the field, so a throw or a drag has a
 * target. Static state such as Score, Combo, ListMission and GameScreen.level is read straight
 * after the actions, and tearDown puts billing back to result 2 because some tests change it.
 */
package com.jallalia.game.ninjahero.screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dlib.libgdx.utils.DConfig;
import com.jallalia.game.ninjahero.actor.ComboX;
import com.jallalia.game.ninjahero.config.Combo;
import com.jallalia.game.ninjahero.config.Pref;
import com.jallalia.game.ninjahero.config.Score;
import com.jallalia.game.ninjahero.config.Settings;
import com.jallalia.game.ninjahero.obj.ListMission;

public class GameTest extends Harness {

	/**
	 * Frames from the start of a run until its first swordsman has reached the ninja, before the arrow does.
	 */
	static final int FIRST_REACHES = 230;

	@After
	public void tearDown() {
		// The billing result is static, so a paid result set by one test would otherwise carry
		// into later tests; 2 is the value doBilling answers with until a test changes it.
		GameInterface.setBillingResult(2);
	}

	/**
	 * The menu's challenge button: an endless run at level 0.
	 */
	GameScreen challenge(Runnable setUp) {
		MenuScreen menu = menu();
		setUp.run();
		// The background tap at (360, 1100) starts the mode buttons sliding in, and the 30 frames
		// let them move before the challenge button is tapped at its current position.
		surface.tap(menu.stage, 360, 1100);
		surface.frames(30);
		tap(menu.challenge);
		// framesUntil gives up after 3000 frames without failing, so a run that never starts shows
		// up as a ClassCastException on the cast below.
		framesUntil(GameScreen.class);
		return (GameScreen) screen();
	}

	/**
	 * Plays until something the ninja can hit has come.
	 */
	GameScreen.Enemy next(GameScreen game) {
		// The enemies are checked before each frame, so an enemy already on the field costs no
		// frame; refugees are passed over, and the first other enemy in list order is returned.
		for (int i = 0; i < 300; i++) {
			for (GameScreen.Enemy enemy : game.enemies) {
				if (enemy.kind != GameScreen.REFUGEE) {
					return enemy;
				}
			}
			surface.frames(1);
		}
		throw new AssertionError("nothing came");
	}

	/**
	 * A tap on an empty spot throws a shuriken.
	 */
	void throwShuriken(GameScreen game) {
		// The throw goes to the nearest foe, as tapThrowsAShurikenAtTheNearestFoe shows, so the
		// tap point never has to be on the enemy.
		surface.tap(game.stage, 360, 1000);
	}

	/**
	 * Indices follow the order in which children were added; the tests rely on gameOver child 1
	 * restarting, child 2 opening the shop and child 3 returning to the menu.
	 */
	void tapChild(Group group, int index) {
		tap(group.getChild(index));
	}

	@Test
	public void challengeDragCutsASwordsman() {
		GameScreen game = challenge(() -> { });
		assertTrue(GameScreen.modeEndless);
		assertEquals(0, GameScreen.level);
		GameScreen.Enemy enemy = next(game);
		assertEquals(GameScreen.SWORDSMAN, enemy.kind);
		float x = enemy.getX() + enemy.getWidth() / 2, y = enemy.getY() + enemy.getHeight() / 2;
		// The drag starts 200 units left of the enemy's centre and reaches it in two moves; the
		// kill is checked only after ACTION_UP, so the cut lands on release and the trail is
		// emptied then.
		surface.touch(game.stage, MotionEvent.ACTION_DOWN, x - 200, y);
		surface.touch(game.stage, MotionEvent.ACTION_MOVE, x - 100, y);
		surface.touch(game.stage, MotionEvent.ACTION_MOVE, x, y);
		assertEquals(2, game.points.size);
		surface.touch(game.stage, MotionEvent.ACTION_UP, x, y);
		assertFalse(game.enemies.contains(enemy, true));
		// A swordsman is worth 10 points and adds one to both the tier-0 swordsman count and
		// ListMission.countEnemy0.
		assertEquals(10, Score.score, 0);
		assertEquals(1, Pref.getSwordmans(0));
		assertEquals(1, ListMission.countEnemy0);
		assertFalse(ListMission.isKillByShuriken);
		assertEquals(0, game.points.size);
	}

	@Test
	public void tapThrowsAShurikenAtTheNearestFoe() {
		GameScreen game = challenge(() -> { });
		GameScreen.Enemy enemy = next(game);
		throwShuriken(game);
		assertFalse(game.enemies.contains(enemy, true));
		// A first run starts with 50 shurikens, so one throw leaves 49 in both
		// Settings.number_darts and the store.
		assertEquals(49, Settings.number_darts);
		assertEquals(49, Pref.getShuriken());
		assertEquals(1, Pref.getSwordmans(0));
		assertFalse(ListMission.isKillBySword);
	}

	@Test
	public void threeHitsRaiseTheComboAndAMissResetsIt() {
		GameScreen game = challenge(() -> { });
		for (int i = 0; i < 3; i++) {
			next(game);
			throwShuriken(game);
		}
		assertEquals(3, Combo.count);
		assertTrue(ListMission.countCombo3);
		// One frame after the third hit the combo flag has been consumed and the x3 label has been
		// given its actions.
		surface.frames(1);
		assertFalse(ComboX.hasCombo);
		assertTrue(((Actor) field(game.comboX, "comboLabelX3")).hasActions());
		// This throw comes without next(), so it finds no target, and the miss sets the count back
		// to 0.
		throwShuriken(game);
		assertEquals(0, Combo.count);
	}

	@Test
	public void fallWithALifeSavesTheRun() {
		// One life stored before the run makes the saveme panel appear rather than saveme2.
		GameScreen game = challenge(() -> Pref.addLife(1));
		// Nothing is thrown, so after FIRST_REACHES frames the first swordsman has reached the
		// ninja and stopped the run.
		surface.frames(FIRST_REACHES);
		assertTrue(game.stopped);
		assertTrue(Combo.comboFinish);
		surface.frames(30);
		tapChild(game.saveme, 1);
		assertEquals(0, Pref.getLife());
		assertFalse(game.stopped);
		// Saving clears the field, so the swordsman that stopped the run cannot stop it again at
		// once.
		assertEquals(0, game.enemies.size);
		assertEquals(1, ListMission.countDieInLevel);
	}

	@Test
	public void fallWithoutLivesOffersToBuyOne() {
		GameScreen game = challenge(() -> { });
		surface.frames(FIRST_REACHES + 30);
		assertTrue(game.stopped);
		tapChild(game.saveme2, 1);
		// Idling the main looper runs the billing callback and the toast posted there before the
		// checks.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		surface.frames(30);
		// With unpaid billing the buy flag ends at 0 and the game-over panel sits vertically
		// centred, within 1 unit.
		assertEquals(0, surface.activity.getBuyFlag());
		assertEquals(DConfig.SCREEN_HEIGHT / 2 - game.gameOver.getHeight() / 2, game.gameOver.getY(), 1);
		// Paid this time: the life bought saves the run.
		tapChild(game.gameOver, 1);
		// screen() is read again so the later taps go to the GameScreen that the restart left
		// current.
		game = (GameScreen) screen();
		GameInterface.setBillingResult(1);
		surface.frames(FIRST_REACHES + 30);
		tapChild(game.saveme2, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		surface.frames(30);
		// A paid purchase stores 5 lives, the same amount as buyLife2 in BillingTest, and saving
		// then spends one.
		assertEquals(5, Pref.getLife());
		tapChild(game.saveme, 1);
		assertEquals(4, Pref.getLife());
		assertFalse(game.stopped);
	}

	@Test
	public void endlessGameOverKeepsTheHighScore() {
		// The stored high score of 5 is below the 10 points of one kill, so the game-over screen
		// must replace it.
		GameScreen game = challenge(() -> Settings.saveHighScore(5));
		next(game);
		throwShuriken(game);
		surface.frames(FIRST_REACHES);
		tapChild(game.saveme2, 2);
		surface.frames(30);
		assertTrue(ListMission.isSubmitScore);
		// Giving up an endless run submits the score and puts mission 19 into state 2.
		assertEquals(2, Pref.getMisSuccess(19));
		assertEquals("10", ((Label) field(game.gameOver, "score")).getText().toString());
		assertEquals(10, Settings.getHighScore());
		tapChild(game.gameOver, 2);
		surface.frames(40);
		// The shop slides to x = 0 within 40 frames, and back slides it off to the left.
		assertEquals(0, game.shop.getX(), 0);
		tap(field(game.shop, "btBack"));
		surface.frames(40);
		assertTrue(game.shop.getX() < 0);
		tapChild(game.gameOver, 1);
		assertFalse(game.stopped);
		assertEquals(0, Score.score, 0);
		surface.frames(FIRST_REACHES);
		tapChild(game.saveme2, 2);
		surface.frames(30);
		// The second run scores 0, and the high score stays at 10, so only a higher score replaces
		// it.
		assertEquals(10, Settings.getHighScore());
		tapChild(game.gameOver, 3);
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void storyLevelWonOpensTheNextOne() {
		MenuScreen menu = menu();
		Settings.setIntro();
		surface.tap(menu.stage, 360, 1100);
		surface.frames(30);
		tap(menu.story);
		tap(((WorldmapScreen) screen()).rows[0]);
		framesUntil(HelpScreen.class);
		surface.tap(screen().stage, 360, 640);
		surface.tap(screen().stage, 360, 640);
		GameScreen game = (GameScreen) screen();
		// At most 1200 frames, ending early once the screen changes; throws happen only while a
		// non-refugee is present, so refugees are never targeted.
		for (int i = 0; i < 1200 && screen() == game; i++) {
			for (GameScreen.Enemy enemy : game.enemies) {
				if (enemy.kind != GameScreen.REFUGEE) {
					throwShuriken(game);
					break;
				}
			}
			surface.frames(1);
		}
		assertTrue(screen() instanceof WorldmapScreen);
		// Winning level 0 unlocks map 1, completes mission 0 with state 2 and moves mission 28 to
		// state 1.
		assertEquals(1, Pref.getUnlockMap());
		assertEquals(2, Pref.getMisSuccess(0));
		assertEquals(2, Pref.getRefugees(0));
		assertEquals(1, Pref.getMisSuccess(28));
	}

	@Test
	public void shieldTakesTheBlow() {
		// One shield absorbs the first swordsman's blow: the shield is spent, the run goes on and
		// only the combo resets.
		GameScreen game = challenge(() -> Pref.setShield(1));
		surface.frames(FIRST_REACHES);
		assertEquals(0, Pref.getShield());
		assertFalse(game.stopped);
		assertEquals(0, Combo.count);
	}
}
