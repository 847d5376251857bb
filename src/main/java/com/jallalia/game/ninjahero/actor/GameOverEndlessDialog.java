/*
 * Game-over panel for endless mode that waits below the screen and slides to the vertical centre
 * when shown. show saves the run's score as a high score, refreshes both labels and animates the
 * panel in. The retry, shop and menu buttons call abstract hooks that a subclass supplies, and
 * each hook is followed by a click sound.
 */
package com.jallalia.game.ninjahero.actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.SPath;
import com.jallalia.game.ninjahero.config.Score;
import com.jallalia.game.ninjahero.config.Settings;
import com.dlib.libgdx.utils.ControlMusic;
import com.dlib.libgdx.utils.DConfig;
import com.dlib.libgdx.utils.DUtils;

public abstract class GameOverEndlessDialog extends Group {
	
	Label highScoreLabel,score;
	
	public GameOverEndlessDialog() {
		
		Image image = new Image(Assets.atlas.findRegion("overendless"));
		setSize(image.getWidth(), image.getHeight());
		addActor(image);
		// Centred horizontally, with its top edge at y = 0, so the panel starts fully below the
		// screen.
		setPosition(DConfig.SCREEN_WIDTH / 2 - getWidth() / 2f, 0 - getHeight());
		
		ImageButton retry = DUtils.createImageButton(Assets.atlas.findRegion("retry"), Assets.atlas.findRegion("retry1"));
		retry.setPosition(350, 50);
		addActor(retry);
		
		ImageButton shop = DUtils.createImageButton(Assets.atlas.findRegion("shop"), Assets.atlas.findRegion("shop1"));
		shop.setPosition(210, 50);
		addActor(shop);
		
		ImageButton menu = DUtils.createImageButton(Assets.atlas.findRegion("menu"), Assets.atlas.findRegion("menu1"));
		menu.setPosition(80, 50);
		addActor(menu);
		
		retry.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Only retry slides the panel away before calling its hook; the menu and shop
				// listeners do not call hide.
				hide();
				replay();
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
			}
		});
		
		menu.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				menu();
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
			}
		});
		
		shop.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				shop();
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
			}
		});
		
		BitmapFont font = (BitmapFont)Assets.get(SPath.FONT_LANDMARK);
		// show replaces both label texts, so these initial values appear only if the panel is seen
		// before show has run.
		highScoreLabel = new Label("0"+Settings.getHighScore(), new Label.LabelStyle(font, font.getColor()));
		highScoreLabel.setPosition(250, 210);
		addActor(highScoreLabel);
		
		score = new Label("100", new Label.LabelStyle(font, font.getColor()));
		score.setPosition(250, 340);
		addActor(score);
	}
	
	public void show() {
		
		// Saving before reading back makes the high score label show the value as it stands after
		// this run's save. The float score is truncated to an int.
		Settings.saveHighScore((int)Score.score);
		
		score.setText(""+(int)Score.score);
		highScoreLabel.setText(""+Settings.getHighScore());
		
		// Moves to the vertical centre over 0.3 s and keeps x; hide reverses this to y = -height.
		addAction(Actions.moveTo(getX(), DConfig.SCREEN_HEIGHT / 2 - getHeight() / 2f, 0.3f, Interpolation.pow2));
	}
	
	public void hide() {
		addAction(Actions.moveTo(getX(), 0 - getHeight(), 0.3f, Interpolation.pow2));
	}
	
	public abstract void menu();
	
	public abstract void shop();
	
	public abstract void replay();

}
