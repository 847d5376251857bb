/*
 * Full-screen daily reward panel with seven slots in rows of three, three and one. Each slot's
 * state is kept in Pref, and draw reads it again every frame: the collect button shows only for
 * state 2 and the collected badge only for state 3. A click that writes state 3 therefore swaps
 * the button for the badge on the next frame. The panel opens at construction only if some slot is
 * collectable and the static isShow flag is true, and the close button hides it and clears that
 * flag.
 */
package com.jallalia.game.ninjahero.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.Pref;
import com.jallalia.game.ninjahero.config.SPath;
import com.dlib.libgdx.utils.DConfig;
import com.dlib.libgdx.utils.DUtils;

public class DailyGift extends Group {
	Image[] collected;
	ImageButton[] btCollect;
	Image bg, table;
	Texture bgTexture;
	ImageButton btHide;
	/**
	 * Shared by all instances: once the player closes the panel, instances built later stay hidden
	 * until something sets it true again, as MainGame.init does.
	 */
	public static boolean isShow;
	public DailyGift() {
		setBounds(0, 0, DConfig.SCREEN_WIDTH, DConfig.SCREEN_HEIGHT);
		bgTexture = (Texture) Assets.get(SPath.BG_GIFT);
		bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg = new Image(bgTexture);
		addActor(bg);
		collected = new Image[7];
		btCollect = new ImageButton[7];
		// posX and posY place the collect buttons, and collectX and collectY place the badges,
		// indexed by slot.
		float[] posX = { 130, 306, 482, 130, 306, 482, 306 };
		float[] posY = { 690, 690, 690, 520, 520, 520, 350 };
		float[] collectX = { 116, 292, 468, 116, 292, 468, 292 };
		float[] collectY = { 730, 730, 730, 570, 570, 570, 390 };
		for (int i = 0; i < 7; i++) {
			btCollect[i] = DUtils.createImageButton(Assets.atlasGift.findRegion("get"), Assets.atlasGift.findRegion("get_up"));
			btCollect[i].setPosition(posX[i], posY[i]);
			btCollect[i].setSize(120, 43);
			collected[i] = new Image(Assets.atlasGift.findRegion("LogGiftGot"));
			collected[i].setPosition(collectX[i], collectY[i]);
			addActor(btCollect[i]);
			addActor(collected[i]);
		}
		btHide = DUtils.createImageButton(Assets.atlasGift.findRegion("x"), Assets.atlasGift.findRegion("x2"));
		btHide.setPosition(520, 980);
		btHide.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				setVisible(false);
				isShow = false;
			}
		});
		addActor(btHide);
		clickCollect();
		setVisible(false);
		checkGift();

	}

	private void checkGift() {
		for (int i = 0; i < 7; i++) {
			// A single slot in state 2 is enough; the loop only ever sets the panel visible and
			// never hides it.
			if (Pref.getBtGift(i) == 2 && isShow) {
				setVisible(true);
			}
		}
	}

	private void clickCollect() {
		// Each slot grants a fixed reward and writes state 3. Slots 0, 2 and 4 call Pref.addLife
		// with 2, 2 and 4, slot 1 calls Pref.setShuriken(20), and slots 3, 5 and 6 call
		// Pref.setShield with 2, 4 and 8.
		btCollect[0].addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Pref.addLife(2);
				Pref.setBtGift(0, 3);
			}
		});
		btCollect[1].addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Pref.setShuriken(20);
				Pref.setBtGift(1, 3);
			}
		});
		btCollect[2].addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Pref.addLife(2);
				Pref.setBtGift(2, 3);
			}
		});
		btCollect[3].addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Pref.setShield(2);
				Pref.setBtGift(3, 3);
			}
		});
		btCollect[4].addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Pref.addLife(4);
				Pref.setBtGift(4, 3);
			}
		});
		btCollect[5].addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Pref.setShield(4);
				Pref.setBtGift(5, 3);
			}
		});
		btCollect[6].addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Pref.setShield(8);
				Pref.setBtGift(6, 3);
			}
		});
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Any state other than 2 or 3 hides both the button and the badge for that slot.
		for (int i = 0; i < 7; i++) {
			if (Pref.getBtGift(i) == 2)
				btCollect[i].setVisible(true);
			else
				btCollect[i].setVisible(false);
			if (Pref.getBtGift(i) == 3) {
				collected[i].setVisible(true);
			} else {
				collected[i].setVisible(false);
			}
		}
		super.draw(batch, parentAlpha);
	}

}
