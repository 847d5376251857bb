/*
 * Draws one line of text with a shared font, applying the actor's scale and its colour times the
 * parent alpha for this call only.
 */
package com.jallalia.game.ninjahero.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/**
 * A line of text drawn with its font at its place, centred in its width, at its scale.
 */
public class Text extends Actor {

	private BitmapFont font;
	private String text = "";

	public Text(float x, float y, float width, BitmapFont font) {
		this.font = font;
		// The height is one font line, so the bounds cover a single line.
		setBounds(x, y, width, font.getLineHeight());
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		// The font is shared, so its scale is saved here and put back after drawing; otherwise
		// this actor's scale would carry over to other text.
		float scaleX = font.getScaleX(), scaleY = font.getScaleY();
		font.getData().setScale(getScaleX(), getScaleY());
		font.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		font.draw(batch, text, getX(), getY(), getWidth(), Align.center, false);
		font.getData().setScale(scaleX, scaleY);
	}
}
