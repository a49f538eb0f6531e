package net.nend.android;

/**
 * Stand-in for the nend ad SDK: what a banner view tells its listener.
 */
public interface NendAdListener {

	void onFailedToReceiveAd(NendAdView adView);

	void onReceiveAd(NendAdView adView);

	void onClick(NendAdView adView);

	void onDismissScreen(NendAdView adView);
}
