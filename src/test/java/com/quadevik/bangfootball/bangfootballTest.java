/*
 * Robolectric tests that check the game activity's window, banner layout, storage paths,
 * vibration, ads, sign-in and outgoing intents. Before each test, setUp marks external storage
 * mounted and builds a fully started activity. The static bridge methods are then called, and
 * their effects are checked on that activity's views, system services and started intents. Two
 * helpers read the banner container and count log entries by tag.
 */
package com.quadevik.bangfootball;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;

/**
 * The Robolectric runner supplies the Android framework, so the activity can be built and driven
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class bangfootballTest {
	/**
	 * setUp rebuilds this before every test, so no view or service state carries over between
	 * tests.
	 */
	private bangfootball activity;

	@Before
	public void setUp() {
		// Storage must read as mounted so that path and file calls see a real directory; tests
		// that need the unmounted case switch the state afterwards.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.buildActivity(bangfootball.class).setup().get();
	}

	private FrameLayout bannerLayout() {
		// Index 1 assumes the banner container was added after the first content child; if that
		// order changes, the cast fails or returns the wrong view.
		return (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
	}

	private int logCount(String tag) {
		int n = 0;
		// ShadowLog holds every entry logged so far, so the count includes any logging done during
		// activity setup.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.tag.equals(tag))
				n++;
		return n;
	}

	@Test
	public void startKeepsScreenOnAndLaysBannerOverGame() {
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		FrameLayout layout = bannerLayout();
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) layout.getLayoutParams()).gravity);
		View banner = layout.getChildAt(0);
		assertTrue(banner instanceof AdView);
		assertEquals(0, banner.getTop());
		// The expected height is 50 dp rounded to pixels: at density 1.5 that is 75, matching
		// AdView.onMeasure.
		assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), banner.getHeight());
	}

	@Test
	public void finishingDestroysBanner() {
		// The test keeps its own controller so that it can drive pause, stop and destroy itself.
		ActivityController<bangfootball> controller = Robolectric.buildActivity(bangfootball.class).setup();
		activity = controller.get();
		View banner = bannerLayout().getChildAt(0);
		// AdView.loadAd sets a yellow background and destroy clears it, so a null background
		// afterwards shows that destroy ran.
		assertNotNull(banner.getBackground());
		controller.pause().stop().destroy();
		assertNull(banner.getBackground());
	}

	@Test
	public void gameDocPathIsCreated() {
		String path = bangfootball.getGameDocPathJNI();
		assertEquals(Environment.getExternalStorageDirectory().getPath() + "/bangfootball", path);
		assertTrue(new File(path).isDirectory());
	}

	@Test
	public void gameDocPathEmptyWhenNotMounted() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// An unmounted state yields an empty string, not null.
		assertEquals("", bangfootball.getGameDocPathJNI());
	}

	@Test
	public void isFileExist() throws Exception {
		assertTrue(new File(bangfootball.getGameDocPathJNI(), "save.dat").createNewFile());
		assertTrue(bangfootball.isFileExist("save.dat"));
		assertFalse(bangfootball.isFileExist("other.dat"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// A file that exists is reported missing once storage reads as unmounted.
		assertFalse(bangfootball.isFileExist("save.dat"));
	}

	@Test
	public void shakePhoneVibrates() {
		bangfootball.shakePhone();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(200, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void eachInterstitialCallShowsOne() {
		bangfootball.showInterstitialAD();
		bangfootball.showInterstitialAD();
		// InterstitialAd.show logs one entry per call, so two entries means both calls showed an
		// ad.
		assertEquals(2, logCount("InterstitialAd"));
	}

	@Test
	public void hideAndShowBanner() {
		bangfootball.hideBannerAd();
		assertEquals(View.GONE, bannerLayout().getVisibility());
		bangfootball.showBannerAd();
		assertEquals(View.VISIBLE, bannerLayout().getVisibility());
	}

	@Test
	public void loginStartsSignIn() {
		bangfootball.login();
		// The count comes from the single entry that UtilActivity.initGooglePlay logs.
		assertEquals(1, logCount("UtilActivity"));
	}

	@Test
	public void openWebsite() {
		bangfootball.openWebsite("http://example.com");
		Intent i = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://example.com", i.getDataString());
		assertTrue(i.hasCategory(Intent.CATEGORY_BROWSABLE) && i.hasCategory(Intent.CATEGORY_DEFAULT));
	}

	@Test
	public void shareLink() {
		bangfootball.shareLink("http://example.com");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Share Funny Games", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("This game is funny ! http://example.com", send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue((send.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
