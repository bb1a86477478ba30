/*
 * Shows the game's rules full screen. It picks the dark or normal layout from MainActivity's
 * shared theme flag. It reports the screen's start and stop to Google Analytics only while the
 * analytics setting is on.
 */
package net.calriria.pimpampett;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Shows the rules of the game
 */
public class RulesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so this must
		// stay ahead of the layout choice.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (MainActivity.DarkTheme) {
			setContentView(R.layout.activity_rules_dark);
		} else {
			setContentView(R.layout.activity_rules);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The setting defaults to true, so tracking runs until the user turns it off. onStop reads
		// the same key to pair the calls.
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("googleAnaliticsEnabler", true))
			EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("googleAnaliticsEnabler", true))
			EasyTracker.getInstance(this).activityStop(this);
	}
}
