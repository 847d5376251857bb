/*
 * The start command's runner (see README): MainActivity under Robolectric with the renderer stand-in,
 * about five seconds of frames, and the game's log printed.
 */
package com.meldatra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Surface surface = new Surface();
		surface.start();
		surface.frames(300);
		System.out.println("Screen shown: " + surface.screen().getClass().getSimpleName());
	}
}
