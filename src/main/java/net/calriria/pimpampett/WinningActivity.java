package net.calriria.pimpampett;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

@SuppressWarnings("deprecation")
public class WinningActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//No landscape
        // Window features must be requested before setContentView, which would otherwise throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Hide the titlebar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                			 WindowManager.LayoutParams.FLAG_FULLSCREEN);//Hide the status bar
		setContentView(R.layout.activity_winning);
		TextView winT = (TextView) findViewById(R.id.playerTV);
		// Shows the static winner text from GameActivity, so it has to be set before this screen
		// starts.
		winT.setText(GameActivity.winner);	
	}
	
	@Override
	public void onStart() {
		super.onStart();
		//Only track when analytics is enabled in the settings
		final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Tracking is on when the setting was never stored; onStop reads the same key with the
		// same default so start and stop calls pair up.
		boolean bTrack = sharedPrefs.getBoolean("googleAnaliticsEnabler", true);
		if(bTrack) {
			// Send a screen view.
			EasyTracker.getInstance(this).activityStart(this);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		//Only track when analytics is enabled in the settings
		final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		boolean bTrack = sharedPrefs.getBoolean("googleAnaliticsEnabler", true);
		if(bTrack) {
			// Stop tracking when the activity stops.
			EasyTracker.getInstance(this).activityStop(this);  
		} 
	}

}
