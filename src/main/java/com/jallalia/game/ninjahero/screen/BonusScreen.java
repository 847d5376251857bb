/*
 * Runs a timed bonus round. create() starts the bonus music and picks one of two backgrounds by
 * whether ListMission.countBonusMap is even. update() adds a tappable coin every half second, and
 * once TIME seconds pass it counts the round and returns to the world map. A tap plays the coin
 * sound, credits COIN through Pref.setCoin and removes that coin.
 */
package com.jallalia.game.ninjahero.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jallalia.game.ninjahero.MainGame;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.Pref;
import com.jallalia.game.ninjahero.config.SPath;
import com.jallalia.game.ninjahero.obj.ListMission;
import com.dlib.libgdx.BaseScreen;
import com.dlib.libgdx.DGame;
import com.dlib.libgdx.utils.ControlMusic;

/**
 * The bonus map: for a few seconds coins appear, and each one tapped is added to the balance.
 */
public class BonusScreen extends BaseScreen {

	public static final float TIME = 10f;
	public static final int COIN = 100;

	float time, nextCoin;
	int coins;

	public BonusScreen(DGame game) {
		super(game);
	}

	@Override
	protected void create() {
		Assets.playMusic(SPath.M_BONUS);
		// The background alternates between visits because countBonusMap goes up after each
		// finished round.
		stage.addActor(new Image(Assets.getTexture(ListMission.countBonusMap % 2 == 0 ? SPath.BONUS_1 : SPath.BONUS_2)));
		time = 0;
		nextCoin = 0;
		coins = 0;
	}

	@Override
	protected void update(float delta) {
		time += delta;
		// Leaving with the back key skips this increment, so the next visit shows the same
		// background.
		if (time > TIME) {
			ListMission.countBonusMap++;
			dispose();
			((MainGame) game).showWorld();
		} else if (time > nextCoin) {
			// A coin every half second, spread over the screen in a fixed pattern.
			nextCoin += 0.5f;
			// nextCoin starts at 0, so the first coin comes on the first frame and about 20 come
			// in all.
			coins++;
			final Image coin = new Image(Assets.atlasMiss.findRegion("gold"));
			// Coin n is placed at x 60 + (173n mod 560), y 300 + (311n mod 700): coin 1 at (233,
			// 611), coin 2 at (406, 922).
			coin.setPosition(60 + coins * 173 % 560, 300 + coins * 311 % 700);
			coin.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					ControlMusic.playSound(Assets.arrSound.get(SPath.S_TIENXU), false);
					Pref.setCoin(COIN);
					coin.remove();
				}
			});
			stage.addActor(coin);
		}
	}

	@Override
	protected void draw(float delta) {
		stage.act(delta);
		stage.draw();
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			dispose();
			((MainGame) game).showWorld();
		}
		return true;
	}
}
