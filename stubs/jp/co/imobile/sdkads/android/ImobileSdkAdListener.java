package jp.co.imobile.sdkads.android;

/**
 * Stand-in for the i-mobile ad SDK: what a spot tells its listener.
 */
public interface ImobileSdkAdListener {

	void onAdReadyCompleted();

	void onFailed(FailNotificationReason reason);
}
