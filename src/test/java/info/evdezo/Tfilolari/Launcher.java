package info.evdezo.Tfilolari;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the app under Robolectric, its host here; not a test, and left out of the plain test
 * run: mvn -q test -Dtest=Launcher [-Ditem=label] [-DPrefName=value ...]
 * Puts each -DPref...=value into the default preferences, starts HomeListView and prints its
 * rows; with -Ditem it taps that row, starts the screen it asked for and prints it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void Start() throws Exception {
		for (String key : System.getProperties().stringPropertyNames())
			if (key.startsWith("Pref"))
				Put(key, System.getProperty(key));

		ListView list = List(Robolectric.buildActivity(HomeListView.class).setup().get());
		for (int i = 0; i < list.getCount(); i++)
			System.out.println((list.getAdapter().isEnabled(i) ? "    " : "") + list.getAdapter().getItem(i));

		String item = System.getProperty("item");
		if (item == null)
			return;
		System.out.println("----- " + item);
		Activity screen = Open(item);
		if (screen instanceof Preferences)
			PrintPreferences(((Preferences) screen).getPreferenceScreen());
		else {
			System.out.println(((TextView) screen.findViewById(R.id.hebdaytitle)).getText());
			System.out.println(Text(screen));
		}
	}

	/**
	 * Puts a setting into the default preferences: true and false as booleans, else as a string.
	 */
	static void Put(String key, String value) {
		SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		if (value.equals("true") || value.equals("false"))
			prefs.putBoolean(key, Boolean.parseBoolean(value));
		else
			prefs.putString(key, value);
		prefs.commit();
	}

	static ListView List(Activity home) {
		return (ListView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Taps the home list's row with that label, through the list's own click listener, and
	 * starts the screen that HomeListView asked for.
	 */
	static Activity Open(String item) throws Exception {
		Activity home = Robolectric.buildActivity(HomeListView.class).setup().get();
		ListView list = List(home);
		for (int i = 0; i < list.getCount(); i++)
			if (list.getAdapter().isEnabled(i) && list.getAdapter().getItem(i).equals(item)) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
				return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			}
		throw new IllegalArgumentException("No row " + item);
	}

	/**
	 * What a page shows: the HTML that Page2 loaded, or the text of Page3's TextView.
	 */
	static String Text(Activity page) {
		if (page instanceof Page2)
			return Shadows.shadowOf((WebView) page.findViewById(R.id.ShiurText)).getLastLoadDataWithBaseURL().data;
		return ((TextView) page.findViewById(R.id.ShiurText)).getText().toString();
	}

	private static void PrintPreferences(PreferenceGroup group) {
		for (int i = 0; i < group.getPreferenceCount(); i++) {
			Preference preference = group.getPreference(i);
			if (preference instanceof PreferenceGroup) {
				System.out.println(preference.getTitle());
				PrintPreferences((PreferenceGroup) preference);
			} else if (preference instanceof CheckBoxPreference)
				System.out.println("    " + preference.getTitle() + ": " + ((CheckBoxPreference) preference).isChecked());
			else
				System.out.println("    " + preference.getTitle() + ": " + ((ListPreference) preference).getValue());
		}
	}
}
