/*
 * Sits at the end of the activity chain and serves as the Cocos2d-x entry point. It loads the
 * native game library, creates the GL surface with a stencil buffer, and registers a full-screen
 * i-mobile spot after every inherited ad is set up. Its static methods act through the shared
 * static me and the icon containers. Each UI change is posted with runOnUiThread, so callers need
 * not be on the UI thread.
 */
package jp.seltabex.IQPuzzle;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.plugin.PluginWrapper;

/**
 * メインクラス
 */
public class IQPuzzle extends IMobileActivity{
	
	/**
	 * static block
	 */
    static {
        // Because the native library is loaded in the static initializer, it is present before any
        // instance of this class is created.
        System.loadLibrary("cocos2dcpp");
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate sets me and builds the banner, interstitial and icon ads before the wall
		// spot is registered and started here.
		super.onCreate(savedInstanceState);        

        // imobile interstitial ad
        ImobileSdkAd.registerSpotFullScreen(me,IMOBILE_PUBLISHER_ID,IMOBILE_MEDIA_ID,IMOBILE_SPOT_ID_WALL);
        ImobileSdkAd.start(IMOBILE_SPOT_ID_WALL);
	}
	
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// TestCpp should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		
		// The plugin wrapper receives the activity and the surface before the surface is returned
		// for use.
		PluginWrapper.init(this);
		PluginWrapper.setGLSurfaceView(glSurfaceView);
		
		return glSurfaceView;
	}
	
	/**
	 * アイコン広告の表示
	 */
	public static void showIconAd(int sceneNo)
	{
		Log.d("IQPuzzle", "showIconAd");
		
		// Only scene 2 shows both icons, and scene 1 or any other value (0 or 3, for example)
		// hides them with GONE.
		switch(sceneNo)
		{
		case 1:
		    Log.d("IQPuzzle", "Case 1");
			me.runOnUiThread(new Runnable(){
    			@Override
    			public void run(){
					iconAdLayoutImobileTopLeft.setVisibility(View.GONE);
					iconAdLayoutImobileTopRight.setVisibility(View.GONE);
    			}
    			});
  			break;
		case 2:
		    Log.d("IQPuzzle", "Case 2");
			me.runOnUiThread(new Runnable(){
    			@Override
    			public void run(){
					iconAdLayoutImobileTopLeft.setVisibility(View.VISIBLE);
					iconAdLayoutImobileTopRight.setVisibility(View.VISIBLE);
    			}
    			});
		    break;
		default:
		    Log.d("IQPuzzle", "Case default");
			me.runOnUiThread(new Runnable(){
    			@Override
    			public void run(){
    				iconAdLayoutImobileTopLeft.setVisibility(View.GONE);
    				iconAdLayoutImobileTopRight.setVisibility(View.GONE);
    			}
    			});
			break;
		}
	}
	
	
	/**
	 * アプリソフト紹介の表示
	 */
	public static void showApplipromotion()
	{
		Log.d("IQPuzzle", "showApplipromotion");
		IQPuzzle.showAdImobileWall();
	}
	
	/*--------------------*
	 * broad wall ad
	 *--------------------*/
	public static void showAdImobileWall(){
			Log.d("IQPuzzle", "showAdImobileWall");
			me.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				try{
					// Any exception from the SDK is logged at verbose level and swallowed, so a
					// failed wall ad never propagates to the caller.
					ImobileSdkAd.showAd(me, IMOBILE_SPOT_ID_WALL);
				} catch (Exception e){
					Log.v("IQPuzzle",String.valueOf(e.getMessage()));
				}
			}});
	}
}
