package com.jallalia.game.ninjahero.screen;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.jallalia.game.ninjahero.MainGame;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.SPath;
import com.dlib.libgdx.BaseScreen;
import com.dlib.libgdx.DGame;
import com.dlib.libgdx.utils.DConfig;

/**
 * The story's intro: the frames of its atlas one after another, a tap moves on; after the last
 * frame, finish().
 */
public class IntroScreen extends BaseScreen {

	Array<TextureAtlas.AtlasRegion> pages;
	Image page;
	int index;

	public IntroScreen(DGame game) {
		super(game);
	}

	protected String atlasPath() {
		return SPath.ATLAS_INTRO;
	}

	/**
	 * Runs after the last page; the intro goes on to the world map.
	 */
	protected void finish() {
		((MainGame) game).showWorld();
	}

	@Override
	protected void create() {
		pages = ((TextureAtlas) Assets.get(atlasPath())).getRegions();
		index = 0;
		page = new Image(pages.get(0));
		page.setSize(DConfig.SCREEN_WIDTH, DConfig.SCREEN_HEIGHT);
		stage.addActor(page);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		index++;
		if (index < pages.size) {
			page.setDrawable(new TextureRegionDrawable(pages.get(index)));
		} else {
			dispose();
			finish();
		}
		return true;
	}

	@Override
	protected void update(float delta) {
	}

	@Override
	protected void draw(float delta) {
		stage.act(delta);
		stage.draw();
	}
}
