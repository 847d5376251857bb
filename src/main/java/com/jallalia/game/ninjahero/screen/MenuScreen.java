/*
 * Builds and runs the main menu on the stage inherited from BaseScreen. Tapping the background
 * once slides the story and challenge buttons from off-screen to the centre; each of those buttons
 * disposes the screen and hands control to MainGame. The icon groups open the option dialog, the
 * about dialog, the tutorial or the shop, hiding the blinking tap hint or the other icons while
 * that layer is open. keyDown closes the open layers on Back in a fixed priority, and only exits
 * when none is open. Each frame, draw also checks mission 20's stored state to play a one-time
 * reward banner.
 */
package com.jallalia.game.ninjahero.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jallalia.game.ninjahero.MainGame;
import com.jallalia.game.ninjahero.actor.AboutDialog;
import com.jallalia.game.ninjahero.actor.DailyGift;
import com.jallalia.game.ninjahero.actor.OptionDialog;
import com.jallalia.game.ninjahero.actor.Shop;
import com.jallalia.game.ninjahero.actor.Tutoral;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.Pref;
import com.jallalia.game.ninjahero.config.SPath;
import com.jallalia.game.ninjahero.config.Settings;
import com.jallalia.game.ninjahero.obj.ListMission;
import com.dlib.libgdx.BaseScreen;
import com.dlib.libgdx.DGame;
import com.dlib.libgdx.scene2d.DActorAnimation;
import com.dlib.libgdx.sprite.DAnimation;
import com.dlib.libgdx.utils.ControlMusic;
import com.dlib.libgdx.utils.DConfig;
import com.dlib.libgdx.utils.DUtils;

public class MenuScreen extends BaseScreen {

	Sprite cl;
	TextureAtlas atlasBt;
	Shop shop;
	AboutDialog aboutDialog;
	BitmapFont fnt;
	Label lbCoin;
	Label.LabelStyle lbStyle;

	DailyGift dailyGift;

	ImageButton story, challenge;
	Image bgSelect;
	Image imgCong;
	Image imgGold;

	/**
	 * Set when a background tap has revealed the mode buttons, so further taps do nothing. Only
	 * hideButton clears it, which lets the next tap slide them in again.
	 */
	boolean touch;

	public MenuScreen(DGame game) {
		super(game);
	}

	@Override
	protected void create() {
		MainGame.handle.showStartappBaner(true);
		// Menu music is stopped and then played with looping on, and every game, map and bonus
		// track is stopped, so only menu music plays when this screen is entered from another one.
		ControlMusic.stopMusic(Assets.arrMusic.get(SPath.M_MENU));
		ControlMusic.playMusic(Assets.arrMusic.get(SPath.M_MENU), true);
		ControlMusic.stopMusic(Assets.arrMusic.get(SPath.M_GAME_AFTERNOON));
		ControlMusic.stopMusic(Assets.arrMusic.get(SPath.M_GAME_NIGHT));
		ControlMusic.stopMusic(Assets.arrMusic.get(SPath.M_GAME_MORNING));
		ControlMusic.stopMusic(Assets.arrMusic.get(SPath.M_MAP));
		ControlMusic.stopMusic(Assets.arrMusic.get(SPath.M_BONUS));
		ControlMusic.stopMusic(Assets.arrMusic.get(SPath.M_GAME_ENDLESS));

		touch = false;
		TextureAtlas atlas = (TextureAtlas) Assets.get(SPath.ATLAS_MENU);
		atlasBt = (TextureAtlas) Assets.get(SPath.ATLAS_MENUBT);

		// Created before the tutorial because the tutorial's hide override uses it. It is added to
		// the stage only later, so it draws above the background and buttons.
		touchImg = new TouchImg(atlas);

		Texture texture = (Texture) Assets.get(SPath.BG_MENU);

		// Closing the tutorial brings the tap hint back, since opening the about or option dialog,
		// or pressing Back, manages the hint the same way.
		tutorial = new Tutoral() {
			@Override
			public void hide() {
				MenuScreen.this.touchImg.setVisible(true);
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
			}
		};
		tutorial.setVisible(false);
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Image bg = new Image(texture);
		stage.addActor(bg);
		bg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!touch) {
					touch = true;
					showButton();
					touchImg.setVisible(false);
					ControlMusic.playSound(Assets.arrSound.get(SPath.S_TOUCHMENU), false);
				}

			}
		});

		// The character animation advances every 0.15 s through the atlas regions named "1". It
		// ignores touches, so taps on it reach the background listener instead.
		DAnimation animation = new DAnimation(0.15f, atlas.findRegions("1"));
		DActorAnimation actorAnimation = new DActorAnimation(animation);

		actorAnimation.setPosition(100, 380);
		actorAnimation.setTouchable(Touchable.disabled);
		stage.addActor(actorAnimation);

		// back() undoes what ShopImg's click does: it hides the shop and restores the function
		// icons. keyDown does the same when the shop is open.
		shop = new Shop() {
			@Override
			public void next() {
			}

			@Override
			public void back() {
				hide();
				showFuncButtons();
			}
		};
		stage.addActor(shop);

		Texture cloud = Assets.getTexture(SPath.BG_CLOUD);
		Image cc = new Image(cloud);
		// The cloud overlay covers the background but is not touchable, so Scene2D hit testing
		// skips it and taps still reach the background image.
		cc.setTouchable(Touchable.disabled);
		stage.addActor(cc);

		optionDialog = new OptionDialog();
		aboutDialog = new AboutDialog();

		optionImg = new OptionImg();
		stage.addActor(optionImg);

		aboutImg = new AboutImg();
		stage.addActor(aboutImg);
		// The about and more icons appear only when the platform handle allows them;
		// showFuncButtons applies the same checks when it restores them.
		aboutImg.setVisible(MainGame.handle.isShowInfo());

		shopImg = new ShopImg();
		stage.addActor(shopImg);

		moreImg = new MoreImg();
		stage.addActor(moreImg);
		moreImg.setVisible(MainGame.handle.isShowMore());

		guiImg = new GuiImg();
		stage.addActor(guiImg);

		bgSelect = new Image(Assets.getTexture(SPath.BG_SELECT));
		stage.addActor(bgSelect);
		bgSelect.setVisible(false);

		challenge = DUtils.createImageButton(atlas.findRegion("challenge"), atlas.findRegion("challenge 2"));
		// The challenge button rests just past the left edge (x = -width), and story rests just
		// past the right edge (x = SCREEN_WIDTH). showButton and hideButton move the buttons
		// between these spots and the centre, and keyDown reads story's x to tell which state
		// applies.
		challenge.setPosition(-challenge.getWidth(), 215);
		stage.addActor(challenge);

		story = DUtils.createImageButton(atlas.findRegion("story"), atlas.findRegion("story 2"));
		story.setPosition(DConfig.SCREEN_WIDTH, 650);
		stage.addActor(story);

		story.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_TOUCHMODE), false);
				GameScreen.modeEndless = false;
				// The menu disposes itself before switching. The intro is shown only once, on
				// Android builds that are not test builds; Settings.setIntro records that it has
				// been shown.
				dispose();
				if (!Settings.checkIntro() && DConfig.android && !Settings.version_test) {
					((MainGame) game).showIntro();
					Settings.setIntro();
				} else {
					((MainGame) game).showWorld();
				}

			}
		});
		challenge.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_TOUCHMODE), false);

				// Challenge mode always starts at level 0 in endless mode, with the challenge flag
				// set on ListMission.
				GameScreen.level = 0;
				GameScreen.modeEndless = true;
				dispose();
				((MainGame) game).showLoadingGame(false);
				ListMission.isChallengeMode = true;
			}
		});

		// Stage order sets both draw order and touch priority: actors added later draw on top and
		// are hit first. This is why the dialogs, tutorial, daily gift and banner group are added
		// last.
		stage.addActor(touchImg);

		stage.addActor(optionDialog);

		stage.addActor(aboutDialog);
		stage.addActor(tutorial);

		dailyGift = new DailyGift();
		stage.addActor(dailyGift);

		grComp = new Group();

		imgComplete = new Image(Assets.atlasMiss.findRegion("complete"));
		// The banner group is parked at x = -600, off-screen to the left, and 100 px below the
		// top. It is sized to the "complete" image that sits at its origin.
		grComp.setBounds(-600, DConfig.SCREEN_HEIGHT - 100,

		imgComplete.getWidth(), imgComplete.getHeight());
		imgComplete.setPosition(0, 0);
		grComp.addActor(imgComplete);

		imgCong = new Image(Assets.atlasMiss.findRegion("cong"));
		// The "cong" image sits 50 px left of the group's horizontal centre and 60 px below its
		// origin. The coin label is placed 50 px right of it, and the gold icon at x = 450 on the
		// same row.
		imgCong.setPosition(grComp.getWidth() / 2 - 50, -60);

		grComp.addActor(imgCong);
		fnt = new BitmapFont(Gdx.files.internal("mission/font.fnt"), false);

		lbStyle = new Label.LabelStyle(fnt, fnt.getColor());

		// The label shows the fixed text "2000", the same amount that draw passes to Pref.setCoin
		// when the reward fires.
		lbCoin = new Label("2000", lbStyle);
		lbCoin.setPosition(imgCong.getX() + 50, imgCong.getY());
		grComp.addActor(lbCoin);

		imgGold = new Image(Assets.atlasMiss.findRegion("gold"));
		imgGold.setPosition(450, imgCong.getY());
		grComp.addActor(imgGold);

		stage.addActor(grComp);
	}

	private void showButton() {
		bgSelect.setVisible(true);
		// Both buttons move to x = SCREEN_WIDTH/2 - width/2 and keep their own y, over 0.4 s with
		// an elastic overshoot. For example, a 480-wide screen and a 200-wide button give x = 140.
		story.addAction(Actions.moveTo(DConfig.SCREEN_WIDTH / 2 - story.getWidth() / 2, story.getY(), 0.4f, Interpolation.elasticOut));
		challenge.addAction(Actions.moveTo(DConfig.SCREEN_WIDTH / 2 - challenge.getWidth() / 2, challenge.getY(), 0.4f, Interpolation.elasticOut));
	}

	private void hideButton() {
		// Clearing the flag lets the next background tap call showButton again. The buttons return
		// to their off-screen rest positions.
		touch = false;
		bgSelect.setVisible(false);
		story.addAction(Actions.moveTo(DConfig.SCREEN_WIDTH, story.getY(), 0.4f, Interpolation.elasticOut));
		challenge.addAction(Actions.moveTo(-challenge.getWidth(), challenge.getY(), 0.4f, Interpolation.elasticOut));
	}

	OptionImg optionImg;
	AboutImg aboutImg;
	ShopImg shopImg;
	GuiImg guiImg;
	MoreImg moreImg;
	Group grComp;
	Image imgComplete;

	/**
	 * The tap hint is restored along with the icons. The about and more icons are only made
	 * visible again when the handle's flags allow, matching create.
	 */
	private void showFuncButtons() {
		optionImg.setVisible(true);
		shopImg.setVisible(true);
		guiImg.setVisible(true);
		touchImg.setVisible(true);
		if (MainGame.handle.isShowInfo()) {
			aboutImg.setVisible(true);
		}
		if (MainGame.handle.isShowMore()) {
			moreImg.setVisible(true);
		}
	}

	private void hideFuncButtons() {
		optionImg.setVisible(false);
		shopImg.setVisible(false);
		guiImg.setVisible(false);
		touchImg.setVisible(false);
		aboutImg.setVisible(false);
		moreImg.setVisible(false);
	}

	TouchImg touchImg;

	@Override
	protected void draw(float delta) {
		// The stage acts before drawing so that queued move and rotate actions advance each frame.
		// The empty begin/end pair on batch draws nothing.
		stage.act(delta);
		stage.draw();
		batch.begin();
		batch.end();

		// Mission 20 in state 2 plays the banner: it slides to the horizontal centre in 0.5 s with
		// bounceOut, holds for 0.7 s, then returns to x = -600 in 0.5 s. The state is then written
		// as 1, so the banner plays once and not every frame. For example, a 300-wide region on a
		// 480-wide screen centres at x = 90.
		if (Pref.getMisSuccess(20) == 2) {
			grComp.addAction(Actions.sequence(Actions.moveTo(DConfig.SCREEN_WIDTH / 2 - Assets.atlasMiss.findRegion("complete").getRegionWidth() / 2, grComp.getY(), 0.5f, Interpolation.bounceOut),
					Actions.delay(0.7f), Actions.moveTo(-600, grComp.getY(), 0.5f)));
			Pref.setCoin(2000);
			Pref.setMisSuccess(20, 1);
		}

	}

	OptionDialog optionDialog;

	@Override
	protected void update(float delta) {
	}

	@Override
	public void dispose() {
		// The font and shop are created in create, so they are released here after the base
		// screen's resources.
		super.dispose();
		fnt.dispose();
		shop.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Back closes layers in priority order: any open dialog or the tutorial first, then the
		// slid-in mode buttons, then the daily gift, then the shop. Only when nothing is open does
		// it ask the handle to exit.
		if (keycode == Keys.BACK) {
			if (optionDialog.isVisible() || tutorial.isVisible() || aboutDialog.isVisible()) {
				optionDialog.hide();
				aboutDialog.hide();
				tutorial.setVisible(false);
				touchImg.setVisible(true);
			} else {

				// Story rests at x = SCREEN_WIDTH when hidden, so any x more than 100 px left of
				// that means the buttons are shown or still sliding.
				if (story.getX() < DConfig.SCREEN_WIDTH - 100) {
					hideButton();
					touchImg.setVisible(true);
				} else {
					if (dailyGift.isVisible()) {
						dailyGift.setVisible(false);
						DailyGift.isShow = false;
					} else if (shop.getX() == 0) {
						shop.hide();
						showFuncButtons();
					} else {
						MainGame.handle.procExit();
					}
				}
			}
		}

		// Returns true for every key, so all key presses are reported as handled.
		return true;
	}

	Tutoral tutorial;

	/**
	 * The about icon toggles the about dialog at (460, 120). The tap hint is hidden while the
	 * dialog is open and shown again when it closes.
	 */
	class AboutImg extends Group {

		Image icon = new Image(Assets.getTexture("mapchoice/guanyu.png"));

		public AboutImg() {
			setBounds(460, 120, icon.getWidth(), icon.getHeight());
			addActor(icon);
			icon.setVisible(true);
			addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Gdx.app.log("MenuDebug", "clicked");
					ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
					if (aboutDialog.isVisible()) {
						touchImg.setVisible(true);
						Gdx.app.log("MenuDebug", "hide dialog");
						aboutDialog.hide();
					} else {
						aboutDialog.show();
						Gdx.app.log("MenuDebug", "show dialog");
						touchImg.setVisible(false);
					}
					super.clicked(event, x, y);

				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
				}

			});
		}
	}

	/**
	 * The more icon sits below the about icon at (460, 30). A tap plays a click and calls the
	 * handle's more().
	 */
	class MoreImg extends Group {

		Image icon = new Image(Assets.getTexture("mapchoice/more.png"));

		public MoreImg() {
			setBounds(460, 30, icon.getWidth(), icon.getHeight());
			addActor(icon);
			icon.setVisible(true);
			addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
					MainGame.handle.more();
					super.clicked(event, x, y);

				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
				}

			});
		}
	}

	/**
	 * An animated cup that cycles the "cup" regions every 0.1 s. While pressed, the animation is
	 * swapped for the static "cup1" frame. Clicking only plays a sound.
	 */
	class CupImg extends Group {
		DActorAnimation animation = new DActorAnimation(new DAnimation(0.1f, atlasBt.findRegions("cup")));
		Image cup;

		public CupImg() {
			setBounds(10, 150, animation.getWidth(), animation.getHeight());
			addActor(animation);
			cup = new Image(atlasBt.findRegion("cup1"));
			addActor(cup);
			cup.setVisible(false);
			addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);

					super.clicked(event, x, y);

				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					cup.setVisible(true);
					animation.setVisible(false);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					cup.setVisible(false);
					animation.setVisible(true);
					super.touchUp(event, x, y, pointer, button);
				}

			});
		}
	}

	/**
	 * The tutorial icon at (15, 300) swaps its animation for the static "gui" frame while pressed,
	 * and opens the tutorial on click.
	 */
	class GuiImg extends Group {
		DActorAnimation animation = new DActorAnimation(new DAnimation(0.1f, atlasBt.findRegions("gui1")));
		Image gui;

		public GuiImg() {
			setBounds(15, 300, animation.getWidth(), animation.getHeight());
			addActor(animation);
			gui = new Image(atlasBt.findRegion("gui"));
			addActor(gui);
			gui.setVisible(false);
			addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
					// The hint is brought back by the tutorial's hide override or by Back.
					tutorial.show();
					super.clicked(event, x, y);

				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					gui.setVisible(true);
					animation.setVisible(false);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					gui.setVisible(false);
					animation.setVisible(true);
					super.touchUp(event, x, y, pointer, button);
				}

			});
		}
	}

	/**
	 * The option icon toggles the option dialog. Its gear spins forever, 90 degrees every 0.5 s
	 * around its centre, and is swapped for the "op2" frame while pressed.
	 */
	class OptionImg extends Group {
		Image op1 = new Image(atlasBt.findRegion("op1"));
		Image op2;

		public OptionImg() {
			op1.setOrigin(op1.getWidth() / 2, op1.getHeight() / 2);
			op1.addAction(Actions.forever(Actions.rotateBy(90, 0.5f)));
			addActor(op1);
			op2 = new Image(atlasBt.findRegion("op2"));
			addActor(op2);
			op2.setVisible(false);
			setBounds(25, 10, op1.getWidth(), op1.getHeight());
			addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);

					if (optionDialog.isVisible()) {
						touchImg.setVisible(true);
						optionDialog.hide();
					} else {
						optionDialog.show();
						touchImg.setVisible(false);
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					op1.setVisible(false);
					op2.setVisible(true);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					op2.setVisible(false);
					op1.setVisible(true);
					super.touchUp(event, x, y, pointer, button);
				}

			});

		}
	}

	/**
	 * Clicking the shop icon hides all function icons before opening the shop. Shop.back or the
	 * Back key restores them.
	 */
	class ShopImg extends Group {

		Image icon = new Image(Assets.getTexture("mapchoice/shopp.png"));

		public ShopImg() {
			setBounds(10, 150, icon.getWidth(), icon.getHeight());
			addActor(icon);
			icon.setVisible(true);
			addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Gdx.app.log("MenuDebug", "clicked");
					ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
					hideFuncButtons();
					shop.show();
					super.clicked(event, x, y);

				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
				}

			});
		}
	}

	/**
	 * A blinking "tap" hint made of atlas region "sx" index 3, followed by up to three copies of
	 * region "sx" index 6 drawn to its right. It is not touchable, so taps fall through to the
	 * background.
	 */
	class TouchImg extends Image {

		public TouchImg(TextureAtlas atlas) {
			super(atlas.findRegion("sx", 3));

			frame = atlas.findRegion("sx", 6);
			// The hint is centred horizontally and placed 400 px below the vertical centre of the
			// screen.
			setPosition(DConfig.SCREEN_WIDTH / 2 - getWidth() / 2, DConfig.SCREEN_HEIGHT / 2 - 400);
			setTouchable(Touchable.disabled);

		}

		TextureRegion frame;

		/**
		 * The number of trailing dots drawn this frame, from 0 to 3.
		 */
		int num;

		float time;

		@Override
		public void draw(Batch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			// The timer uses the global frame delta inside draw rather than act. It therefore only
			// advances while the hint is visible and drawn.
			time += Gdx.graphics.getDeltaTime();

			// cycle 0..3 trailing dots every 0.1 seconds
			if (time > 0.1f) {
				time = 0;
				num++;
				if (num > 3) {
					num = 0;
				}
			}

			// The dots are drawn 10, 20 and 30 px past the image's right edge, raised 5 px. With
			// num = 2, only the first two are drawn.
			for (int i = 0; i < num; i++) {
				batch.draw(frame, getRight() + (i + 1) * 10, getY() + 5);
			}

		}
	}

}
