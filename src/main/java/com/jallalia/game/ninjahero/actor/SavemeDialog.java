/*
 * Builds a dialog panel that starts just below the screen and slides to the vertical centre when
 * show() is called. Its two image buttons forward clicks to the abstract ok() and closeMe()
 * methods. A label on the panel shows Pref.life and is refreshed on every draw. show() also counts
 * one more death in ListMission.countDieInLevel.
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

public abstract class SavemeDialog extends Group {

	Label lbLife;
	public SavemeDialog() {
		Image img = new Image(Assets.atlas.findRegion("saveme"));
		 
		setSize(img.getWidth(), img.getHeight());
		addActor(img);
		
		// Horizontally centred, with y set to minus the panel height so the top edge sits at y = 0
		// and nothing is visible until show() moves it.
		setPosition(DConfig.SCREEN_WIDTH / 2 - getWidth() / 2f, 0 - getHeight());
		Image btOk = new Image(Assets.atlas_save.findRegion("save"));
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
		// Keeps x and eases y to the screen centre over 0.3 s. The counter increments on every
		// call, even if the panel is already shown.
		addAction(Actions.moveTo(getX(), DConfig.SCREEN_HEIGHT / 2 - getHeight() / 2f, 0.3f, Interpolation.pow2));
		ListMission.countDieInLevel ++;

	}
	public void hide(){
		addAction(Actions.moveTo(getX(), 0 - getHeight(), 0.3f, Interpolation.pow2));
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Set after super.draw, so the label drawn in a frame carries the value from the previous
		// frame; a change to Pref.life appears one frame later.
		lbLife.setText(Pref.life +"");
	}
	
	/**
	 * Neither button hides the panel itself; a subclass must call hide() from ok() or closeMe() if
	 * the panel should leave.
	 */
	public abstract void ok();
	public abstract void closeMe();
}
