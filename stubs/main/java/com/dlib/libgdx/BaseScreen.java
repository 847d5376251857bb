/*
 * Stand-in for the outside com.dlib.libgdx helper library, which no registry serves: a small working
 * replacement with only the members this game calls.
 */
package com.dlib.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dlib.libgdx.utils.DConfig;

/**
 * A screen that is also its own input processor. show() builds a new stage and batch and calls
 * create(), so a screen shown again is built again; input goes to the stage first, then to the screen.
 */
public abstract class BaseScreen extends InputAdapter implements Screen {

	public DGame game;
	public Stage stage;
	public SpriteBatch batch;

	public BaseScreen(DGame game) {
		this.game = game;
	}

	protected abstract void create();

	protected abstract void update(float delta);

	protected abstract void draw(float delta);

	@Override
	public void show() {
		stage = new Stage(new StretchViewport(DConfig.SCREEN_WIDTH, DConfig.SCREEN_HEIGHT));
		batch = new SpriteBatch();
		create();
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, this));
	}

	@Override
	public void render(float delta) {
		update(delta);
		// update may have moved the game to another screen and freed this one.
		if (game.getScreen() == this) {
			draw(delta);
		}
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
	}
}
