/*
 * Shows loading progress while Assets loads. create() starts Assets.load(), adds the logo when the
 * handle asks for it, and builds a bar from a 1×1 white texture. update() calls Assets.update()
 * each frame and widens the bar by the progress. When loading is done it frees the screen and the
 * texture and shows the menu.
 */
package com.jallalia.game.ninjahero.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jallalia.game.ninjahero.MainGame;
import com.jallalia.game.ninjahero.config.Assets;
import com.dlib.libgdx.BaseScreen;
import com.dlib.libgdx.DGame;
import com.dlib.libgdx.utils.DConfig;

/**
 * The first screen: loads the assets while a bar shows the progress (over the logo where the handle
 * shows one), then shows the menu.
 */
public class LoadingScreen extends BaseScreen {

	Image bar;
	Texture white;

	public LoadingScreen(DGame game) {
		super(game);
	}

	@Override
	protected void create() {
		Assets.load();
		if (MainGame.handle.isShowLogo()) {
			stage.addActor(new Image(new Texture(Gdx.files.internal("logo.png"))));
		}
		// A one-pixel white texture that the Image stretches to any bar size.
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(1, 1, 1, 1);
		pixmap.fill();
		white = new Texture(pixmap);
		// The pixmap is only needed to build the texture.
		pixmap.dispose();
		bar = new Image(white);
		// The bar starts 60 from the left with a width of 0.
		bar.setBounds(60, 200, 0, 30);
		stage.addActor(bar);
	}

	@Override
	protected void update(float delta) {
		if (Assets.update()) {
			Gdx.app.log("LoadingScreen", "assets loaded, showing the menu");
			dispose();
			white.dispose();
			((MainGame) game).showMenu();
		} else {
			// The bar spans the screen minus 60 on each side: with a width of 720 and progress
			// 0.5, it is 300 wide.
			bar.setWidth((DConfig.SCREEN_WIDTH - 120) * Assets.getProgress());
		}
	}

	@Override
	protected void draw(float delta) {
		stage.act(delta);
		stage.draw();
	}
}
