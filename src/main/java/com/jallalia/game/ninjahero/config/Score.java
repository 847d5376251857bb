package com.jallalia.game.ninjahero.config;

/**
 * The score of the run being played.
 */
public class Score {
	public static float score;
}
