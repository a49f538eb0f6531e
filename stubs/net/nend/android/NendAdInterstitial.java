package net.nend.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the nend ad SDK's interstitial and finish ads: plain dialogs, nothing fetched.
 */
public class NendAdInterstitial {

	private static boolean loaded;

	public static void loadAd(Context context, String apiKey, int spotId) {
		// Only a flag is set: the key and spot ID are ignored and nothing loads, unlike nend's
		// loadAd, which requests the ad with them.
		loaded = true;
	}

	/** Shows a plain teal block in a dialog for the loaded ad. */
	public static void showAd(Activity activity) {
		if (loaded) {
			Dialog dialog = new Dialog(activity);
			dialog.setContentView(block(activity, Color.rgb(0, 128, 128)));
			dialog.show();
		}
	}

	/** Shows a plain grey block whose Exit button finishes the activity and Close closes the dialog. */
	public static void showFinishAd(final Activity activity) {
		new AlertDialog.Builder(activity)
			.setView(block(activity, Color.DKGRAY))
			.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					activity.finish();
				}
			})
			.setNegativeButton("Close", null)
			.show();
	}

	private static View block(Context context, int color) {
		View view = new View(context);
		view.setMinimumHeight((int)(250 * context.getResources().getDisplayMetrics().density));
		view.setBackgroundColor(color);
		return view;
	}
}
