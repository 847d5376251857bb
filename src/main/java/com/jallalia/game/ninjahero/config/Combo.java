package com.jallalia.game.ninjahero.config;

/**
 * Hits in a row, and whether the run is stopped so that no combo shows.
 */
public class Combo {
	public static int count;
	public static boolean comboFinish;
}
