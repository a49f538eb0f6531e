/*
 * Base activity for the whole chain. It holds the ad identifiers, the static fields that
 * subclasses fill in, and static helpers for the game. onCreate stores this instance in the static
 * me right after the superclass setup and records the display rotation as a portrait flag. The
 * helpers for opening a URL, sharing text and vibrating all go through me, so they depend on
 * onCreate having run. A later onCreate of another instance replaces me.
 */
package jp.seltabex.IQPuzzle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.widget.FrameLayout;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Repcom共通Activity
 */
public class RepActivity extends Cocos2dxActivity{
	
	/*********************************************************************
	 * 変数
	 *********************************************************************/
	/**
	 * TAG
	 */
	private final static String TAG = "RepActivity";
	
	/**
	 * 画面向き(縦:true、横:false)
	 */
	protected static Boolean isPortrait = true;

	
	/**
	 * Most identifier strings are instance fields, so only code with an instance can read them.
	 * The static ones are the two nend spot ids, the wall spot and the media code, which is why
	 * static showAdImobileWall can use the wall spot.
	 */
	protected final String NEND_API_KEY = "YOUR_NEND_API_KEY";
	protected static final int NEND_SPOT_ID = 0;
	
	protected final String NEND_INTERSTITIAL_API_KEY = "YOUR_NEND_INTERSTITIAL_API_KEY";
	protected final static int NEND_INTERSTITIAL_SPOT_ID = 0;
	
	protected final String IMOBILE_PUBLISHER_ID = "YOUR_IMOBILE_PUBLISHER_ID";
	protected final String IMOBILE_MEDIA_ID = "YOUR_IMOBILE_MEDIA_ID";
	protected final String IMOBILE_SPOT_ID = "YOUR_IMOBILE_SPOT_ID";
	protected final String IMOBILE_SPOT_ID_R = "YOUR_IMOBILE_SPOT_ID_R";
	protected final static String IMOBILE_SPOT_ID_WALL = "YOUR_IMOBILE_SPOT_ID_WALL";
	protected final String IMOBILE_SPOT_ID_BANNER = "YOUR_IMOBILE_SPOT_ID_BANNER";
	
	protected final static String _MEDIA_CODE_ASTA = "YOUR_ASTA_MEDIA_CODE";
	
	/**
	 * アイコン広告レイアウト
	 */
	protected static FrameLayout iconAdLayoutImobileTopLeft = null;
	/**
	 * Both containers stay null until IMobileActivity creates them, and IQPuzzle.showIconAd
	 * dereferences them without a check.
	 */
	protected static FrameLayout iconAdLayoutImobileTopRight = null;

	/**
	 * スタティック変数
	 */
	protected static Cocos2dxActivity me;

	
	/*********************************************************************
	 * 関数
	 *********************************************************************/

	/*
	 * onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set right after super.onCreate, so every subclass onCreate and every static helper can
		// already reach this activity through me.
		me = this;

	    /*
	       縦画面か横画面かを判定する
	     */
	    Display d = getWindowManager().getDefaultDisplay();
	    
	    Log.d(TAG, "Rotation:" + d.getRotation());

	    // The rotation is measured from the display's natural orientation: 0 and 180 set the flag
	    // true, 90 and 270 set it false, and any other value keeps the previous flag.
	    if( d.getRotation() == Surface.ROTATION_0 )
	    {
	    	Log.d(TAG, "Rotation constant: 0 degree rotation (natural orientation)");
	        RepActivity.isPortrait = true;
	    } else if( d.getRotation() == Surface.ROTATION_90 ) {
	    	Log.d(TAG, "Rotation constant: 90 degree rotation");
	    	RepActivity.isPortrait = false;
	    } else if ( d.getRotation() == Surface.ROTATION_180 ) {
	    	Log.d(TAG, "Rotation constant: 180 degree rotation");
	    	RepActivity.isPortrait = true;
	    } else if ( d.getRotation() == Surface.ROTATION_270 ) {
	    	Log.d(TAG, "Rotation constant: 270 degree rotation");
	    	RepActivity.isPortrait = false;
	    }
	}

	/*
	 * onStart
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	/*
	 * onStop
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

	/*
	 * onDestroy
	 */
	@Override
	protected void onDestroy() {	
		super.onDestroy();
	}

	/*
	 * onPause
	 */
	@Override
	protected void onPause() {		
		super.onPause();
	}
	
	/*****************************************************************************
	 * ユーティリティ
	 ****************************************************************************/
	/**
	 * URLの起動
	 * @param url	URL
	 */
	public static void launchUrl(String url)
	{
		try{
			// The URL is opened with a generic view intent. If no activity can handle it or
			// parsing fails, the exception is caught and the URL is logged.
			me.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}catch(Exception e){
			Log.d(TAG, "fail to launch URL: " + url);
		}
	}
	
	/**
	 * Twitterの起動
	 * @param text	ツイートする文字列
	 */
	public static void launchTwitter(String text)
	{
		try{
			// This is a generic send intent with plain text and no target package, so the system
			// offers every app that accepts shared text.
			Intent tweetIntent = new Intent(Intent.ACTION_SEND);
            tweetIntent.setType("text/plain");
            tweetIntent.putExtra(Intent.EXTRA_TEXT, text);

            me.startActivity(tweetIntent);
		}catch(Exception e){
			Log.d("fail to launch Twitter","Error");
		}
	}

	public static void showAd()
	{
		
	}
	
    /**
     * バイブ
     */
    public static void vibrate()
    {
    	((Vibrator)me.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
    }
    
	/**
	 * dpi取得
	 * @return	dpi
	 */
    protected int getDpi()
    {
    	int result;

    	// 本体スクリーンの解像度を求める
    	DisplayMetrics metrics = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(metrics);

    	// densityDpi is the screen's density bucket in dots per inch, for example 320 on an xhdpi
    	// screen.
    	result = metrics.densityDpi;

    	return result;
    }
    
	/**
	 * 端末の言語が日本語かどうか調べる
	 * @return true:日本語 / false:日本語以外
	 */
	protected static boolean isLocaleJPN(){
    	boolean isLocaleJPN = false;
		// Locale.equals compares language, country and variant, so ja_JP matches but plain ja or
		// Japanese with another country returns false.
		if(Locale.getDefault().equals(Locale.JAPAN)){
			isLocaleJPN = true;
		}
		return isLocaleJPN;
	}    
}
