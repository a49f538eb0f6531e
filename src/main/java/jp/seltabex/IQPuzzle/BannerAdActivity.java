/*
 * Shows a nend banner at the bottom centre of the screen once the activity is created. If nend
 * reports that no ad could be fetched, it falls back to an i-mobile inline banner. onCreate builds
 * and loads the nend view with this activity as its listener, so the callbacks below decide what
 * happens next. showImobileAd relies on the static me that the superclass's onCreate sets first.
 */
package jp.seltabex.IQPuzzle;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

/**
 * バナー広告アクティビティ
 */
public class BannerAdActivity extends RepActivity implements NendAdListener {

	private final static String TAG = "BannerAdActivity";
	
	/**
	 * 広告
	 */
	private NendAdView nendAdView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run first because it assigns the static me, which showImobileAd later uses to
		// register the spot and add the layout.
		super.onCreate(savedInstanceState);
		
        this.nendAdView = new NendAdView(this.getApplicationContext(), NEND_SPOT_ID, NEND_API_KEY);
        // With this activity as listener, the outcome of loadAd arrives in onFailedToReceiveAd or
        // onReceiveAd.
        this.nendAdView.setListener(this);
 
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        		FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT);
        
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // addContentView lays the banner over the content already set, so the bottom and centre
        // gravity pins it to the lower edge.
        addContentView(nendAdView,params);
        this.nendAdView.loadAd();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
    @Override
    protected void onDestroy(){
    	super.onDestroy();
    }
    
    @Override
    protected void onPause(){
    	super.onPause();
    } 

    /*********************************************************************
     * Nend
     *********************************************************************/
    /**
     * Nend広告取得失敗
     */
    public void onFailedToReceiveAd(NendAdView adView) {
        Log.d(TAG, "onFailedToReceiveAd");
        // The failed nend view is paused and left in place, and the i-mobile banner is then added
        // in a container of its own.
        adView.pause();
        
        // i-mobileのバナーに切り替える
        showImobileAd();
    }

    /**
     * Nend広告取得成功
     */
    public void onReceiveAd(NendAdView adView) {
        Log.d(TAG, "onReceiveAd");
    }
    
    // 明示的にタップ操作を行ったことを通知します。
    public void onClick(NendAdView adView) { Log.d(TAG, "onClick"); }
 
    // 広告表示画面が閉じられたことを通知します。
    public void onDismissScreen(NendAdView adView) { Log.d(TAG, "onDismissScreen"); }
    
    /*
     * imobile
     */
    public void showImobileAd() {
    	// The spot is registered and started before showAd places it in a layout.
    	ImobileSdkAd.registerSpotInline(me,IMOBILE_PUBLISHER_ID,IMOBILE_MEDIA_ID,IMOBILE_SPOT_ID_BANNER);
        ImobileSdkAd.start(IMOBILE_SPOT_ID_BANNER);
        
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
	    		FrameLayout.LayoutParams.WRAP_CONTENT,
	    		FrameLayout.LayoutParams.WRAP_CONTENT);
  	    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
	    // Each call adds a new bottom-centred container to the content.
	    FrameLayout bannerAdLayout = new FrameLayout(me);
	    me.addContentView(bannerAdLayout,params);            
	           
        ImobileSdkAd.showAd(this,IMOBILE_SPOT_ID_BANNER,bannerAdLayout,true);
    }
}
