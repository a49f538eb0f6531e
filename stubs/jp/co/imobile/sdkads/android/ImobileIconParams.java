package jp.co.imobile.sdkads.android;

/**
 * Stand-in for the i-mobile ad SDK: how icon ads are laid out.
 */
public class ImobileIconParams {

	int iconSize;
	int iconNumber;

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public void setIconNumber(int iconNumber) {
		this.iconNumber = iconNumber;
	}

	/** The stand-in draws no titles. */
	public void setIconTitleEnable(boolean enable) {
	}
}
