package jp.co.imobile.sdkads.android;

/**
 * Stand-in for the i-mobile ad SDK: why a spot showed nothing.
 */
public enum FailNotificationReason {
	/** The spot was not registered and started, or was registered as the other kind. */
	NOT_STARTED
}
