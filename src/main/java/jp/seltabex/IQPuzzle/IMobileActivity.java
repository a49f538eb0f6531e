/*
 * Adds two i-mobile icon ads, one in each top corner, on top of the banner and interstitial set up
 * by its superclasses. onCreate calls initIconAdImobile after super.onCreate, so me already refers
 * to this activity. That method registers and starts both spots and attaches a logging listener to
 * the left spot only. It then builds two containers, sets their margin from the screen density and
 * stores them in RepActivity's static fields, where IQPuzzle.showIconAd later hides or shows them.
 * onDestroy notifies the SDK before the superclass teardown.
 */
package jp.seltabex.IQPuzzle;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

/**
 * i-mobileアイコン広告アクティビティ
 */
public class IMobileActivity extends SplashAdActivity{
	
	private final static String TAG = "IMobileActivity";
	
	/**
	 * 定数
	 */
	private final static int WC = FrameLayout.LayoutParams.WRAP_CONTENT;
	private final static int MP = FrameLayout.LayoutParams.MATCH_PARENT;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
	    Log.d(TAG, "onCreate");
	    
	    //imobile
        initIconAdImobile();    
	}
		
	@Override
	protected void onStart()
	{
		super.onStart();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
	    // This SDK call runs before super.onDestroy, so the ad SDK is told before the inherited
	    // teardown begins.
	    ImobileSdkAd.activityDestory();
		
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
		
	//imobile追加部分
    private void initIconAdImobile(){
    	ImobileSdkAd.registerSpotInline(me, this.IMOBILE_PUBLISHER_ID, this.IMOBILE_MEDIA_ID, this.IMOBILE_SPOT_ID);
        ImobileSdkAd.registerSpotInline(me, this.IMOBILE_PUBLISHER_ID, this.IMOBILE_MEDIA_ID, this.IMOBILE_SPOT_ID_R);
        // Each spot must be registered before it is started, and both are started before showAd
        // below displays them.
        ImobileSdkAd.start(IMOBILE_SPOT_ID);
        ImobileSdkAd.start(IMOBILE_SPOT_ID_R);
        
        // コールバックを登録する
        ImobileSdkAd.setImobileSdkAdListener(this.IMOBILE_SPOT_ID, new ImobileSdkAdListener() {
            @Override
            public void onAdReadyCompleted() {       // 広告の通信に成功しクリック可能になった時に呼び出されます
                // 広告の準備完了時の処理
                Log.d(TAG, "IMobile onAdReadyCompleted.");
            }
 
            @Override
            public void onFailed(FailNotificationReason reason) { // 広告の取得の通信に失敗した時に呼び出されます
                // 広告処理の失敗時の処理
                Log.d(TAG, "IMobile onFailed: " + reason);
            }
        });
		
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        // The metrics supply the density that converts the margin below from density-independent
        // units into pixels.
        wm.getDefaultDisplay().getMetrics(metrics);
		
        ImobileIconParams params_l = new ImobileIconParams();
	    ImobileIconParams params_r = new ImobileIconParams();
	    // Both spots use identical settings: one icon of size 60 with its title turned off.
	    params_l.setIconSize(60);
	    params_l.setIconNumber(1);
	    params_l.setIconTitleEnable(false);
	    
	    params_r.setIconSize(60);
	    params_r.setIconNumber(1);
	    params_r.setIconTitleEnable(false);
	    
		FrameLayout.LayoutParams params_left = new FrameLayout.LayoutParams(WC,WC);
		FrameLayout.LayoutParams params_right = new FrameLayout.LayoutParams(WC,WC);
		params_left.gravity = Gravity.TOP;
		// TOP alone leaves the left container at the left edge, and adding RIGHT moves the other
		// one to the top-right corner.
		params_right.gravity = Gravity.TOP | Gravity.RIGHT;
		// The 5-unit margin is scaled to pixels and truncated, for example density 2.0 gives 10
		// and density 1.5 gives 7.
		int margin = (int)(5 * metrics.density);
		// Margins go only on the outer sides, left and top here and top and right for the other
		// container, keeping both icons off the screen edges.
		params_left.setMargins(margin,margin,0,0);
		params_right.setMargins(0,margin,margin,0);
		
        // These static fields are assigned before the views are added, and IQPuzzle.showIconAd
        // reads them afterwards to toggle visibility.
        iconAdLayoutImobileTopLeft = new FrameLayout(me);
	    iconAdLayoutImobileTopRight = new FrameLayout(me);
	    me.addContentView(iconAdLayoutImobileTopLeft,params_left);            
	    me.addContentView(iconAdLayoutImobileTopRight,params_right);
        ImobileSdkAd.showAd(this,IMOBILE_SPOT_ID,iconAdLayoutImobileTopLeft,params_l);
        ImobileSdkAd.showAd(this,IMOBILE_SPOT_ID_R,iconAdLayoutImobileTopRight,params_r);
    }
}
