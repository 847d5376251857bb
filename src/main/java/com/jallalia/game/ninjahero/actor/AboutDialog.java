/*
 * Hidden panel that shows a single about background image; show and hide only toggle its
 * visibility.
 */
package com.jallalia.game.ninjahero.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.SPath;

public class AboutDialog extends Group {
	
	TextureAtlas atlas;
	
	ImageButton btnShare;
	ImageButton btnDownload;
	ImageButton btnInfo;
	Slider music;
	Slider sound;
	CheckBox vibrateBox;
	
	Image imgInfo;
	Texture txInfo;
	
	public AboutDialog() {
		Image bg = new Image(( Texture)Assets.get(SPath.BG_ABOUT));
		addActor(bg);
		
		// The group takes the background's size and sits 200 units above its parent's bottom edge.
		setBounds(0, 200, bg.getWidth(), bg.getHeight());
		setVisible(false);
	}
	
	public void show() {
		setVisible(true);
	}
	
	public void hide() {
		setVisible(false);
	}
}
