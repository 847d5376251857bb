/*
 * Exercises MainActivity's purchase flow against GameInterface, whose doBilling answers at once
 * with the result set by setBillingResult. Each test starts from an empty store. press() clicks a
 * button on the latest dialog and idles the main looper, so callbacks and toasts posted there have
 * run before the checks. tearDown restores result 2 for later tests.
 */
package com.meldatra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;

import com.jallalia.game.ninjahero.config.Pref;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	MainActivity activity;

	@Before
	public void setUp() {
		activity = new Surface().activity;
		Pref.PREFERENCES.clear();
		Pref.PREFERENCES.flush();
	}

	@After
	public void tearDown() {
		GameInterface.setBillingResult(2);
	}

	static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void paidBillingGrantsByPayCode() {
		// Result 1 counts as paid: buyCoin first asks for confirmation, and confirming grants
		// 50000 coins and a success toast.
		GameInterface.setBillingResult(1);
		activity.buyCoin();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(50000, Pref.getCoin());
		assertEquals("恭喜您成功获得50000个金币！", ShadowToast.getTextOfLatestToast());
		// buyMagic and buyLife2 bill without a dialog; each grants 5, and the lives are held both
		// in the store and in Pref.life.
		activity.buyMagic();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, Pref.getShield());
		activity.buyLife2();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, Pref.getLife());
		assertEquals(5, Pref.life);
		// Result 3 shows the cancel toast and leaves the shield count unchanged.
		GameInterface.setBillingResult(3);
		activity.buyMagic();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("购买已取消", ShadowToast.getTextOfLatestToast());
		assertEquals(5, Pref.getShield());
	}

	@Test
	public void operatorTwoComparesTheLastThreeCharacters() {
		// Operator 2 matches pay codes by their last three characters, so "ab001" grants lives and
		// "xyz002" coins; under operator 1 the same "ab001" grants nothing, and operator 3 uses
		// named codes.
		CommApp.sim_type = 2;
		activity.purchaseSuccess("ab001");
		assertEquals(5, Pref.getLife());
		activity.purchaseSuccess("xyz002");
		assertEquals(50000, Pref.getCoin());
		CommApp.sim_type = 1;
		activity.purchaseSuccess("ab001");
		assertEquals(5, Pref.getLife());
		CommApp.sim_type = 3;
		activity.purchaseSuccess("TELCOM_SHIELD");
		assertEquals(5, Pref.getShield());
	}

	@Test
	public void buyLifeDialogSetsTheBuyFlag() {
		// The buy flag is 1 while the dialog is open, 2 after a confirmed purchase fails and 3
		// after a cancel; clearBuyFlag resets it between the two attempts.
		activity.buyLife();
		assertEquals(1, activity.getBuyFlag());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(2, activity.getBuyFlag());
		assertEquals("购买没有成功，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Pref.getLife());
		activity.clearBuyFlag();
		activity.buyLife();
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(3, activity.getBuyFlag());
	}

	@Test
	public void operatorComesFromTheSim() {
		CommApp app = (CommApp) RuntimeEnvironment.getApplication();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// Each code is paired with its expected type; "31026" matches no case, so it falls back to
		// 1.
		String[] codes = { "46000", "46002", "46007", "46001", "46006", "46003", "46005", "46011", "31026" };
		int[] types = { 1, 1, 1, 2, 2, 3, 3, 3, 1 };
		for (int i = 0; i < codes.length; i++) {
			shadowOf(telephony).setSimOperator(codes[i]);
			// onCreate is called again after each change because sim_type is read only there.
			app.onCreate();
			assertEquals(codes[i], types[i], CommApp.sim_type);
		}
	}
}
