/*
 * Checks stored rules through Pref and GameScreen.checkMissions without playing. setUp clears the
 * store and reloads Pref, so each test starts from first-run values. Covered are the tiered kill
 * counters, the daily-gift slot states derived from a stored start day, and which mission states
 * checkMissions changes.
 */
package com.jallalia.game.ninjahero.screen;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import com.jallalia.game.ninjahero.config.Pref;
import com.jallalia.game.ninjahero.obj.ListMission;

/**
 * The rules the menu, the daily gift and the missions rest on.
 */
public class RulesTest extends Harness {

	@Before
	public void setUp() {
		openFirstRun();
		Pref.load();
	}

	@Test
	public void higherTiersCountOnlyOnceTheLowerMissionIsDoneAndReadsAreCapped() {
		// Counts for tiers above 0 are dropped until missions 6, 11, 14 and 23 reach state 2;
		// after that, each of the four adds of 5 counts, giving 4 x 5 = 20.
		Pref.setCountSwordmans(1, 5);
		Pref.setCountArrows(2, 5);
		Pref.setCountRefugees(1, 5);
		Pref.setCountCrate(3, 5);
		assertEquals(0, Pref.getSwordmans(1) + Pref.getArrows(2) + Pref.getRefugees(1) + Pref.getCrate(3));
		Pref.setMisSuccess(6, 2);
		Pref.setMisSuccess(11, 2);
		Pref.setMisSuccess(14, 2);
		Pref.setMisSuccess(23, 2);
		Pref.setCountSwordmans(1, 5);
		Pref.setCountArrows(2, 5);
		Pref.setCountRefugees(1, 5);
		Pref.setCountCrate(3, 5);
		assertEquals(20, Pref.getSwordmans(1) + Pref.getArrows(2) + Pref.getRefugees(1) + Pref.getCrate(3));
		// Tier-0 reads are capped at 50 even after 60 are added, and a mission state of 4 is not
		// stored, so state 2 stays.
		Pref.setCountSwordmans(0, 60);
		assertEquals(50, Pref.getSwordmans(0));
		Pref.setMisSuccess(6, 4);
		assertEquals(2, Pref.getMisSuccess(6));
	}

	@Test
	public void dailyGiftOpensASlotForEachDaySinceTheFirst() {
		// "DD" is the day of the year, so a start day three days back opens slots 0 to 3 with
		// state 2, keeps slot 1 at its set state 3 and leaves the later slots at 1.
		int today = Integer.parseInt(new SimpleDateFormat("DD").format(new Date()));
		Pref.setDay(today - 3);
		Pref.setBtGift(1, 3);
		Pref.load();
		// On 1 January the count starts again from day 0.
		int open = today == 1 ? 1 : 3;
		for (int i = 0; i < 7; i++) {
			int expected = i == 1 ? 3 : i <= open ? 2 : 1;
			assertEquals("slot " + i, expected, Pref.getBtGift(i));
		}
		// A start day kept from late last year counts again from day 0 of this year.
		Pref.PREFERENCES.clear();
		// A start day of 366 stored with last year's year is counted from day 0 again, so slot 1
		// opens with state 2.
		Pref.setDay(366);
		Pref.setYear(Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - 1);
		Pref.load();
		assertEquals(2, Pref.getBtGift(1));
	}

	@Test
	public void missionsMoveFromStateOneOnlyWhenTheyHold() {
		// checkMissions runs without a game object. Missions in state 1 move to 2 only when they
		// hold, as 0 and 26 do; missions 3 and 20 stay at 1, and state 3 is left alone.
		GameScreen game = new GameScreen(null);
		Pref.setMisSuccess(20, 1);
		Pref.setMisSuccess(25, 3);
		Pref.setMisSuccess(3, 1);
		ListMission.countDieInLevel = 3;
		ListMission.isKill = true;
		ListMission.isKillByShuriken = true;
		ListMission.isKillBySword = false;
		ListMission.countCombo3 = false;
		ListMission.countEnemy0 = 4;
		game.checkMissions();
		assertEquals(2, Pref.getMisSuccess(0));
		assertEquals(1, Pref.getMisSuccess(1));
		assertEquals(1, Pref.getMisSuccess(3));
		assertEquals(1, Pref.getMisSuccess(20));
		assertEquals(3, Pref.getMisSuccess(25));
		assertEquals(2, Pref.getMisSuccess(26));
		assertEquals(1, Pref.getMisSuccess(28));
		assertEquals(1, Pref.getMisSuccess(29));
	}
}
