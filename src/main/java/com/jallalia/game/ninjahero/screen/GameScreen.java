/*
 * Plays one run. create() picks music, background and ground by level or the endless set, builds
 * the ninja, labels, combo display, dialogs and shop, and resets the run's counters in Score,
 * Combo and ListMission. Each update() spawns targets in PATTERN order, moves them left and calls
 * reach() for any that gets to the ninja. The touch handlers call hit() for targets under a drag,
 * or for the nearest non-refugee on a tap. When the ninja falls, stopped freezes spawning,
 * movement and input until a save dialog calls goOn() or endRun(). win() and endRun() both run
 * checkMissions(), which updates mission states in Pref from the counters filled during the run.
 */
package com.jallalia.game.ninjahero.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.jallalia.game.ninjahero.MainGame;
import com.jallalia.game.ninjahero.actor.ComboX;
import com.jallalia.game.ninjahero.actor.GameOverEndlessDialog;
import com.jallalia.game.ninjahero.actor.SavemeDialog;
import com.jallalia.game.ninjahero.actor.SavemeDialog2;
import com.jallalia.game.ninjahero.actor.Shop;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.Combo;
import com.jallalia.game.ninjahero.config.Pref;
import com.jallalia.game.ninjahero.config.SPath;
import com.jallalia.game.ninjahero.config.Score;
import com.jallalia.game.ninjahero.config.Settings;
import com.jallalia.game.ninjahero.obj.ListMission;
import com.dlib.libgdx.BaseScreen;
import com.dlib.libgdx.DGame;
import com.dlib.libgdx.scene2d.DActorAnimation;
import com.dlib.libgdx.sprite.DAnimation;
import com.dlib.libgdx.utils.ControlMusic;
import com.dlib.libgdx.utils.DConfig;

import FingerSwipe.MyPoint;
import FingerSwipe.SwipeTriStrip;

/**
 * A run: swordsmen, arrows, crates and refugees come from the right at the ninja. A drag cuts what it
 * crosses, a tap throws a shuriken at the nearest foe. A story level is won once its 10 + level
 * targets have come and gone; an endless run goes on until the ninja falls.
 */
public class GameScreen extends BaseScreen {

	/**
	 * Read in create() and update(); WorldmapScreen.play sets it, with modeEndless false, before
	 * the screen is shown.
	 */
	public static int level;
	public static boolean modeEndless;

	/**
	 * Kind codes; hit() uses them as indexes into KILL_SOUND, which has entries for codes 0 to 2
	 * only.
	 */
	static final int SWORDSMAN = 0, ARROW = 1, CRATE = 2, REFUGEE = 3;
	/**
	 * The order in which targets come, again and again.
	 */
	static final int[] PATTERN = { SWORDSMAN, ARROW, SWORDSMAN, CRATE, REFUGEE };
	static final String[] KILL_SOUND = { SPath.S_SUMOCHET, SPath.S_MAYBANTEN, SPath.S_THUNG };
	/**
	 * The ninja and every target but arrows stand at this y; arrows fly 120 above it.
	 */
	static final float GROUND = 300;

	/**
	 * Kept in spawn order; loops that may remove entries walk it backwards so the indexes stay
	 * valid.
	 */
	Array<Enemy> enemies = new Array<Enemy>();
	/**
	 * The last 10 or fewer drag positions in stage coordinates, which feed the swipe trail.
	 */
	Array<MyPoint> points = new Array<MyPoint>();
	SwipeTriStrip swipe;
	DActorAnimation ninja;
	ComboX comboX;
	SavemeDialog saveme;
	SavemeDialog2 saveme2;
	GameOverEndlessDialog gameOver;
	Shop shop;
	Label lbScore, lbDarts;
	Vector2 touch = new Vector2();
	float time, nextSpawn;
	int spawned;
	/**
	 * stopped freezes movement, spawning and touches after the ninja falls. waitBuy is set while a
	 * purchase is pending with the handle. dragged tells a tap from a swipe, and touchHit records
	 * whether the current touch destroyed anything.
	 */
	boolean stopped, waitBuy, dragged, touchHit;

	public GameScreen(DGame game) {
		super(game);
	}

	@Override
	protected void create() {
		String[] music = { SPath.M_GAME_MORNING, SPath.M_GAME_AFTERNOON, SPath.M_GAME_NIGHT, SPath.M_GAME_ENDLESS };
		String[] backgrounds = { SPath.BG_11, SPath.BG_21, SPath.BG_31, SPath.BG_41 };
		String[] grounds = { SPath.IMG_GROUND_1, SPath.IMG_GROUND_2, SPath.IMG_GROUND_3, SPath.IMG_GROUND_4 };
		// Story levels cycle through sets 0 to 2 (level 4 uses set 1); set 3 is kept for endless
		// runs.
		int set = modeEndless ? 3 : level % 3;
		Assets.playMusic(music[set]);
		stage.addActor(new Image(Assets.getTexture(backgrounds[set])));
		stage.addActor(new Image(Assets.getTexture(grounds[set])));

		ninja = new DActorAnimation(new DAnimation(0.1f, ((TextureAtlas) Assets.get(SPath.ATLAS_CHAR)).findRegions("run")));
		ninja.setPosition(40, GROUND);
		// The origin is at the feet, so the 90-degree turn in reach() lays the ninja down on the
		// spot.
		ninja.setOrigin(ninja.getWidth() / 2f, 0);
		stage.addActor(ninja);

		BitmapFont font = (BitmapFont) Assets.get(SPath.FONT_1);
		Label.LabelStyle style = new Label.LabelStyle(font, font.getColor());
		lbScore = new Label("0", style);
		lbScore.setPosition(30, DConfig.SCREEN_HEIGHT - 60);
		stage.addActor(lbScore);
		lbDarts = new Label("", style);
		lbDarts.setPosition(DConfig.SCREEN_WIDTH - 150, DConfig.SCREEN_HEIGHT - 60);
		stage.addActor(lbDarts);
		if (!modeEndless) {
			ListMission.updateContentMis();
			Label mission = new Label(ListMission.controlTextMission(level), style);
			mission.setPosition(30, DConfig.SCREEN_HEIGHT - 110);
			stage.addActor(mission);
		}

		comboX = new ComboX();
		stage.addActor(comboX);

		// Spends a stored life; goOn() then clears the field and the run resumes.
		saveme = new SavemeDialog() {
			@Override
			public void ok() {
				Pref.addLife(-1);
				hide();
				goOn();
			}

			@Override
			public void closeMe() {
				hide();
				endRun();
			}
		};
		stage.addActor(saveme);

		// Shown when no life is left. ok() asks the handle for a purchase and sets waitBuy;
		// update() acts on the answer later.
		saveme2 = new SavemeDialog2() {
			@Override
			public void ok() {
				MainGame.handle.buyLife();
				waitBuy = true;
			}

			@Override
			public void closeMe() {
				hide();
				endRun();
			}
		};
		stage.addActor(saveme2);

		gameOver = new GameOverEndlessDialog() {
			@Override
			public void menu() {
				dispose();
				((MainGame) game).showMenu();
			}

			@Override
			public void shop() {
				shop.show();
			}

			@Override
			public void replay() {
				dispose();
				((MainGame) game).showGame();
			}
		};
		stage.addActor(gameOver);

		shop = new Shop() {
			@Override
			public void next() {
			}

			@Override
			public void back() {
			}
		};
		stage.addActor(shop);

		swipe = new SwipeTriStrip();
		enemies.clear();
		points.clear();
		time = 0;
		// The first target comes one second into the run.
		nextSpawn = 1;
		spawned = 0;
		stopped = false;
		waitBuy = false;
		// Score, Combo and the ListMission counters are static and outlive the screen, so a replay
		// through showGame must reset them here.
		Score.score = 0;
		Combo.count = 0;
		Combo.comboFinish = false;
		ListMission.countDieInLevel = 0;
		ListMission.countCombo3 = false;
		ListMission.countCombo4 = false;
		ListMission.countCombo5 = false;
		ListMission.countEnemy0 = 0;
		ListMission.isKill = false;
		// Both weapon flags start true; a kill by one weapon clears the other's flag in hit(), so
		// a flag stays true only if every kill used that weapon.
		ListMission.isKillBySword = true;
		ListMission.isKillByShuriken = true;
	}

	@Override
	protected void update(float delta) {
		// The buy dialog has been answered: go on if a life was bought, else the run ends.
		int flag = MainGame.handle.getBuyFlag();
		// Flag values 2 and 3 both close the dialog the same way; whether a life now exists
		// decides between going on and ending.
		if (waitBuy && (flag == 2 || flag == 3)) {
			MainGame.handle.clearBuyFlag();
			waitBuy = false;
			saveme2.hide();
			if (Pref.life > 0) {
				saveme.show();
			} else {
				endRun();
				// Nothing else in this frame runs once the run has ended.
				return;
			}
		}
		// The labels are refreshed before the stopped check, so they stay current while a dialog
		// is open.
		lbScore.setText("" + (int) Score.score);
		lbDarts.setText("" + Settings.number_darts);
		if (stopped) {
			return;
		}
		time += delta;
		// A story level has 10 + level targets, for example 15 on level 5; endless runs ignore
		// this count.
		int total = 10 + level;
		if (time >= nextSpawn && (modeEndless || spawned < total)) {
			// Endless speed rises by 5 a second: 250 at the start, 400 after 30 seconds.
			float speed = modeEndless ? 250 + time * 5 : 250;
			// spawned % 5 walks the pattern, so the sixth target (spawned 5) is a swordsman again.
			Enemy enemy = new Enemy(PATTERN[spawned % PATTERN.length], speed);
			// Index 3 in addActorAt below relies on create() having added the background, the
			// ground and the ninja first, in that order.
			enemies.add(enemy);
			// Above the ground and the ninja, below the labels and dialogs.
			stage.getRoot().addActorAt(3, enemy);
			// The next endless gap is 1.5 - time/60 seconds with a 0.5 floor: 1.0 s at 30 seconds,
			// and 0.5 s from 60 seconds on.
			spawned++;
			// Endless runs come faster as time goes on.
			nextSpawn = time + (modeEndless ? Math.max(0.5f, 1.5f - time / 60f) : 1.5f);
		}
		// The !stopped test ends the loop as soon as reach() fells the ninja, so no other target
		// is handled that frame.
		for (int i = enemies.size - 1; i >= 0 && !stopped; i--) {
			Enemy enemy = enemies.get(i);
			enemy.moveBy(-enemy.speed * delta, 0);
			// A target arrives when its left edge reaches the ninja's right edge.
			if (enemy.getX() <= ninja.getRight()) {
				reach(enemy);
			}
		}
		// The level is won only when every target has spawned and none is left, whether it was cut
		// or arrived.
		if (!modeEndless && !stopped && spawned == total && enemies.size == 0) {
			win();
		}
	}

	/**
	 * A refugee that gets to the ninja is saved; anything else costs a shield, or the ninja falls.
	 */
	void reach(Enemy enemy) {
		remove(enemy);
		// An arriving refugee adds 1 to each of the three refugee counters, which missions 14 to
		// 16 compare with 3, 15 and 30.
		if (enemy.kind == REFUGEE) {
			for (int i = 0; i < 3; i++) {
				Pref.setCountRefugees(i, 1);
			}
			return;
		}
		// Any other arrival breaks the combo, even when a shield takes it.
		Combo.count = 0;
		// With a shield, setShield(-1) is called and the run goes on without a fall.
		if (Pref.getShield() > 0) {
			Pref.setShield(-1);
			ControlMusic.playSound(Assets.arrSound.get(SPath.S_SHIELD), false);
			return;
		}
		ControlMusic.playSound(Assets.arrSound.get(SPath.S_NHANVATDIE), false);
		ninja.setRotation(90);
		stopped = true;
		Combo.comboFinish = true;
		// saveme is used while a life remains, and saveme2 offers to buy one.
		if (Pref.life > 0) {
			saveme.show();
		} else {
			saveme2.show();
		}
	}

	/**
	 * After a life is spent: the field is cleared and the run goes on.
	 */
	void goOn() {
		// The revived ninja starts on an empty field. In a story level the cleared targets are not
		// spawned again, so they still count toward the total and the level can be won on the next
		// frame.
		for (Enemy enemy : enemies) {
			enemy.remove();
		}
		enemies.clear();
		ninja.setRotation(0);
		stopped = false;
		Combo.comboFinish = false;
	}

	/**
	 * Removes the target from the stage and from the list; removeValue compares identity, so only
	 * this instance goes.
	 */
	void remove(Enemy enemy) {
		enemy.remove();
		enemies.removeValue(enemy, true);
	}

	/**
	 * A cut or a shuriken: a refugee is lost, anything else is destroyed and counted.
	 */
	void hit(Enemy enemy, boolean bySword) {
		remove(enemy);
		if (enemy.kind == REFUGEE) {
			ControlMusic.playSound(Assets.arrSound.get(SPath.S_NAMDAN), false);
			return;
		}
		// Only kills set touchHit, so a touch that cuts just a refugee still counts as a miss on
		// release and breaks the combo.
		touchHit = true;
		ControlMusic.playSound(Assets.arrSound.get(KILL_SOUND[enemy.kind]), false);
		Score.score += 10;
		// Each kind has four counters and all of them rise together; missions compare them with
		// four thresholds, such as 50, 100, 200 and 500 for swordsmen.
		for (int i = 0; i < 4; i++) {
			if (enemy.kind == SWORDSMAN) {
				Pref.setCountSwordmans(i, 1);
			} else if (enemy.kind == ARROW) {
				Pref.setCountArrows(i, 1);
			} else {
				Pref.setCountCrate(i, 1);
			}
		}
		if (enemy.kind == SWORDSMAN) {
			ListMission.countEnemy0++;
		}
		ListMission.isKill = true;
		if (bySword) {
			ListMission.isKillByShuriken = false;
		} else {
			ListMission.isKillBySword = false;
		}
		Combo.count++;
		// A combo shows at 3, 5 and 7 hits in a row. countCombo3, countCombo4 and countCombo5 map
		// to those counts in that order, so countCombo4 is set at 5 hits.
		if (Combo.count == 3 || Combo.count == 5 || Combo.count == 7) {
			ComboX.hasCombo = true;
			// |= keeps a flag set for the rest of the run once it is reached.
			ListMission.countCombo3 |= Combo.count == 3;
			ListMission.countCombo4 |= Combo.count == 5;
			ListMission.countCombo5 |= Combo.count == 7;
		}
	}

	void win() {
		ControlMusic.playSound(Assets.arrSound.get(SPath.S_CHIENTHANG), false);
		// Only winning the highest open level unlocks more; replaying an earlier level changes
		// nothing. Level 29 opens nothing further, and levels 9, 19 and 29 each raise the second
		// counter, which mission 27 needs at 3.
		if (level == Pref.getUnlockMap()) {
			if (level < WorldmapScreen.LEVELS - 1) {
				Pref.setUnlockMap(1);
			}
			if (level % 10 == 9) {
				Pref.setUnlockMap2(1);
			}
		}
		checkMissions();
		dispose();
		((MainGame) game).showWorld();
	}

	/**
	 * An endless run sets the score mission flag and keeps the screen up under the game-over
	 * dialog; a story run returns to the map without counting as won.
	 */
	void endRun() {
		if (modeEndless) {
			ListMission.isSubmitScore = true;
			checkMissions();
			gameOver.show();
		} else {
			checkMissions();
			dispose();
			((MainGame) game).showWorld();
		}
	}

	/**
	 * Thresholds by mission: ENEMIES for 0 to 2, SWORDSMEN for 6 to 9, ARROWS for 10 to 13,
	 * REFUGEES for 14 to 16, CRATES for 21 to 24.
	 */
	static final int[] ENEMIES = { 3, 5, 10 }, SWORDSMEN = { 50, 100, 200, 500 }, ARROWS = { 20, 50, 100, 200 },
			REFUGEES = { 3, 15, 30 }, CRATES = { 5, 10, 20, 50 };

	/**
	 * Each mission but the daily one (20) that is still at state 1 moves to state 2 once it holds.
	 */
	void checkMissions() {
		// Uses WorldmapScreen.LEVELS as the number of missions, so the two ranges must stay equal.
		for (int i = 0; i < WorldmapScreen.LEVELS; i++) {
			if (i != 20 && Pref.getMisSuccess(i) == 1 && missionDone(i)) {
				Pref.setMisSuccess(i, 2);
			}
		}
	}

	boolean missionDone(int i) {
		switch (i) {
		case 0: case 1: case 2:
			// Counts swordsmen in this run only, since create() resets countEnemy0; mission 1
			// needs 5 in one run, while missions 6 to 9 read totals from Pref.
			return ListMission.countEnemy0 >= ENEMIES[i];
		case 3:
			return ListMission.countCombo3;
		case 4:
			return ListMission.countCombo4;
		case 5:
			return ListMission.countCombo5;
		case 6: case 7: case 8: case 9:
			return Pref.getSwordmans(i - 6) >= SWORDSMEN[i - 6];
		case 10: case 11: case 12: case 13:
			return Pref.getArrows(i - 10) >= ARROWS[i - 10];
		case 14: case 15: case 16:
			return Pref.getRefugees(i - 14) >= REFUGEES[i - 14];
		case 17:
			return ListMission.isStoryMode;
		case 18:
			return ListMission.isChallengeMode;
		case 19:
			return ListMission.isSubmitScore;
		case 21: case 22: case 23: case 24:
			return Pref.getCrate(i - 21) >= CRATES[i - 21];
		case 25:
			return ListMission.countDieInLevel >= 3;
		case 26:
			return ListMission.isKill && ListMission.isKillByShuriken;
		case 27:
			return Pref.getUnlockMap2() >= 3;
		case 28:
			return !ListMission.isKill;
		default:
			// The default covers mission 29 and also 20, which checkMissions skips: it needs at
			// least one kill and none by shuriken.
			return ListMission.isKill && ListMission.isKillBySword;
		}
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// While stopped, touches return false and are left unhandled here.
		if (stopped) {
			return false;
		}
		// Each touch starts a fresh trail and a fresh hit record.
		points.clear();
		dragged = false;
		touchHit = false;
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (stopped) {
			return false;
		}
		dragged = true;
		stage.screenToStageCoordinates(touch.set(screenX, screenY));
		points.add(new MyPoint(touch.x, touch.y));
		// The trail keeps at most 10 points by dropping the oldest.
		if (points.size > 10) {
			points.removeIndex(0);
		}
		swipe.update(points);
		for (int i = enemies.size - 1; i >= 0; i--) {
			Enemy enemy = enemies.get(i);
			// Only the sampled finger point is tested, against each target's box with the edges
			// included.
			if (touch.x >= enemy.getX() && touch.x <= enemy.getRight() && touch.y >= enemy.getY() && touch.y <= enemy.getTop()) {
				hit(enemy, true);
			}
		}
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (stopped) {
			return false;
		}
		// A tap without a drag, with shurikens left, targets the non-refugee with the smallest x,
		// the one nearest the ninja.
		if (!dragged && Settings.number_darts > 0) {
			Enemy nearest = null;
			for (Enemy enemy : enemies) {
				if (enemy.kind != REFUGEE && (nearest == null || enemy.getX() < nearest.getX())) {
					nearest = enemy;
				}
			}
			if (nearest != null) {
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_DART), false);
				Settings.number_darts--;
				// The stock is lowered and saved before the hit is applied.
				Pref.saveShuriken();
				hit(nearest, false);
			}
		}
		// touchHit comes from hit() during the drag or from the throw above; a touch that
		// destroyed nothing plays the miss sound and resets the combo.
		if (!touchHit) {
			ControlMusic.playSound(Assets.arrSound.get(SPath.S_HITMISS), false);
			Combo.count = 0;
		}
		points.clear();
		// Updating with the empty list clears the drawn trail.
		swipe.update(points);
		return true;
	}

	@Override
	protected void draw(float delta) {
		stage.act(delta);
		stage.draw();
		// Drawn after the stage with the stage's camera, so the trail lies over everything and
		// lines up with the targets.
		swipe.draw(stage.getCamera());
	}

	@Override
	public void dispose() {
		super.dispose();
		swipe.dispose();
		shop.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			dispose();
			if (modeEndless) {
				((MainGame) game).showMenu();
			} else {
				((MainGame) game).showWorld();
			}
		}
		return true;
	}

	/**
	 * What comes at the ninja: its kind, and how fast it comes.
	 */
	class Enemy extends Image {
		int kind;
		float speed;

		Enemy(int kind, float speed) {
			super(region(kind));
			this.kind = kind;
			this.speed = speed;
			// Starts at SCREEN_WIDTH, on the right edge of the screen.
			setPosition(DConfig.SCREEN_WIDTH, GROUND + (kind == ARROW ? 120 : 0));
			// Not touchable: hits come from the screen's own touch handlers by bounds, not from
			// stage events.
			setTouchable(Touchable.disabled);
		}
	}

	/**
	 * Swordsmen and refugees use an "npc" region from two different atlases, while arrows and
	 * crates come from the main atlas; the default also covers any unknown kind.
	 */
	static TextureRegion region(int kind) {
		switch (kind) {
		case SWORDSMAN:
			return ((TextureAtlas) Assets.get(SPath.ATLAS_NPC1)).findRegion("npc");
		case ARROW:
			return Assets.atlas.findRegion("arrow");
		case CRATE:
			return Assets.atlas.findRegion("crate");
		default:
			return ((TextureAtlas) Assets.get(SPath.ATLAS_NPC2)).findRegion("npc");
		}
	}
}
