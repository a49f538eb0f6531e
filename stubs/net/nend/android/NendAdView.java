package net.nend.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the nend ad SDK's banner: loadAd shows a plain green 320x50 dp block and tells the
 * listener onReceiveAd. Nothing is fetched.
 */
public class NendAdView extends View {

	private NendAdListener listener;
	private boolean paused;

	public NendAdView(Context context, int spotId, String apiKey) {
		super(context);
	}

	public void setListener(NendAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int)(320 * density));
		setMinimumHeight((int)(50 * density));
		setBackgroundColor(Color.rgb(0, 150, 0));
		if (listener != null) {
			listener.onReceiveAd(this);
		}
	}

	public void pause() {
		// Only sets a flag; nend's pause stops the banner reloading ads.
		paused = true;
	}

	public boolean isPaused() {
		return paused;
	}
}
