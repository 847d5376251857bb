/*
 * Plain stand-in for the operator's billing SDK, which cannot be had here. It bills nobody:
 * doBilling answers unpaid (result 2) unless a test's own call has set another result.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static int billingResult = 2;

	/**
	 * The SDK's own music setting: on unless set.
	 */
	public static boolean musicEnabled = true;

	/**
	 * For tests only: the result the next billings answer with.
	 */
	public static void setBillingResult(int result) {
		billingResult = result;
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String payCode, String orderId,
			IPayCallback callback) {
		callback.onResult(billingResult, payCode, null);
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void viewMoreGames(Context context) {
	}

	public static void exit(Context context, final GameExitCallback callback) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setMessage("Exit?");
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				callback.onConfirmExit();
			}
		});
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				callback.onCancelExit();
			}
		});
		dialog.show();
	}
}
