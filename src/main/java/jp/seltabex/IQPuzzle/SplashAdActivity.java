/*
 * Loads a nend interstitial when the activity is created and shows it through static methods.
 * showAdSplash shows it at random, and a finishing ad appears whenever the back key is pressed.
 * Each show is posted to the UI thread through the static me, and exceptions from the SDK are
 * logged and ignored.
 */
package jp.seltabex.IQPuzzle;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import net.nend.android.NendAdInterstitial;

/**
 * インタースティシャル広告アクティビティ
 */
public class SplashAdActivity extends BannerAdActivity{
	
	private final static String TAG = "SplashAdActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Loading during onCreate lets the interstitial be ready by the time a later show call
		// runs.
		NendAdInterstitial.loadAd(this.getApplicationContext(), NEND_INTERSTITIAL_API_KEY, NEND_INTERSTITIAL_SPOT_ID);	    
	}

	@Override
	protected void onDestroy()
	{		
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();	
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
    /**
     * キーイベント処理
     */
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event)
    {
    	// The superclass still handles every key, but this method returns true in both branches
    	// whatever that handling reports.
    	super.onKeyDown(keyCode,event);
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			//android版の戻るボタンの処理
			showExitAd();
			return true;
		}
		return true;
    } 

	/*****************************************************************************
	 * 広告表示
	 ****************************************************************************/
	public static void showAdSplash(int split_interval){
		// 0〜split_interval-1 の乱数が0のときだけ表示する
		int displayFlag = 0;
		if(split_interval > 0){
			// Math.random is in [0,1), so truncation gives 0 to split_interval-1. With 4, the ad
			// shows about one time in four; with 1, 0 or a negative value the flag stays 0 and it
			// always shows.
			displayFlag = ((int)(Math.random() * split_interval));
		}
		Log.d(TAG, "showAdSplash:" + split_interval + ", " + displayFlag);
		if(displayFlag == 0){
			/* nend interstitial*/
			showNendOptionalAd();
		}
	}
	

	
	/*****************************************************************************
	 * The Exit Popup
	 ****************************************************************************/
	public static void showExitAd()
	{
		Log.d(TAG, "showExitAd");
		
		showNendFinishAd();
	}	

	/*--------------------*
	 * interstitial ad (nend)
	 *--------------------*/
	public static void showNendOptionalAd(){
			// Posting to the UI thread lets this static method be called from any thread, as long
			// as me has been set.
			me.runOnUiThread(new Runnable(){
  		 		@Override
  		 		public void run(){
  		 			try {
  		 				NendAdInterstitial.showAd(me);
  			 		} catch (Exception e){
  			 			Log.v(TAG, String.valueOf(e.getMessage()));
  			 		}
  		 		}});
	}
	 /**
	 * FinishingAd表示
	 */
	public static void showNendFinishAd(){
	  		me.runOnUiThread(new Runnable(){
	 		@Override
	 		public void run(){
	 			try {
	 				NendAdInterstitial.showFinishAd(me);
		 		} 	catch (Exception e){
		 			Log.v(TAG, String.valueOf(e.getMessage()));
		 		}
	 		}});
	}
}
