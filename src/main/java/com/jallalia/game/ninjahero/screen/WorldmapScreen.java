/*
 * Builds the story's level list. create() refreshes the mission text, then makes one row per level
 * with its number, its mission text and a done mark when the mission state is not 1. Only open
 * levels get a click listener. The rows sit in a pane that scrolls only vertically. A tap goes
 * through play(), which sets GameScreen's static level and mode before switching screens; the
 * bonus button appears once Pref.getUnlockMap2() is above 0, and the back key returns to the menu.
 */
package com.jallalia.game.ninjahero.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jallalia.game.ninjahero.MainGame;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.Pref;
import com.jallalia.game.ninjahero.config.SPath;
import com.jallalia.game.ninjahero.obj.ListMission;
import com.dlib.libgdx.BaseScreen;
import com.dlib.libgdx.DGame;
import com.dlib.libgdx.utils.ControlMusic;
import com.dlib.libgdx.utils.DConfig;
import com.dlib.libgdx.utils.DUtils;

/**
 * The story's 30 levels in a scrolling list, each with its mission and progress. Levels up to
 * Pref.getUnlockMap() are open.
 */
public class WorldmapScreen extends BaseScreen {

	/**
	 * GameScreen also uses this as the mission count and to find the last level that can be
	 * unlocked.
	 */
	public static final int LEVELS = 30;

	Group[] rows;
	ImageButton btBonus;

	public WorldmapScreen(DGame game) {
		super(game);
	}

	@Override
	protected void create() {
		Assets.playMusic(SPath.M_MAP);
		stage.addActor(new Image(Assets.getTexture(SPath.BG_SELECT)));

		BitmapFont font = (BitmapFont) Assets.get(SPath.FONT_1);
		Label.LabelStyle style = new Label.LabelStyle(font, font.getColor());
		// The progress counts are read again, so each mission text is current.
		ListMission.updateContentMis();
		rows = new Group[LEVELS];
		Table table = new Table();
		for (int i = 0; i < LEVELS; i++) {
			// Copied into a final local so each listener keeps its own level.
			final int level = i;
			// Levels up to and including the unlock value are open, so a value of 0 opens only the
			// first level.
			boolean open = level <= Pref.getUnlockMap();
			Image bg = new Image(Assets.atlasMiss.findRegion(open ? "level" : "lock"));
			rows[i] = new Group();
			rows[i].setSize(bg.getWidth(), bg.getHeight());
			rows[i].addActor(bg);
			// Numbered from 1: level 0 is labelled "1".
			Label number = new Label("" + (level + 1), style);
			number.setPosition(30, 50);
			rows[i].addActor(number);
			Label mission = new Label(ListMission.controlTextMission(level), style);
			mission.setPosition(110, 50);
			rows[i].addActor(mission);
			// Any state other than 1 shows the mark, including state 2 set by
			// GameScreen.checkMissions.
			if (Pref.getMisSuccess(level) != 1) {
				Image done = new Image(Assets.atlasMiss.findRegion("done"));
				done.setPosition(bg.getWidth() - done.getWidth() - 20, 30);
				rows[i].addActor(done);
			}
			if (open) {
				rows[i].addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						play(level);
					}
				});
			} else {
				// Locked rows take no input.
				rows[i].setTouchable(Touchable.disabled);
			}
			table.add(rows[i]).pad(10, 0, 10, 0);
			table.row();
		}
		ScrollPane pane = new ScrollPane(table);
		// Horizontal scrolling is off and vertical scrolling is on.
		pane.setScrollingDisabled(true, false);
		// The pane runs from y 200 to 50 below the top, leaving room for the bonus button at y 40.
		pane.setBounds(0, 200, DConfig.SCREEN_WIDTH, DConfig.SCREEN_HEIGHT - 250);
		stage.addActor(pane);

		btBonus = DUtils.createImageButton(Assets.atlasMiss.findRegion("bonus"), Assets.atlasMiss.findRegion("bonus2"));
		btBonus.setPosition(DConfig.SCREEN_WIDTH / 2 - btBonus.getWidth() / 2f, 40);
		// Shown once any tenth level has been won, since GameScreen.win raises this value on
		// levels 9, 19 and 29.
		btBonus.setVisible(Pref.getUnlockMap2() > 0);
		btBonus.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_TOUCHLEVEL), false);
				dispose();
				((MainGame) game).showLoadingGame(true);
			}
		});
		stage.addActor(btBonus);
	}

	/**
	 * Plays an open level; the help pages come first while level 0 has never been won.
	 */
	void play(int level) {
		ControlMusic.playSound(Assets.arrSound.get(SPath.S_TOUCHLEVEL), false);
		GameScreen.level = level;
		GameScreen.modeEndless = false;
		ListMission.isStoryMode = true;
		// The screen is freed before the switch; GameScreen reads the level and mode set above in
		// create(). The last argument is true only for level 0 while no other level is open.
		dispose();
		((MainGame) game).showLoadingGame(false, Pref.getUnlockMap() == 0 && level == 0);
	}

	@Override
	protected void update(float delta) {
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
			((MainGame) game).showMenu();
		}
		// Every key is reported as handled.
		return true;
	}
}
