/*
 * Stand-in for the outside com.dlib.libgdx helper library, which no registry serves: a small working
 * replacement with only the members this game calls.
 */
package com.dlib.libgdx.utils;

/**
 * Shared game settings: the virtual screen size, and whether music and vibration are on.
 */
public class DConfig {

	public static boolean musicEnable = true;
	public static boolean vibrateEnable = true;
	public static boolean android;
	public static int SCREEN_WIDTH = 720;
	public static int SCREEN_HEIGHT = 1280;

	public static void setSize(int width, int height) {
		SCREEN_WIDTH = width;
		SCREEN_HEIGHT = height;
	}
}
