package com.jallalia.game.ninjahero.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jallalia.game.ninjahero.MainGame;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.SPath;
import com.dlib.libgdx.BaseScreen;
import com.dlib.libgdx.DGame;

/**
 * Shows a loading picture for a moment, then the bonus map, the help pages or the game, as the two
 * flags say.
 */
public class LoadingGameScreen extends BaseScreen {

	public static boolean isBonusScreen, isHelpScreen;

	float time;

	public LoadingGameScreen(DGame game) {
		super(game);
	}

	@Override
	protected void create() {
		time = 0;
		stage.addActor(new Image(Assets.getTexture(SPath.BG_SELECT)));
	}

	@Override
	protected void update(float delta) {
		time += delta;
		if (time > 0.5f) {
			dispose();
			if (isBonusScreen) {
				((MainGame) game).showBonus();
			} else if (isHelpScreen) {
				((MainGame) game).showHelp();
			} else {
				((MainGame) game).showGame();
			}
		}
	}

	@Override
	protected void draw(float delta) {
		stage.act(delta);
		stage.draw();
	}
}
