/*
 * Launches the app's entry activity under Robolectric and checks where its GL view and ads land,
 * which dialogs appear, and what its share, URL and vibrate helpers start. Every test calls
 * start() first, which builds a fresh activity and keeps its controller for the one test that
 * destroys it later. Results are read from static state (RepActivity's flags and layouts,
 * PluginWrapper's fields), so each assertion sees what the latest start() left there.
 */
package jp.seltabex.IQPuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import net.nend.android.NendAdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.plugin.PluginWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the app does, each part started as its users start it: the manifest's launcher intent.
 */
@RunWith(RobolectricTestRunner.class)
public class IQPuzzleTest {

	/**
	 * Expected gravity of the nend banner and of every i-mobile holder added when nend fails.
	 */
	private static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

	private ActivityController<? extends Activity> controller;

	@SuppressWarnings("unchecked")
	private IQPuzzle start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when the manifest names no launcher activity, and
		// the next line then throws NullPointerException.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup() runs create, start, postCreate, resume and visible, so startup is done before
		// any assertion; the cast below throws ClassCastException if the launcher is not IQPuzzle.
		controller = Robolectric.buildActivity(launcher, launch).setup();
		return (IQPuzzle) controller.get();
	}

	private static ViewGroup content(Activity activity) {
		return activity.findViewById(android.R.id.content);
	}

	/**
	 * The cast holds for children of the content frame, a FrameLayout; a view under another parent
	 * would throw ClassCastException.
	 */
	private static int gravity(View view) {
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
	}

	/**
	 * Matches by prefix, so text after the message still counts; a tag never logged gives an empty
	 * list and false.
	 */
	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void launcherStartsTheEngineViewWithItsEglConfig() throws Exception {
		IQPuzzle activity = start();
		View gl = content(activity).getChildAt(0);
		assertTrue(gl instanceof Cocos2dxGLSurfaceView);
		assertSame(gl, PluginWrapper.glSurfaceView);
		assertSame(activity, PluginWrapper.context);
		// The view has no getter for its chooser, so the private field is read; getDeclaredField
		// below looks only at the chooser's own class, so it passes only for the chooser that
		// setEGLConfigChooser with six sizes builds.
		Field chooserField = GLSurfaceView.class.getDeclaredField("mEGLConfigChooser");
		chooserField.setAccessible(true);
		Object chooser = chooserField.get(gl);
		String[] names = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
		// Red, green, blue, alpha, depth, stencil, in setEGLConfigChooser's argument order:
		// RGB565, no alpha, 16-bit depth, 8-bit stencil.
		int[] sizes = {5, 6, 5, 0, 16, 8};
		for (int i = 0; i < names.length; i++) {
			Field size = chooser.getClass().getDeclaredField(names[i]);
			size.setAccessible(true);
			assertEquals(names[i], sizes[i], size.getInt(chooser));
		}
	}

	@Test
	public void portraitFollowsRotationFromNaturalOrientation() throws Exception {
		// Rotation is set before each start() so the flag is computed from it; on Robolectric's
		// default portrait screen, 90 gives landscape and 0 portrait.
		ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
		display.setRotation(Surface.ROTATION_90);
		start();
		assertFalse(RepActivity.isPortrait);
		display.setRotation(Surface.ROTATION_0);
		start();
		assertTrue(RepActivity.isPortrait);
	}

	@Test
	public void nendBannerLoadsAtBottomCentreWithTheActivityListening() throws Exception {
		View banner = content(start()).getChildAt(1);
		assertTrue(banner instanceof NendAdView);
		assertEquals(BOTTOM_CENTER, gravity(banner));
		// NendAdView.loadAd calls onReceiveAd only when a listener is set, so this log shows the
		// activity registered itself before loading.
		assertTrue(logged("BannerAdActivity", "onReceiveAd"));
	}

	@Test
	public void eachNendFailureStacksAnImobileBanner() throws Exception {
		IQPuzzle activity = start();
		ViewGroup content = content(activity);
		NendAdView nend = (NendAdView) content.getChildAt(1);
		int before = content.getChildCount();
		// Two calls must add two holders: failures are not merged, and children from index before
		// onward are the new ones.
		activity.onFailedToReceiveAd(nend);
		activity.onFailedToReceiveAd(nend);
		assertTrue(nend.isPaused());
		assertEquals(before + 2, content.getChildCount());
		for (int i = before; i < before + 2; i++) {
			FrameLayout holder = (FrameLayout) content.getChildAt(i);
			assertEquals(BOTTOM_CENTER, gravity(holder));
			// The one child is the blue block ImobileSdkAd.showAd adds only for a spot registered
			// inline and started; an empty holder means that setup was skipped.
			assertEquals(1, holder.getChildCount());
		}
	}

	@Test
	public void splashShowsTheInterstitialWhenTheDrawIsZero() throws Exception {
		start();
		// Going by the test's name, the ad shows on a zero draw below the argument: 1 makes it
		// certain, Integer.MAX_VALUE all but impossible.
		SplashAdActivity.showAdSplash(Integer.MAX_VALUE);
		assertNull(ShadowDialog.getLatestDialog());
		SplashAdActivity.showAdSplash(1);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backShowsTheFinishAdWhoseButtonLeaves() throws Exception {
		IQPuzzle activity = start();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog finishAd = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(finishAd.isShowing());
		assertFalse(activity.isFinishing());
		finishAd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// AlertDialog passes button clicks through a Handler message, so the Exit listener runs
		// only once the main looper is idled.
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void iconsSitTopLeftAndTopRightWithMarginsFromDensity() throws Exception {
		// hdpi has density 1.5 and xhdpi 2; the expected margins match 5 dp cut to an int: 7.5
		// gives 7, 10 gives 10.
		String[] qualifiers = {"hdpi", "xhdpi"};
		int[] margins = {7, 10};
		for (int i = 0; i < qualifiers.length; i++) {
			RuntimeEnvironment.setQualifiers(qualifiers[i]);
			start();
			FrameLayout left = RepActivity.iconAdLayoutImobileTopLeft;
			FrameLayout right = RepActivity.iconAdLayoutImobileTopRight;
			FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) left.getLayoutParams();
			FrameLayout.LayoutParams r = (FrameLayout.LayoutParams) right.getLayoutParams();
			assertEquals(Gravity.TOP, l.gravity);
			assertEquals(Gravity.TOP | Gravity.RIGHT, r.gravity);
			assertEquals(margins[i], l.leftMargin);
			assertEquals(margins[i], l.topMargin);
			assertEquals(margins[i], r.rightMargin);
			assertEquals(margins[i], r.topMargin);
			// The inner group's one child is the icon row ImobileSdkAd.showAd adds, which appears
			// only for a spot registered inline and started.
			assertEquals(1, ((ViewGroup) left.getChildAt(0)).getChildCount());
			assertEquals(1, ((ViewGroup) right.getChildAt(0)).getChildCount());
		}
	}

	@Test
	public void sceneTwoAloneShowsTheIconsOnTheUiThread() throws Exception {
		start();
		FrameLayout left = RepActivity.iconAdLayoutImobileTopLeft;
		FrameLayout right = RepActivity.iconAdLayoutImobileTopRight;
		// A plain thread plays the game thread; right after join the icon is unchanged, and it
		// changes only when the main looper runs what showIconAd posted.
		Thread game = new Thread(new Runnable() {
			@Override
			public void run() {
				IQPuzzle.showIconAd(1);
			}
		});
		game.start();
		game.join();
		assertEquals(View.VISIBLE, left.getVisibility());
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, left.getVisibility());
		assertEquals(View.GONE, right.getVisibility());
		// The test thread is Robolectric's main thread, so calls made here take effect without
		// idling.
		IQPuzzle.showIconAd(2);
		assertEquals(View.VISIBLE, left.getVisibility());
		assertEquals(View.VISIBLE, right.getVisibility());
		IQPuzzle.showIconAd(7);
		assertEquals(View.GONE, left.getVisibility());
		assertEquals(View.GONE, right.getVisibility());
	}

	@Test
	public void wallShowsUntilTeardown() throws Exception {
		start();
		IQPuzzle.showApplipromotion();
		Dialog wall = ShadowDialog.getLatestDialog();
		assertTrue(wall.isShowing());
		wall.dismiss();
		controller.destroy();
		// Getting the same dismissed dialog back shows that no new dialog was made after destroy.
		IQPuzzle.showAdImobileWall();
		assertSame(wall, ShadowDialog.getLatestDialog());
	}

	@Test
	public void shareSendsPlainTextAndLogsWhenNoAppTakesIt() throws Exception {
		IQPuzzle activity = start();
		RepActivity.launchTwitter("solved");
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("solved", share.getStringExtra(Intent.EXTRA_TEXT));
		// From here an intent no activity resolves throws ActivityNotFoundException, which the
		// helper must catch and log under this tag.
		shadowOf(activity.getApplication()).checkActivities(true);
		RepActivity.launchTwitter("solved");
		assertTrue(logged("fail to launch Twitter", "Error"));
	}

	@Test
	public void urlOpensAViewAndLogsWhenNoAppTakesIt() throws Exception {
		IQPuzzle activity = start();
		RepActivity.launchUrl("https://example.com/");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/", view.getDataString());
		shadowOf(activity.getApplication()).checkActivities(true);
		RepActivity.launchUrl("https://example.com/");
		assertTrue(logged("RepActivity", "fail to launch URL"));
	}

	@Test
	public void vibrateVibratesTheDevice() throws Exception {
		IQPuzzle activity = start();
		RepActivity.vibrate();
		assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}
}
