package info.evdezo.Tfilolari;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen. Its values go to the default shared preferences, which the pages read.
 */
public class Preferences extends PreferenceActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
