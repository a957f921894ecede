// Stand-in for the Cocos2d-x utility activity (the engine's activity and the Google Play Games
// sign-in), which can't be had here.
package com.carlospinan.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class UtilActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Plain view in place of the engine's game view
		View gameView = new View(this);
		gameView.setBackgroundColor(Color.rgb(0, 128, 0));
		setContentView(gameView);
	}

	public void initGooglePlay() {
		Log.d("UtilActivity", "Google Play sign-in asked for");
	}
}
