package FingerSwipe;

import com.badlogic.gdx.math.Vector2;

/**
 * A point of the swipe path.
 */
public class MyPoint extends Vector2 {

	public MyPoint(float x, float y) {
		super(x, y);
	}
}
