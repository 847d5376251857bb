package com.meldatra;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The application. It reads the SIM's operator once, which decides billing, More, About and exit.
 */
public class CommApp extends Application {

	/**
	 * 1: 46000, 46002, 46007 and any unknown operator; 2: 46001, 46006; 3: 46003, 46005, 46011.
	 */
	public static int sim_type = 1;

	@Override
	public void onCreate() {
		super.onCreate();
		String operator = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		switch (operator == null ? "" : operator) {
		case "46001":
		case "46006":
			sim_type = 2;
			break;
		case "46003":
		case "46005":
		case "46011":
			sim_type = 3;
			break;
		default:
			sim_type = 1;
			break;
		}
	}
}
