/*
 * Declares the operations an implementing class supplies to the game: sound and display flags, a
 * pending buy flag with a way to clear it, exit, ads and toasts, rating, sharing, purchases and a
 * resource file resolver.
 */
package com.jallalia.game.ninjahero.config;

import com.rey.libgdx.ResourceFileHandleResolver;

public interface IHandle {
	
	boolean getSoundOption();
	public boolean isShowInfo();
	public boolean isShowMore();
	public boolean isShowLogo();
	public int getBuyFlag();
	public void clearBuyFlag();
	public void procExit();
	public void showStartAppAds();
	public void showStartappBaner(boolean show);
	public void showToast(String msg, int value);
	public void rate();
	public void more();
	public void shareFacebook();
	public void buyCoin();
	public void buyLife();
	public void buyLife2();
	public void buyMagic();
	public ResourceFileHandleResolver getResolver();
	
}
