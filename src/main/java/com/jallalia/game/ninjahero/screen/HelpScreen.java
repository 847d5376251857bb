package com.jallalia.game.ninjahero.screen;

import com.jallalia.game.ninjahero.MainGame;
import com.jallalia.game.ninjahero.config.SPath;
import com.dlib.libgdx.DGame;

/**
 * The help pages, shown like the intro's frames; after the last the game starts.
 */
public class HelpScreen extends IntroScreen {

	public HelpScreen(DGame game) {
		super(game);
	}

	@Override
	protected String atlasPath() {
		return SPath.ATLAS_HELP;
	}

	@Override
	protected void finish() {
		LoadingGameScreen.isHelpScreen = false;
		((MainGame) game).showGame();
	}
}
