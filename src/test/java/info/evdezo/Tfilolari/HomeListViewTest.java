/*
 * Drives the real home screen under Robolectric. It checks that the rows come out in a fixed order
 * with disabled headers of their own view type. It also checks that tapping a row starts the
 * matching page with its label as an extra, and that the settings screen shows stored and default
 * values.
 */
package info.evdezo.Tfilolari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import info.evdezo.Dates.HebDate;
import info.evdezo.Dates.HebMonth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeListViewTest {
	@Test
	public void ListsTheSectionsInOrder() {
		HebDate today = new HebDate();
		List<String> expected = new ArrayList<String>(Arrays.asList("שיעורים", "חומש", "תהלים", "תניא", "היום יום", "רמב\"ם  ג' פרקים", "רמב\"ם  פרק אחד", "רמב\"ם ספר המצוות",
				"תפילות", "ברכות השחר", "מנחה", "ערבית", "קריאת שמע על המיטה", "תפילת הדרך", "ברכות", "ברכת המזון", "ברכה מעין שלוש", "מיוחדים"));
		// The Parashat HaNasi row is listed only from 1 to 13 Nissan, so the expected list depends
		// on the day the test runs.
		if (today.getMonth() == HebMonth.Nissan && today.getDay() <= 13)
			expected.add("פרשת הנשיאים");
		expected.addAll(Arrays.asList("איגרת הרמב\"ן", "תפילת השל\"ה", "פרשת המן", "שירת האזינו", "הגדרות", "הגדרות"));

		ListView list = Launcher.List(Robolectric.buildActivity(HomeListView.class).setup().get());
		ListAdapter rows = list.getAdapter();
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < rows.getCount(); i++) {
			// Header and item rows alike must render as a TextView, and each row's getItem must
			// equal its shown label.
			shown.add(((TextView) rows.getView(i, null, list)).getText().toString());
			assertEquals(shown.get(i), rows.getItem(i));
		}
		assertEquals(expected, shown);

		// Headers sit at 0, 8, 14 and 17 ahead of the optional Nasi row. The last header is
		// counted from the end, because that row can shift it; the final two rows are the header
		// and the item both labeled הגדרות.
		for (int header : new int[] {0, 8, 14, 17, shown.size() - 2}) {
			assertFalse(rows.isEnabled(header));
			assertTrue(rows.isEnabled(header + 1));
			// A header and the row after it must differ in view type, or ListView would recycle
			// one as the other.
			assertTrue(rows.getItemViewType(header) != rows.getItemViewType(header + 1));
		}
	}

	@Test
	public void TapStartsThePageOrTheSettings() throws Exception {
		Activity page = Launcher.Open("תניא");
		// With default settings Tanya opens Page2; after PrefSpacialFont is stored as true, the
		// same kind of tap opens Page3.
		assertTrue(page instanceof Page2);
		assertEquals("תניא", page.getIntent().getStringExtra("SHIUR_TYPE"));

		Launcher.Put("PrefSpacialFont", "true");
		page = Launcher.Open("רמב\"ם  פרק אחד");
		assertTrue(page instanceof Page3);
		assertEquals("רמב\"ם  פרק אחד", page.getIntent().getStringExtra("SHIUR_TYPE"));

		// Open matches only enabled rows, so the settings item is chosen here and not the header
		// of the same name.
		Preferences settings = (Preferences) Launcher.Open("הגדרות");
		for (String key : new String[] {"PrefRTL", "PrefSpacialFont", "PrefDiaspora", "PrefFontSize", "PrefShiurChange"})
			assertNotNull(key, settings.findPreference(key));
		// PrefSpacialFont shows the true stored by Put above, while PrefDiaspora and PrefFontSize
		// show their defaults of false and "18".
		assertTrue(((CheckBoxPreference) settings.findPreference("PrefSpacialFont")).isChecked());
		assertFalse(((CheckBoxPreference) settings.findPreference("PrefDiaspora")).isChecked());
		assertEquals("18", ((ListPreference) settings.findPreference("PrefFontSize")).getValue());
	}
}
