/*
 * Builds and draws a swipe trail as a triangle strip. update rebuilds the vertex list from a point
 * path by calling generate twice, once for each side of the path, and stores the first side's
 * vertex count in batchSize. draw then replays the vertices through an immediate-mode renderer and
 * restarts the strip at batchSize, so the two sides are not joined by extra triangles. tristrip
 * and texcoord are parallel lists: index i of each describes the same vertex.
 */
package FingerSwipe;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class SwipeTriStrip {
	
	// TRIANGLE-STRIP VARIABLES
	Array<MyPoint> texcoord = new Array<MyPoint>();
	Array<MyPoint> tristrip = new Array<MyPoint>();
	Vector2 perp = new Vector2();
	int batchSize;
	
	public float thickness = 30;
	public float endcap = 8.5f;
	
	public Color color = new Color(Color.WHITE);
	
	/**
	 * Renderer with no normals, per-vertex colour and one texture-coordinate set, matching the
	 * color, texCoord and vertex calls made for each vertex in draw.
	 */
	ImmediateModeRenderer20 renderer = new ImmediateModeRenderer20(false, true, 1);
	
	public SwipeTriStrip() {
	}
	
	public void dispose() {
		renderer.dispose();
	}
	
	// DRAW TRIANGLE STRIP
	public void draw (Camera cam) {
		if(tristrip.size > 0) {
			renderer.begin(cam.combined, GL20.GL_TRIANGLE_STRIP);
			
			for (int i=0;i < tristrip.size; i++) {
				// Ending and restarting at batchSize makes the second side its own strip.
				if(i == batchSize) {
					renderer.end();
					renderer.begin(cam.combined, GL20.GL_TRIANGLE_STRIP);
				}
				
				MyPoint point = tristrip.get(i);
				Vector2 tc = texcoord.get(i);
				
				renderer.color(color.r, color.g, color.b, color.a);
				renderer.texCoord(tc.x, 0);
				renderer.vertex(point.x, point.y, 0);
			}
			
			renderer.end();
		}
	}
	
	// GENERATE TRIANGLE STRIP
	private int generate (Array<MyPoint> input, int mult) {
		
		int c = tristrip.size;
		
		// Endcap
		if (endcap <= 0) {
			tristrip.add(input.get(0));
		} else {
			MyPoint p = input.get(0);
			MyPoint p2 = input.get(1);
			// The cap reaches past the first point, away from the second, by endcap times the
			// first segment's length, because p - p2 is not normalized.
			perp.set(p).sub(p2).scl(endcap);
			tristrip.add(new MyPoint(p.x + perp.x, p.y + perp.y));
		}
		texcoord.add(new MyPoint(0,0));
		
		// Line
		for (int i = 1; i < input.size/2; i ++) {
			Vector2 p = input.get(i);
			Vector2 p2 = input.get(i+1);
			perp.set(p).sub(p2).nor();
			// Rotating the unit direction by 90 degrees gives the sideways offset; mult of 1 or -1
			// picks the side.
			perp.set(-perp.y, perp.x);
			perp.scl(thickness / 2);
			perp.scl(mult);
			tristrip.add(new MyPoint(p.x + perp.x, p.y + perp.y));
			texcoord.add(new MyPoint(0,0));
			tristrip.add(new MyPoint(p.x, p.y));
			texcoord.add(new MyPoint(1,0));
		}
		
		for (int i = input.size/2; i < input.size-1; i ++) {
			Vector2 p = input.get(i);
			Vector2 p2 = input.get(i+1);
			perp.set(p).sub(p2).nor();
			perp.set(-perp.y, perp.x);
			// For 10 input points, i = 5 gives 30 * 0.5 = 15, the same as thickness / 2 in the
			// first loop, so the taper starts without a step; i = 8 gives 6.
			float thick = thickness * (1f - (float)i/input.size);
			perp.scl(thick);
			perp.scl(mult);
			tristrip.add(new MyPoint(p.x + perp.x, p.y + perp.y));
			texcoord.add(new MyPoint(0,0));
			tristrip.add(new MyPoint(p.x, p.y));
			texcoord.add(new MyPoint(1,0));
		}
		
		// Endcap
		if (endcap <= 0) {
			tristrip.add(input.get(input.size-1));
		} else {
			Vector2 p = input.get(input.size-2);
			Vector2 p2 = input.get(input.size-1);
			perp.set(p2).sub(p).scl(endcap);
			tristrip.add(new MyPoint(p2.x + perp.x, p2.y + perp.y));
		}
		texcoord.add(new MyPoint(0,0));
		
		// Each call adds 2 * input.size - 2 vertices, for example 18 for 10 points, because the
		// two loops together cover indices 1 to size - 2.
		return tristrip.size - c;
	}
	
	// Update MyPoints of TriStrip
	public void update (Array<MyPoint> input) {
		tristrip.clear();
		texcoord.clear();
		// With fewer than two points both lists stay empty and draw renders nothing; generate
		// needs two points because the endcaps read index 1 and index size - 2.
		if(input.size >= 2) {
			batchSize = generate(input, 1);
			generate(input, -1);
		}
	}
	
	
}
