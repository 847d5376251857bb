/*
 * Hosts a libGDX game in a full-screen Android activity and serves it as its IHandle callback
 * object for purchases, exit prompts, toasts and feature switches. Nearly every platform decision
 * branches on CommApp.sim_type: only type 1 reaches the GameInterface billing SDK, and the other
 * values change dialogs and feature flags. A purchase runs from a buy method through a
 * confirmation dialog or directly into purchase, then through the SDK callback into
 * purchaseSuccess, which maps the returned code back to a reward through the shared BILL_CODE
 * table. Calls from the game can arrive off the UI thread, so dialogs, billing and toasts are
 * moved onto it first.
 */
package com.meldatra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.jallalia.game.ninjahero.MainGame;
import com.jallalia.game.ninjahero.config.IHandle;
import com.jallalia.game.ninjahero.config.Pref;
import com.jallalia.game.ninjahero.config.Settings;
import com.rey.libgdx.ResourceFileHandleResolver;

import java.util.ArrayList;

/**
 * The game receives this activity as its IHandle in onCreate, so every override below is called
 * from game code, often on the render thread rather than the UI thread.
 */
public class MainActivity extends AndroidApplication implements IHandle {
	
	static final int SHOW_BANER = 1;
	static final int HIDE_BANER = 2;
	static final int SHOW_INTERSTITIAL = 3;

	/*
	 * Pay codes per sim_type: row [sim_type-1] holds the codes for coin, life and shield.
	 * The last row holds the item descriptions.
	 */
	static final String[][] BILL_CODE = {
			{"003","001","002"},
			{"002","001","003"},
			{"telcom_coin","telcom_life","telcom_shield"},
			{"50000金币","5条生命","5个无敌护盾"}
		};
	/**
	 * Root view that holds the libGDX surface; further views could be layered over the game in it.
	 */
	protected RelativeLayout layout;
	private int iBuyFlag = 0; // 0 : Idle; 1 : Started; 2: 确认; 3: 取消
	
	/**
	 * Created with no Looper argument while the activity is constructed on the main thread, so
	 * runnables posted to it run on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler	mHandle	= new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
		}
	};
	
	/**
	 * Schedules a billing request on the UI thread and returns at once, so callers cannot read the
	 * outcome here; it comes back through purchaseSuccess or a toast.
	 */
	private void purchase(final String payCode, String payDesc) 
	{
		runOnUiThread(new Runnable() 
		{
            public void run() 
            {
            	switch (CommApp.sim_type) 
        		{
        			case 1:
        				// Only sim_type 1 reaches the SDK; for any other value no request is made
        				// and no callback fires.
        				GameInterface.doBilling(MainActivity.this, true, true, payCode, null, new GameInterface.IPayCallback() 
        				{
        	                @Override
        	                public void onResult(int resultCode, String billingIndex, Object obj) 
        	                {
        	                    // Result 1 grants the item; results 2 and 3 only inform the user,
        	                    // and any other value is ignored silently.
        	                    switch (resultCode) 
        	                    {
        	                    case 1:
        	                    	purchaseSuccess(billingIndex);
        	                        break;
        	                    case 2:
        	                        showToast("购买没有成功，请稍后再试", Toast.LENGTH_SHORT);
        	                        break;
        	                    case 3:
        	                        showToast("购买已取消", Toast.LENGTH_SHORT);
        	                        break;
        	                    default:
        	                        break;
        	                    }
        	                }
        	            });
        				break;
        			default:
        				break;
        		}
            }
        });
	}
	
	/**
	 * Turns a returned pay code into a reward by comparing it, ignoring case, against the three
	 * codes in row sim_type-1 of BILL_CODE. For example, with sim_type 1 the code "001" matches
	 * column 1 and adds five lives. A code that matches no column grants nothing and shows no
	 * message.
	 */
	public void purchaseSuccess(String pay_code)
	{
        // For sim_type 2 only the last three characters are compared, so a returned code ending in
        // "002" matches BILL_CODE[1][0] and grants coins; a code shorter than three characters
        // throws StringIndexOutOfBoundsException.
        if (CommApp.sim_type == 2)
        {
        	pay_code = pay_code.substring(pay_code.length()-3, pay_code.length());
        }
        // sim_type must lie between 1 and 4 for this row index; any other value throws
        // ArrayIndexOutOfBoundsException.
        if (BILL_CODE[CommApp.sim_type-1][0].equalsIgnoreCase(pay_code))
            { /* 金币 */
                // Coins go through setCoin with the full amount, while lives use addLife, so the
                // two rewards are applied by different Pref calls.
                Pref.setCoin(50000);
                showToast("恭喜您成功获得50000个金币！", Toast.LENGTH_SHORT);
            }
            else if (BILL_CODE[CommApp.sim_type-1][1].equalsIgnoreCase(pay_code))
            { /* 提供5次生命*/
                Pref.addLife(5);
                showToast("恭喜您成功获得5次生命！", Toast.LENGTH_SHORT);
            }
            else if (BILL_CODE[CommApp.sim_type-1][2].equalsIgnoreCase(pay_code))
            { /* 提供5个无敌护盾*/
            	Pref.setShield(5);
                showToast("恭喜您成功获得5个无敌护盾！", Toast.LENGTH_SHORT);
            }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
        // Window features and flags are set before setContentView runs below, which
        // requestWindowFeature needs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        
        layout = new RelativeLayout(this);
        
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        
        // MainGame receives this activity, which links game code to the IHandle methods here;
        // initializeForView returns the surface that the layout then holds.
        View gameView = initializeForView(new MainGame(this), cfg);
        layout.addView(gameView);
        
		// The licence state is read once at startup into Settings.version_pro.
		Settings.version_pro = Settings.getLicense();
        
        setContentView(layout);
        
        // Pairs the pay code "clearads" with a runnable at the same list index that calls
        // Settings.setLicense on success.
        ArrayList<String> listKodePaySuccess = new ArrayList<String>();
        listKodePaySuccess.add("clearads");
        ArrayList<Runnable> listRunnableSuccess = new ArrayList<Runnable>();
        Runnable onSuccessClearAds = new Runnable()
        {
			@Override
			public void run()
			{
				System.out.println("SUCCESS ON LIST");
				Settings.setLicense();
			}
        }; 
        listRunnableSuccess.add(onSuccessClearAds);

		// The billing SDK is initialised only for sim_type 1, matching the only branch in
		// purchase, more, getSoundOption and procExit that calls GameInterface.
		switch (CommApp.sim_type)
		{
		case 1:
			GameInterface.initializeApp(this);
			break;
		default:
			break;
		}
	}
	
	public void createStartAppAds(Activity iActivity, Bundle savedInstanceState){
		iActivity.runOnUiThread(new Runnable() 
        {
            public void run() 
            {
            }
		});
	}

	@Override
	public void showStartAppAds() {
	}
	
	public void createStartAppBanner() 
    {
    }
	
	@Override
	public void showStartappBaner(boolean isShow)
	{	
	}
	
	@Override
	public void showToast(final String string, final int value) 
	{
		// Toasts need a Looper thread, so the toast is posted to mHandle instead of being shown on
		// the calling thread.
		mHandle.post(new Runnable()
		{
			@Override
			public void run() 
			{
				Toast toast = Toast.makeText(getApplicationContext(),string,value);
				toast.show();
			}
		});
	}

	@Override
	public void rate() 
	{
	}

	@Override
	public void more() 
	{
		runOnUiThread(new Runnable() 
        {
            public void run() 
            {
            	switch (CommApp.sim_type) 
        		{
        			case 1:
        				GameInterface.viewMoreGames(MainActivity.this);
        				break;
        			default:
        				break;
        		}
            }
        });
	}

	@Override
	public void shareFacebook() {
	}

	@Override
	public ResourceFileHandleResolver getResolver() {
		// Creates a new resolver on every call, bound to this activity.
		return new ResourceFileHandleResolver(this);
	}

	/**
	 * Records progress in iBuyFlag so the game can poll getBuyFlag while the dialog is open; the
	 * flag moves from 1 to 2 or 3 depending on the button pressed.
	 */
	@Override
	public void buyLife() 
	{
		iBuyFlag = 1;
		runOnUiThread(new Runnable() 
        {
            public void run() 
            {
                AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                alertDialog.setTitle("购买生命");
                alertDialog.setMessage("限时特价: 10元钱购买5次生"+"\ufffd"+"畅玩游戏");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "购买", new DialogInterface.OnClickListener() 
                {
                    public void onClick(DialogInterface dialog, int which) 
                    {
                        purchase(BILL_CODE[CommApp.sim_type-1][1], BILL_CODE[3][1]);
                    	// Set to 2 right after purchase has only scheduled the request, so 2 means
                    	// the user confirmed, not that the payment succeeded.
                    	iBuyFlag = 2;
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() 
                {
                    public void onClick(DialogInterface dialog, int which) 
                    {
                    	iBuyFlag = 3;
                    }
                });
                alertDialog.setCancelable(false);
                alertDialog.show();
            }
        });
	}
	
	/**
	 * Own exit dialog for carriers without an SDK exit screen; it is non-cancelable, so only a
	 * button closes it.
	 */
	public void ExitConfirmation()
	{
		runOnUiThread(new Runnable() 
        {
            public void run() 
            {
                AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                alertDialog.setTitle("退出游戏");
                alertDialog.setMessage("确定要退出游戏吗?");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() 
                {
                    public void onClick(DialogInterface dialog, int which) 
                    {
                        System.exit(0);
                        Gdx.app.exit();
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() 
                {
                    public void onClick(DialogInterface dialog, int which) 
                    {
                    }
                });
                alertDialog.setCancelable(false);
                alertDialog.show();
            }
        });
	}
	
	/**
	 * Unlike buyLife this does not touch iBuyFlag, so polling getBuyFlag reveals nothing about a
	 * coin purchase.
	 */
	@Override
	public void buyCoin() 
	{
		runOnUiThread(new Runnable() 
        {
            public void run() 
            {
                AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                alertDialog.setTitle("金币不足");
                alertDialog.setMessage("10元钱购买50000个金币，是否购买");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "购买", new DialogInterface.OnClickListener() 
                {
                    public void onClick(DialogInterface dialog, int which) 
                    {
                        purchase(BILL_CODE[CommApp.sim_type-1][0], BILL_CODE[3][0]);
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() 
                {
                    public void onClick(DialogInterface dialog, int which) 
                    {
                    }
                });
                alertDialog.setCancelable(false);
                alertDialog.show();
            }
        });
	}


	/**
	 * Holds its value until clearBuyFlag resets it to 0; buyLife sets it again to 1.
	 */
	@Override
	public int getBuyFlag() {
		return iBuyFlag;
	}


	@Override
	public void clearBuyFlag() {
		iBuyFlag = 0;
	}

	/**
	 * Skips the confirmation dialog and starts the life purchase directly, leaving iBuyFlag
	 * unchanged.
	 */
	@Override
	public void buyLife2() 
	{
		runOnUiThread(new Runnable() 
        {
            public void run() 
            {
                purchase(BILL_CODE[CommApp.sim_type-1][1], BILL_CODE[3][1]);
            }
        });
	}

	@Override
	public void buyMagic() 
	{
		runOnUiThread(new Runnable() 
        {
            public void run() 
            {
                purchase(BILL_CODE[CommApp.sim_type-1][2], BILL_CODE[3][2]);
            }
        });
	}

	/**
	 * Defaults to true; only sim_type 1 asks the SDK whether music is enabled.
	 */
	@Override
	public boolean getSoundOption() {
		
		boolean soundOption = true;
		
		switch (CommApp.sim_type)
		{
			case 1:
				soundOption = GameInterface.isMusicEnabled();
				break;
				
			default:
				break;
		}

		return soundOption;
	}
	
	/**
	 * Chooses the exit flow by carrier: the SDK exit screen for type 1, the local dialog for type
	 * 2 and for any unlisted value, and nothing for type 3.
	 */
	@Override
	public void procExit()
	{
		runOnUiThread(new Runnable() 
        {
            public void run() 
            {
                switch (CommApp.sim_type) 
        		{
        			case 1:
        				GameInterface.exit(MainActivity.this, new GameInterface.GameExitCallback() {
        				    public void onConfirmExit() {
                                System.exit(0);
                                Gdx.app.exit();
        				    }
        				    public void onCancelExit() {
        				    }
        				});
        				break;
        			case 2:
        				ExitConfirmation();
        				break;
        			// Type 3 leaves the exit request with no action, so the app keeps running.
        			case 3:
        				break;
        			default: ExitConfirmation();
        			break;	
        		}
            }
        });
	}

	/**
	 * Types 1 and 3 show the more-games entry, while logo and info below are shown for type 3
	 * only.
	 */
	@Override
	public boolean isShowMore() {
		return (CommApp.sim_type == 1 || CommApp.sim_type == 3);
	}

	@Override
	public boolean isShowLogo() {
		return (CommApp.sim_type == 3);
	}

	@Override
	public boolean isShowInfo() {
		return (CommApp.sim_type == 3);
	}
}
