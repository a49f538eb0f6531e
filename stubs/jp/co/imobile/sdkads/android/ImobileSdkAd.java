package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the i-mobile ad SDK: it keeps which spots are registered and started, and shows
 * plain blocks for them (orange icons, blue 320x50 dp banner, purple full-screen wall). Nothing
 * is fetched.
 */
public class ImobileSdkAd {

	/** Registered spots: true for full screen, false for inline. */
	private static final Map<String, Boolean> spots = new HashMap<String, Boolean>();
	private static final Set<String> started = new HashSet<String>();
	private static final Map<String, ImobileSdkAdListener> listeners = new HashMap<String, ImobileSdkAdListener>();

	public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
		// The publisher and media IDs are ignored here, unlike the i-mobile SDK, which uses them
		// with the spot ID to request ads.
		spots.put(spotId, false);
	}

	public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
		spots.put(spotId, true);
	}

	public static void start(String spotId) {
		if (spots.containsKey(spotId)) {
			started.add(spotId);
		}
	}

	public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
		listeners.put(spotId, listener);
	}

	/** Shows a full-screen spot. */
	public static void showAd(Activity activity, String spotId) {
		if (ready(spotId, true)) {
			Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			dialog.setContentView(block(activity, Color.rgb(128, 0, 128), 0));
			dialog.show();
		}
	}

	/** Shows an inline banner spot in the layout. */
	public static void showAd(Activity activity, String spotId, ViewGroup layout, boolean adjust) {
		if (ready(spotId, false)) {
			View banner = block(activity, Color.BLUE, 50);
			banner.setMinimumWidth(dp(activity, 320));
			layout.addView(banner);
		}
	}

	/** Shows an inline icon spot in the layout: iconNumber squares of iconSize dp in a row. */
	public static void showAd(Activity activity, String spotId, ViewGroup layout, ImobileIconParams params) {
		if (ready(spotId, false)) {
			LinearLayout icons = new LinearLayout(activity);
			for (int i = 0; i < params.iconNumber; i++) {
				View icon = block(activity, Color.rgb(255, 140, 0), params.iconSize);
				icon.setMinimumWidth(dp(activity, params.iconSize));
				icons.addView(icon);
			}
			layout.addView(icons);
		}
	}

	public static void activityDestory() {
		spots.clear();
		started.clear();
		listeners.clear();
	}

	/** Whether the spot is started as the given kind; its listener is told either way. */
	private static boolean ready(String spotId, boolean fullScreen) {
		boolean ready = started.contains(spotId) && spots.get(spotId) == fullScreen;
		ImobileSdkAdListener listener = listeners.get(spotId);
		if (listener != null && ready) {
			listener.onAdReadyCompleted();
		} else if (listener != null) {
			listener.onFailed(FailNotificationReason.NOT_STARTED);
		}
		return ready;
	}

	private static View block(Context context, int color, int heightDp) {
		View view = new View(context);
		view.setMinimumHeight(dp(context, heightDp));
		view.setBackgroundColor(color);
		return view;
	}

	private static int dp(Context context, int dp) {
		return (int)(dp * context.getResources().getDisplayMetrics().density);
	}
}
