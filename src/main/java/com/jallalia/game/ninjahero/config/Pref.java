/*
 * Keeps the game's persistent progress in one libGDX Preferences store: coins, tiered counters,
 * items, lives, map unlocks, mission states and daily gift buttons. load must run first, because
 * it seeds absent keys, copies shuriken and life into the static mirrors Settings.number_darts and
 * life, and then runs the two day checks. Counter getters clamp each tier to a fixed ceiling and
 * the matching setters add to that clamped value, so a raw stored count may exceed its ceiling
 * while reads never do. Mission and gift states share a default of 1, which the day checks move to
 * 2.
 */
package com.jallalia.game.ninjahero.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Setters mostly add their argument to the stored value; all writes flush except setLastDay
 * and setDayCount.
 */
public class Pref {
	
    /**
     * Built when the class is first used, so Gdx.app must already be set; the store name is this
     * config package's name plus the suffix .thanh.
     */
    public static final Preferences PREFERENCES = Gdx.app.getPreferences(Settings.class.getPackage().getName()+".thanh");
    
    public static void load(){
    	setFirstMissions();
    	// setCoin adds to a value that reads 0 when absent, so a new store starts with 3000 coins.
    	if(!PREFERENCES.contains("coin")) setCoin(3000);
    	// Adding 0 only creates the key; for tiers above 0 the setter returns early while that
    	// tier's mission is in state 1, so those keys can stay absent and read as 0.
    	for (int j = 0; j < 4; j++) {
			if(!PREFERENCES.contains("swordman"+j)){
				setCountSwordmans(j, 0);
			}
		}
    	for (int j = 0; j < 4; j++) {
			if(!PREFERENCES.contains("arrow"+j)){
				setCountArrows(j, 0);
			}	
		}
    	for (int j = 0; j < 3; j++) {
			if(!PREFERENCES.contains("refugee"+j)){
				setCountRefugees(j,0);
			}
		}
    	for (int j = 0; j < 4; j++) {
			if(!PREFERENCES.contains("crates"+j)){
				setCountCrate(j, 0);
			}
		}
    	if(!PREFERENCES.contains("santo")) setSantoEffect(0);
    	if(!PREFERENCES.contains("shield")) setShield(0);
    	// getShuriken falls back to 50, so this seeds 50 shurikens rather than 0.
    	if(!PREFERENCES.contains("shuriken")) setShuriken(0);
    	if(!PREFERENCES.contains("unlockmap")) setUnlockMap(0);
    	if(!PREFERENCES.contains("unlockmap2")) setUnlockMap2(0);
    	// addLife also refreshes the static life mirror.
    	if(!PREFERENCES.contains("life")) addLife(0);
    	
    	// Copy the stored values into their static mirrors.
    	Settings.number_darts = getShuriken();
    	life = getLife();
    	checkdayGift();
    	checkdayMis();
	} 

	private static void checkdayMis() {
		// SimpleDateFormat's DD is the day of the year, 1 to 366, not the day of the month.
		DateFormat dfDay = new SimpleDateFormat("DD");
		Date dateCurrent = new Date();
		int dayS = Integer.parseInt(dfDay.format(dateCurrent));
		// The stored day defaults to 0, so the first run always passes; storing today afterwards
		// limits the mission 20 move from state 1 to 2 to once per day change.
		if(dayS != getDayMS()){
			if(getMisSuccess(20) == 1){
				setMisSuccess(20, 2);
			}
			setDayMS(dayS);
		}
	}
    
	private static void setDayMS(int day) {
		PREFERENCES.putInteger("dayms", day);
		PREFERENCES.flush();
	}
	
	private static int getDayMS() {
		return PREFERENCES.getInteger("dayms", 0);
	}

	private static void checkdayGift() {
    	DateFormat dfDay = new SimpleDateFormat("DD");
		Date dateCurrent = new Date();
		int dayS = Integer.parseInt(dfDay.format(dateCurrent));
		DateFormat dfYear = new SimpleDateFormat("yyyy");
		int yearS = Integer.parseInt(dfYear.format(dateCurrent));
		// Both keys are written only when absent, so day holds the day of the year when the gift
		// count started.
		if(!PREFERENCES.contains("day")) setDay(dayS);
		if(!PREFERENCES.contains("year")) setYear(yearS);
		// On 1 January, or on the first start in a later year, the start day resets to 0, so
		// 1 January opens buttons 0 and 1.
		if(dayS == 1 || yearS != getYear()) {
			if(getDay() != 1) {
				setDay(0);
				setYear(yearS);
			}
		}
		// Example: start day 100 and today 103 give 3, so buttons 0 to 3 are opened; a negative
		// value opens none.
		int totalOpenbtn = dayS - getDay();
		
		for (int i = 0; i < 7; i++) {
			if(totalOpenbtn >= i){
				// Only buttons still in state 1 change; any other state is kept.
				if(getBtGift(i) == 1){
					setBtGift(i, 2);
				}
			}
		}	
    }

	private static void setFirstMissions() {
		for (int i = 0; i < 30; i++) {
			// Only absent keys are written, so saved mission progress survives every load.
			if(!PREFERENCES.contains("mission"+i)){
				setMisSuccess(i, 1);
			}
		}
	}
	
	public static void setMisSuccess(int id, int i) {
		// Values above 3 are dropped without a write; lower values, negatives included, are
		// stored.
		if(i<=3){
			PREFERENCES.putInteger("mission"+id, i);
			PREFERENCES.flush();
		}
	}
	 
	public static int getMisSuccess(int id) {
		return PREFERENCES.getInteger("mission"+id, 1);
	}
    
	public static void setCoin(int new_value){
		// Adds rather than sets, so a negative argument subtracts coins.
		int old_value = getCoin();
		PREFERENCES.putInteger("coin", old_value+new_value);
        PREFERENCES.flush();
	}
	
	public static int getCoin(){
		return PREFERENCES.getInteger("coin", 0);
	}
	
	public static void setCountSwordmans(int id, int new_value){
		
		// higher tiers only count once their mission has left state 1
		if(id > 0){
			// Tier 1 checks mission 6, tier 2 mission 7 and tier 3 mission 8; tier 0 is never
			// gated.
			if(getMisSuccess(id+6-1)== 1){
				return;
			}
		}
		
		// Adds to the clamped count: with 60 stored for tier 0, the read gives 50 and adding 5
		// stores 55.
		int old_value = getSwordmans(id);
		PREFERENCES.putInteger("swordman"+id, old_value+new_value);
        PREFERENCES.flush();
	}
	
	public static int getSwordmans(int id){
		// getInteger without a default returns 0 for an absent key; ids outside 0 to 3 are not
		// clamped.
		int total =  PREFERENCES.getInteger("swordman"+id);
		switch (id) {
		case 0:
			if(total >= 50)  total = 50;
			break;
		case 1:
			if(total >= 100)  total = 100;
			break;
		case 2:
			if(total >= 200)  total = 200;
			break;
		case 3:
			if(total >= 500)  total = 500;
			break;

		default:
			break;
		}
		return total;
	}
	
	public static void setCountArrows(int id, int new_value){
		
		if(id > 0){
			// Tiers 1 to 3 check missions 10 to 12.
			if(getMisSuccess(id+10-1)== 1){
				return;
			}
		}
		
		int old_value = getArrows(id);
		PREFERENCES.putInteger("arrow"+id, old_value+new_value);
        PREFERENCES.flush();
	}
	
	public static int getArrows(int id){
		int total=  PREFERENCES.getInteger("arrow"+id);
		switch (id) {
		case 0:
			if(total >= 20)  total = 20;
			break;
		case 1:
			if(total >= 50)  total = 50;
			break;
		case 2:
			if(total >= 100)  total = 100;
			break;
		case 3:
			if(total >= 200)  total = 200;
			break;

		default:
			break;
		}
		return total;
	}
	
	public static void setCountRefugees(int id, int new_value){
		
		// && binds tighter than ||, so negative ids always return and tiers 1 and 2 wait on
		// missions 14 and 15.
		if(id < 0 || id > 0 && getMisSuccess(id+14-1)== 1){
			return;
		}
		
		int old_value = getRefugees(id);
		PREFERENCES.putInteger("refugee"+id, old_value+new_value);
        PREFERENCES.flush();
	}
	
	public static int getRefugees(int id){
		int total=  PREFERENCES.getInteger("refugee"+id);
		switch (id) {
		case 0:
			if(total >= 3)  total = 3;
			break;
		case 1:
			if(total >= 15)  total = 15;
			break;
		case 2:
			if(total >= 30)  total = 30;
			break;

		default:
			break;
		}
		return total;
	}
	
	public static void setCountCrate(int id, int new_value){
		
		// Same pattern, with tiers 1 to 3 waiting on missions 21 to 23.
		if(id < 0 || id > 0 && getMisSuccess(id+21-1)== 1){
			return;
		}
		
		int old_value = getCrate(id);
		PREFERENCES.putInteger("crates"+id, old_value+new_value);
        PREFERENCES.flush();
	}
	
	public static int getCrate(int id){
		int total=  PREFERENCES.getInteger("crates"+id);
		switch (id) {
		case 0:
			if(total >= 5)  total = 5;
			break;
		case 1:
			if(total >= 10)  total = 10;
			break;
		case 2:
			if(total >= 20)  total = 20;
			break;
		case 3:
			if(total >= 50)  total = 50;
			break;

		default:
			break;
		}
		return total;
	}

	public static void setSantoEffect(int new_value){
		int old_value = getSantoEffect();
		PREFERENCES.putInteger("santo", old_value+new_value);
        PREFERENCES.flush();
	}
	
	public static int getSantoEffect(){
		return PREFERENCES.getInteger("santo");
	}
	/**
	 * In-memory copy of the stored life count, refreshed from the store by load and addLife.
	 */
	public static int life;
	public static void setShuriken(int new_value){
		int old_value = getShuriken();
		PREFERENCES.putInteger("shuriken", old_value+new_value);
        PREFERENCES.flush();
        // Keeps Settings.number_darts in step after each change.
        Settings.number_darts = getShuriken();
	}
	
	/**
	 * Writes the in-game count back, replacing the stored value instead of adding to it, then
	 * rereads it.
	 */
	public static void saveShuriken(){
		PREFERENCES.putInteger("shuriken", Settings.number_darts);
        PREFERENCES.flush();
        Settings.number_darts = getShuriken();
	}
	
	public static int getShuriken(){
		return PREFERENCES.getInteger("shuriken", 50);
	}
	
	public static void setShield(int new_value){
		int old_value = getShield();
		PREFERENCES.putInteger("shield", old_value+new_value);
        PREFERENCES.flush();
	}
	
	public static int getShield(){
		return PREFERENCES.getInteger("shield");
	}
	
	public static void setUnlockMap2(int new_value){
	
		int old_value = getUnlockMap2();
		PREFERENCES.putInteger("unlockmap2", old_value+new_value);
        PREFERENCES.flush();
	}
	
	public static int getUnlockMap2(){
		return PREFERENCES.getInteger("unlockmap2");
	}
	
	public static void setUnlockMap(int new_value){
		
		int old_value = getUnlockMap();
		PREFERENCES.putInteger("unlockmap", old_value+new_value);
        PREFERENCES.flush();
	}
	
	public static int getUnlockMap(){
		return PREFERENCES.getInteger("unlockmap");
	}
	
	public static void addLife(int new_value){
		
		int old_value = getLife();
		PREFERENCES.putInteger("life", old_value+new_value);
        PREFERENCES.flush();
        life = getLife();
	}
	
	public static int getLife(){
		return PREFERENCES.getInteger("life");
	}
	
	/**
	 * Holds the day of the year the gift count started from, or 0 after a year reset.
	 */
	public static void setDay(int day){
		
		PREFERENCES.putInteger("day", day);
        PREFERENCES.flush();
	}
	
	public static int getDay(){
		return PREFERENCES.getInteger("day");
	}
	
	public static void setYear(int year){
		PREFERENCES.putInteger("year", year);
		PREFERENCES.flush();
	}
	
	public static int getYear(){
		return PREFERENCES.getInteger("year");
	}
	
	public static void setBtGift(int i, int val){
		PREFERENCES.putInteger("btgift"+i, val);
		PREFERENCES.flush();
	}
	
	public static int getBtGift(int i){
		// Buttons read as state 1 until first written.
		return PREFERENCES.getInteger("btgift"+i, 1);
	}
    
    
    public static long getLastDay() {
		return PREFERENCES.getLong("lastday", 0);
    }
    
    
    /**
     * No flush here, so the value reaches storage only when another setter flushes.
     */
    public static void setLastDay(long curday) {
		PREFERENCES.putLong("lastday", curday);
    }
    
    /**
     * Defaults to 1 for a store where it was never set.
     */
    public static int getDayCount() {
		return PREFERENCES.getInteger("daycount", 1);
    }
    
    
    public static void setDayCount(int count) {
		PREFERENCES.putInteger("daycount", count);
    }
    
	
}
