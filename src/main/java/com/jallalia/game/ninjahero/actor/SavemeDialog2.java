/*
 * Works like the first save-me dialog but uses the "saveme2" panel and a "buy" button, both from
 * atlas_save. It starts below the screen, slides to the vertical centre on show(), and slides back
 * on hide(). Clicks go to the abstract ok() and closeMe() methods. The label at (340, 70) mirrors
 * Pref.life on each draw. Each show() call adds one to ListMission.countDieInLevel.
 */
package com.jallalia.game.ninjahero.actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.Pref;
import com.jallalia.game.ninjahero.config.SPath;
import com.jallalia.game.ninjahero.obj.ListMission;
import com.dlib.libgdx.utils.DConfig;

public abstract class SavemeDialog2 extends Group {

	Label lbLife;
	public SavemeDialog2() {
		Image img = new Image(Assets.atlas_save.findRegion("saveme2"));
		 
		setSize(img.getWidth(), img.getHeight());
		addActor(img);
		
		// y = -height places the panel just under the bottom edge, so it starts hidden.
		setPosition(DConfig.SCREEN_WIDTH / 2 - getWidth() / 2f, 0 - getHeight());
		Image btOk = new Image(Assets.atlas_save.findRegion("buy"));
		Image btCancel = new Image(Assets.atlas_save.findRegion("cancel"));
		
		btOk.setPosition(150, 0);
		btCancel.setPosition(320, 0);
		
		addActor(btOk);
		addActor(btCancel);
		
		btOk.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ok();
			}
		});
		
		btCancel.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				closeMe();
			}
		});
		
		BitmapFont font = (BitmapFont) Assets.get(SPath.FONT_SAVEME);
		
		lbLife = new Label("0", new Label.LabelStyle(font, font.getColor()));
		
		lbLife.setPosition(340, 70);
		addActor(lbLife);
		
		
	}
	
	public void show(){
		// Only y changes; 0.3 s with pow2 easing. The death counter is bumped on every call, so a
		// subclass should call show() once per death.
		addAction(Actions.moveTo(getX(), DConfig.SCREEN_HEIGHT / 2 - getHeight() / 2f, 0.3f, Interpolation.pow2));
		ListMission.countDieInLevel ++;
	}
	
	public void hide(){
		addAction(Actions.moveTo(getX(), 0 - getHeight(), 0.3f, Interpolation.pow2));
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Runs after the children are drawn, so the displayed life count lags one frame behind
		// Pref.life.
		lbLife.setText(Pref.life +"");
	}
	
	public abstract void ok();
	/**
	 * Neither button hides the dialog on its own; subclasses decide whether ok() or closeMe()
	 * calls hide().
	 */
	public abstract void closeMe();
}
