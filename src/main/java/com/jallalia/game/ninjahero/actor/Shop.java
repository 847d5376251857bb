/*
 * Runs a full-screen shop panel that waits one screen width to the left and slides in with show().
 * A scroll pane lists four purchase rows, each holding a buy button, an icon, a bar, a price and
 * an owned-amount label. Three tab buttons switch between that list and two placeholder images by
 * toggling visibility and setting state. Row clicks either spend coins through Pref or call
 * MainGame.handle purchase methods. Every draw re-reads Pref so the owned amounts and coin total
 * stay current. The two fonts belong to this object and are released by dispose().
 */
package com.jallalia.game.ninjahero.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jallalia.game.ninjahero.MainGame;
import com.jallalia.game.ninjahero.config.Assets;
import com.jallalia.game.ninjahero.config.Pref;
import com.jallalia.game.ninjahero.config.SPath;
import com.dlib.libgdx.scene2d.DActorAnimation;
import com.dlib.libgdx.sprite.DAnimation;
import com.dlib.libgdx.utils.ControlMusic;
import com.dlib.libgdx.utils.DConfig;

public abstract class Shop extends Group {

	DAnimation anim;
	DActorAnimation animActor;

	/**
	 * Sizes every per-row array, but the txtcoin constructor lines, the price texts and the
	 * buttonBuy switch cover only indices 0 to 3, so they must change together with it.
	 */
	private final int SIZE = 4;
	private Button btBack;
	private Button btNext;
	private Button btFreeCoin;
	private Button btWeapon;
	private Button btItem;
	private Button btHero;
	Button btYes;
	Button btNo;
	private BitmapFont font;
	private BitmapFont font2;
	private Text[] txtcoin;
	private Label.LabelStyle lbStyle;
	private Label.LabelStyle lbStyle2;
	private Image bg;
	private Image box;
	private Image title;
	private Image up;
	private Image down;
	private Image item;
	private Image hero;
	private Label lbCoin;
	private Label[] txtAmount;

	public static enum SState {
		WEAPONS, ITEMS, HEROES;
	}

	/**
	 * Records the tab last chosen; the tab listeners set it at the same time as they toggle
	 * visibility.
	 */
	private SState state = SState.WEAPONS;

	public Shop() {
		// These fonts are created here rather than taken from Assets, so this object owns them.
		// The linear filter keeps the 0.8-scaled price text smooth.
		font = new BitmapFont(Gdx.files.internal("shop/so-tien-hien-co-gia-tien.fnt"), Gdx.files.internal("shop/so-tien-hien-co-gia-tien.png"), false);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		font2 = new BitmapFont(Gdx.files.internal("shop/so-item-hien-co.fnt"), Gdx.files.internal("shop/so-item-hien-co.png"), false);
		font2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		lbStyle = new Label.LabelStyle(font, getColor());
		lbStyle2 = new Label.LabelStyle(font2, getColor());

		// Starts off-screen to the left; show() moves it to (0, 0) and hide() returns it here.
		setPosition(-DConfig.SCREEN_WIDTH, 0);
		Texture bgTexture = (Texture) Assets.get(SPath.BG_SHOP);
		bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg = new Image(bgTexture);
		// The group takes the background's size. The item and hero overlays and the scroll pane
		// read getWidth(), so this must come before them.
		setSize(bg.getWidth(), bg.getHeight());
		addActor(bg);

		Texture texture = (Texture) Assets.get(SPath.BG_Box);
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		box = new Image(texture);
		box.setSize(texture.getWidth(), texture.getHeight());
		// Centred horizontally with its bottom edge at y = 200. The list rows and pane bounds are
		// derived from this box.
		box.setPosition(DConfig.SCREEN_WIDTH / 2 - box.getWidth() / 2f, 200);
		addActor(box);

		title = new Image(Assets.atlasShop.findRegion("titleshop"));
		title.setPosition(DConfig.SCREEN_WIDTH / 2 - title.getWidth() / 2f, DConfig.SCREEN_HEIGHT - title.getHeight() - 65);
		addActor(title);

		up = new Image(Assets.atlasShop.findRegion("len"));
		up.setPosition(DConfig.SCREEN_WIDTH / 2 - up.getWidth() / 2f, 917);
		down = new Image(Assets.atlasShop.findRegion("xuong"));
		down.setPosition(DConfig.SCREEN_WIDTH / 2 - up.getWidth() / 2f, 287);

		// Must run after box is placed, because rows and the scroll pane read box's size and
		// position. It must also run before createButtons, whose buy listeners index btBuy.
		createListWeapon();
		// Added after the scroll pane so the arrows draw on top of it, because scene2d draws
		// children in the order they are added.
		addActor(up);
		addActor(down);

		item = new Image(Assets.atlasShop.findRegion("item-comingsoon"));
		// Uses the box's height and y, shifted 10 px left, but the whole shop's width, so it lines
		// up with the list area where the weapons tab would be.
		item.setBounds(box.getX() - 10, box.getY(), getWidth(), box.getHeight());
		addActor(item);

		hero = new Image(Assets.atlasShop.findRegion("hero-comingsoon"));
		hero.setBounds(box.getX() - 10, box.getY(), getWidth(), box.getHeight());
		addActor(hero);

		// Centred once with its initial width; later setText calls in draw change the digits but
		// not the position.
		lbCoin = new Label(Pref.getCoin() + "", lbStyle);
		lbCoin.setPosition(DConfig.SCREEN_WIDTH / 2 - lbCoin.getWidth() / 2f, DConfig.SCREEN_HEIGHT - lbCoin.getHeight() - 95);
		addActor(lbCoin);

		createButtons();
	
		// Hidden at the end so the opening view matches state WEAPONS: list and arrows shown,
		// placeholders off.
		item.setVisible(false);
		hero.setVisible(false);
	}

	private Button[] btBuy;
	private Group[] groupWeapon;
	private Image[] weapon;
	private Image[] bar;
	private ScrollPane paneWeapon;
	private Table tbWeapon;

	private void createListWeapon() {
		groupWeapon = new Group[SIZE];
		btBuy = new Button[SIZE];
		weapon = new Image[SIZE];
		bar = new Image[SIZE];
		tbWeapon = new Table();
		txtcoin = new Text[SIZE];
		txtAmount = new Label[SIZE];
		// Each price Text is built with its own x offset (260, 260, 270, 240) at y 215, then added
		// to its row.
		txtcoin[0] = new Text(260, 215, 200, font);
		txtcoin[1] = new Text(260, 215, 200, font);
		txtcoin[2] = new Text(270, 215, 200, font);
		txtcoin[3] = new Text(240, 215, 200, font);
		for (int i = 0; i < SIZE; i++) {
			txtcoin[i].setScale(0.8f);
			txtAmount[i] = new Label("", lbStyle2);
			txtAmount[i].setPosition(260, 65);
		}
		// Prices shown are 10, 10, 1000 and 10000. Rows 2 and 3 match the coin thresholds checked
		// in buttonBuy.
		txtcoin[0].setText(String.valueOf(10));
		txtcoin[1].setText(String.valueOf(10));
		txtcoin[2].setText(String.valueOf(1000));
		txtcoin[3].setText(String.valueOf(10000));

		for (int i = 0; i < SIZE; i++) {

			btBuy[i] = new Button(Assets.skinShop, "buy");
			// Right-aligned 50 px from the row's right edge, since each row is as wide as the box.
			btBuy[i].setPosition(box.getWidth() - btBuy[i].getWidth() - 50, 50);
			// Icons are looked up as "weapon1" to "weapon4", one past the zero-based row index.
			weapon[i] = new Image(Assets.atlasShop.findRegion("weapon" + (i + 1)));
			weapon[i].setPosition(50, 50);
			bar[i] = new Image(Assets.atlasShop.findRegion("bar"));
			bar[i].setPosition(0, 0);

			groupWeapon[i] = new Group();
			// Each row is box-wide and 236 px tall. With 10 px padding above and below, four rows
			// take 4 × 256 = 1024 px in the table.
			groupWeapon[i].setSize(box.getWidth(), 236);
			groupWeapon[i].addActor(btBuy[i]);

			groupWeapon[i].addActor(weapon[i]);
			groupWeapon[i].addActor(bar[i]);

			groupWeapon[i].addActor(txtcoin[i]);
			groupWeapon[i].addActor(txtAmount[i]);
			tbWeapon.add(groupWeapon[i]).pad(10, 0, 10, 0);
			tbWeapon.row();
		}
		paneWeapon = new ScrollPane(tbWeapon);
		// Only vertical scrolling is allowed, so rows taller than the pane scroll up and down and
		// never sideways.
		paneWeapon.setScrollingDisabled(true, false);
		// Inset 33 px on each side of the shop width (hence −66), starting 50 px above the box
		// bottom and 120 px shorter than the box.
		paneWeapon.setBounds(box.getX() + 33, box.getY() + 50, getWidth() - 66, box.getHeight() - 120);

		addActor(paneWeapon);
	}

	public void show() {
		Gdx.app.log("Dev", "show");
		// elasticOut over 0.5 s overshoots and springs back to (0, 0). hide() uses a plain 0.3 s
		// fade curve.
		addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.elasticOut));

	}

	public void hide() {
		addAction(Actions.moveTo(-DConfig.SCREEN_WIDTH, 0, 0.3f, Interpolation.fade));
	}

	/**
	 * Frees only the two fonts built in the constructor; textures and atlases come from Assets and
	 * are not released here.
	 */
	public void dispose() {
		font.dispose();
		font2.dispose();
	}

	public abstract void back();

	public abstract void next();

	private void createButtons() {
		btBack = new Button(Assets.skinShop, "back");
		btBack.setPosition(0, 10);
		addActor(btBack);
		btBack.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The subclass's back() runs before the click sound and the slide-out, so it sees
				// the shop still in place.
				Shop.this.back();
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
				hide();
			}
		});

		btNext = new Button(Assets.skinShop, "next");
		btNext.setPosition(DConfig.SCREEN_WIDTH - btNext.getWidth(), 10);
		btNext.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Shop.this.next();
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
				hide();
			}
		});

		btFreeCoin = new Button(Assets.skinShop, "freecoin");
		btFreeCoin.setPosition(DConfig.SCREEN_WIDTH / 2 - btFreeCoin.getWidth() / 2f, 61);
		addActor(btFreeCoin);
		btFreeCoin.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
				
			}
		});

		btWeapon = new Button(Assets.skinShop, "weapon");
		btWeapon.setPosition(70, 940);
		addActor(btWeapon);
		btWeapon.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Each tab listener sets state and shows one content: the weapons tab shows the
				// pane plus arrows, the other two show their placeholder image with the arrows
				// hidden.
				state = SState.WEAPONS;
				paneWeapon.setVisible(true);
				item.setVisible(false);
				hero.setVisible(false);
				up.setVisible(true);
				down.setVisible(true);
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
			}
		});

		btItem = new Button(Assets.skinShop, "item");
		btItem.setPosition(271, 940);
		addActor(btItem);
		btItem.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				state = SState.ITEMS;
				paneWeapon.setVisible(false);
				item.setVisible(true);
				hero.setVisible(false);
				up.setVisible(false);
				down.setVisible(false);
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
			}
		});
		btHero = new Button(Assets.skinShop, "hero");
		btHero.setPosition(470, 940);
		addActor(btHero);
		btHero.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				state = SState.HEROES;
				paneWeapon.setVisible(false);
				item.setVisible(false);
				hero.setVisible(true);
				up.setVisible(false);
				down.setVisible(false);
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
			}
		});
		
		// Runs after createListWeapon has filled btBuy, so each index already has a button to take
		// a listener.
		for(int i=0; i<SIZE; i++){
			buttonBuy(i);		
		}
	}
	/**
	 * i is final so the anonymous listener keeps its own row index and the switch below picks the
	 * action for that row.
	 */
	private void buttonBuy(final int i){ 
		btBuy[i].addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ControlMusic.playSound(Assets.arrSound.get(SPath.S_CLICK), false);
				switch(i){
				case 0:
					MainGame.handle.buyLife2();
					break;
				case 1:
					MainGame.handle.buyMagic();
					break;
				case 2:
					// The check is inclusive, so exactly 1000 coins is enough. For example, 1500
					// coins passes 10 to setShuriken and −1000 to setCoin, while 999 coins goes to
					// buyCoin.
					if(Pref.getCoin() >= 1000){
						Pref.setShuriken(10);
						Pref.setCoin(-1000);	
					}else{
						MainGame.handle.buyCoin();
					}
					break;
				case 3:
					// Same pattern with 100 shuriken for 10000 coins. With fewer coins the request
					// goes to buyCoin and no coins are spent here.
					if(Pref.getCoin() >= 10000){
						Pref.setShuriken(100);
						Pref.setCoin(-10000);	
					}else{
						MainGame.handle.buyCoin();
					}
					break;
				}
			}
		});
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Refreshed each frame from Pref. Rows 2 and 3 both show the shuriken count, and row 1
		// shows the shield count.
		txtAmount[0].setText(""+Pref.getLife());
		txtAmount[1].setText(""+Pref.getShield());
		txtAmount[2].setText(""+Pref.getShuriken());
		txtAmount[3].setText(""+Pref.getShuriken());
		
		// Updates the coin total after any purchase without a callback; the label keeps the
		// position set in the constructor.
		lbCoin.setText(""+Pref.getCoin());
	}
}
