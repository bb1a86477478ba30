/*
 * Shows the settings screen from the preferences XML and keeps the static maxScore string in step
 * with two keys. onCreate enables the max score field only when the enabler box is checked.
 * onResume registers this activity as a change listener and onPause unregisters it, so changes are
 * handled only while the screen is in front.
 */
package net.calriria.pimpampett;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity implements OnSharedPreferenceChangeListener {
	/**
	 * Starts at "100" and changes only when one of the two keys changes while this screen is
	 * listening; "-1" means no limit.
	 */
	public static String maxScore = "100";

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		// The max score field is only editable while the max score is enabled
		boolean isEnabled = getPreferenceScreen().getSharedPreferences()
				.getBoolean("max_score_enabler", false);
		Preference maxScorePref = findPreference("max_score_pref");
		
		maxScorePref.setEnabled(isEnabled);
	}
	
	@SuppressWarnings("deprecation")
	@Override
    protected void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences()
        	.registerOnSharedPreferenceChangeListener(this);
    }
	
	@SuppressWarnings("deprecation")
    @Override
    protected void onPause() {
          super.onPause();
          getPreferenceScreen().getSharedPreferences()
                  .unregisterOnSharedPreferenceChangeListener(this);
    }

	@SuppressWarnings("deprecation")
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Turning the limit on copies the stored limit, defaulting to "100"; turning it off sets
		// "-1".
		if(key.equals("max_score_enabler")) {
			boolean isEnabled = sharedPreferences.getBoolean(key, false);
			Preference maxScorePref = findPreference("max_score_pref");
			
			maxScorePref.setEnabled(isEnabled);
			if(isEnabled)
				maxScore = sharedPreferences.getString("max_score_pref", "100");
			else
				maxScore = "-1"; //Disabled
		}
		if(key.equals("max_score_pref"))
			maxScore = sharedPreferences.getString(key, "100");
	}
	
}
