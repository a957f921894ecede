/*
 * Runs the game as an activity that pins a banner ad to the top of the screen and preloads a
 * full-screen interstitial ad when it is created. It also offers static helpers for storage paths,
 * vibration, ads, sign-in, browsing and sharing. The helpers reach the live activity through the
 * static context field set in onCreate, so onCreate must run before any of them is called. The
 * helpers that touch views or start activities post their work with runOnUiThread, so callers on
 * other threads can use them. Both storage helpers work under a bangfootball folder on external
 * storage.
 */
package com.quadevik.bangfootball;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.carlospinan.utils.UtilActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class bangfootball extends UtilActivity {
	private static final String TAG = "bangfootball";
	private static final String AD_BANNER_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID";
	private static final String AD_INTERSTITIAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_UNIT_ID";

	/**
	 * Set in onCreate and read by every static helper that needs the activity.
	 */
	private static bangfootball context;
	private AdView adView = null;
	private FrameLayout adViewLayout = null;
	/**
	 * Static so that showInterstitialAD can swap in a newly loaded ad after each showing.
	 */
	private static InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		// Keeps the display awake while this activity's window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Interstitial ads
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AD_INTERSTITIAL_UNIT_ID);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loading starts here so an ad can be ready by the first showInterstitialAD call; until it
		// finishes loading, that call does nothing.
		interstitial.loadAd(adRequest);
		// End interstitial ads

		this._initAdMob();
	}

	private void _initAdMob() {
		int bannerAdGravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		// The same params serve the ad view, its wrapping frame and addContentView: full width,
		// natural height, pinned to the top centre.
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		adParams.gravity = bannerAdGravity;

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER); // This line change the ad size
		adView.setAdUnitId(AD_BANNER_UNIT_ID);

		adView.setLayoutParams(adParams);

		adViewLayout = new FrameLayout(this);
		adViewLayout.setLayoutParams(adParams);
		adViewLayout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// addContentView lays the banner frame over the content already shown instead of replacing
		// it.
		addContentView(adViewLayout, adParams);
		Log.d(TAG, "Init AdMob Android");
	}

	@Override
	protected void onDestroy() {
		// Releases the banner's resources before the activity is torn down.
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	/**
	 * Obtention du chemin pour la sauvegarde des données du jeu
	 * 
	 * @return le chemin permettant la sauvegarde des données du jeu si la carte
	 *         SDCARD est présente, chaine vide sinon
	 */
	public static String getGameDocPathJNI() {
		String path = "";
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			path = Environment.getExternalStorageDirectory().getPath();
			path = path.concat("/bangfootball");
			File destdir = new File(path);
			// Creates the folder, and any missing parents, the first time a path is requested.
			if (!destdir.exists())
				destdir.mkdirs();
		}
		return path;
	}

	/**
	 * Vérifie si un fichier existe sur la carte SDCARD
	 * 
	 * @param filename
	 *            le nom du fichier
	 * @return <code>true</code> le fichier existe sur la carte SCARD.
	 *         <code>false</code> le fichier n'existe pas ou la carte SDCARD n'a
	 *         pas été trouvée.
	 */
	public static boolean isFileExist(String filename) {
		boolean ret = false;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String path = Environment.getExternalStorageDirectory().getPath();
			// For example, a filename of save.dat checks storage-root/bangfootball/save.dat, the
			// same folder that getGameDocPathJNI returns.
			String newpath = path + "/bangfootball/" + filename;
			try {
				File destfile = new File(newpath);
				if (destfile.exists()) {
					ret = true;
				}
			} catch (Exception e) {
			}
		}
		return ret;
	}
	
	public static void shakePhone(){
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
	}

	public static void showInterstitialAD() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If no ad has finished loading, the call does nothing and nothing is queued for
				// later.
				if (interstitial.isLoaded()) {
					interstitial.show();
					// An InterstitialAd is shown once, so a new one is created and loaded straight
					// away for the next call.
					interstitial = new InterstitialAd(context);
					interstitial.setAdUnitId(AD_INTERSTITIAL_UNIT_ID);
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitial.loadAd(adRequest);
				}
			}
		});
	}

	public static void hideBannerAd() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Hides the wrapping frame that holds the banner; GONE also frees the space it
				// took in the layout.
				if (context.adView != null)
					context.adViewLayout.setVisibility(View.GONE);
			}
		});
	}

	public static void showBannerAd() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (context.adView != null)
					context.adViewLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	public static void login() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				context.initGooglePlay();
			}
		});
	}

	public static void openWebsite(final String url) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				// The BROWSABLE and DEFAULT categories limit matches to activities that declare
				// they can open such links.
				i.addCategory(Intent.CATEGORY_BROWSABLE);
				i.addCategory(Intent.CATEGORY_DEFAULT);

				context.startActivity(i);
			}
		});
	}

	public static void shareLink(final String url) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, "Share Funny Games");
				intent.putExtra(Intent.EXTRA_TEXT,
						String.format("This game is funny ! %s", url));
				// NEW_TASK lets the chooser start in its own task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				// The chooser, titled share, makes the user pick the target app each time.
				context.startActivity(Intent.createChooser(intent, "share"));
			}
		});
	}
}
