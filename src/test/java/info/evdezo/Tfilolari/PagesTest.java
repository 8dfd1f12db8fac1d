/*
 * Opens pages through the home list under Robolectric with the clock moved into the evening. It
 * compares each page's title and text with what the Shiurim classes produce for the right date,
 * and exercises the day buttons, font size, direction, diaspora and study-date settings. Page2
 * loads HTML into a WebView and Page3 puts plain text in a TextView, so checks compare either the
 * HTML or Html.fromHtml's trimmed text. Before swaps the default time zone and After restores it.
 */
package info.evdezo.Tfilolari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import info.evdezo.Dates.HebDate;
import info.evdezo.Dates.Location;
import info.evdezo.Dates.Locations;
import info.evdezo.Shiurim.Arvit;
import info.evdezo.Shiurim.BircatHamazon;
import info.evdezo.Shiurim.BircotHaShachar;
import info.evdezo.Shiurim.BrachaMeeinShalosh;
import info.evdezo.Shiurim.HayomYom;
import info.evdezo.Shiurim.KriatShemaAlHamita;
import info.evdezo.Shiurim.Minha;
import info.evdezo.Shiurim.Rambam1;
import info.evdezo.Shiurim.Rambam3;
import info.evdezo.Shiurim.SeferMitsvot;
import info.evdezo.Shiurim.Tanya;
import info.evdezo.Shiurim.Tehilim;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	private final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
	/**
	 * Holds the JVM default zone between Before and After, so later tests see the zone they
	 * started with.
	 */
	private TimeZone _Zone;

	/**
	 * The pages take now: the clock is put at 22:30, after sunset and before midnight, so the
	 * date that began at sunset and the noon date are a day apart.
	 */
	@Before
	public void Evening() {
		_Zone = TimeZone.getDefault();
		long day = 24 * 3600000L;
		// The offset is 22:30 minus now, taken modulo a day; Java's % can be negative, so one day
		// is added and the modulo taken again. For example, if now is 10:00 UTC, 81,000,000 -
		// 36,000,000 ms gives 12.5 h.
		long offset = ((22 * 3600000L + 1800000L - System.currentTimeMillis()) % day + day) % day;
		// Offsets above half a day are shifted down by a day to stay within ±12 h. In the example
		// 12.5 h becomes -11.5 h, and 10:00 UTC reads as 22:30 of the previous local day.
		TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "Evening"));
	}

	@After
	public void RestoreZone() {
		TimeZone.setDefault(_Zone);
	}

	@Test
	public void EachTextOpensOnPage2ForToday() throws Exception {
		// At 22:30 HebDate(TelAviv) gives the date that began at sunset, while Noon gives the
		// civil date's noon, one day earlier.
		HebDate today = new HebDate(Locations.TelAviv);
		HebDate noon = Noon();
		// Pairs each row label with text its page must contain. Minha uses the noon date and every
		// other entry uses the sunset date; the special pages and Haazinu expect fixed fragments.
		String[][] texts = {
				{"חומש", "<b>" + Heading(today) + "</b>"},
				{"תהלים", Tehilim.GetShiurText(today, assets)},
				{"תניא", Tanya.GetShiurText(today, assets)},
				{"היום יום", HayomYom.GetShiurText(today, assets)},
				{"רמב\"ם  ג' פרקים", Rambam3.GetShiurText(today, assets)},
				{"רמב\"ם  פרק אחד", Rambam1.GetShiurText(today, assets)},
				{"רמב\"ם ספר המצוות", SeferMitsvot.GetShiurText(today, assets)},
				{"איגרת הרמב\"ן", "<p>Special/EgeretHaramban</p>"},
				{"תפילת השל\"ה", "<p>Special/TefilatHashlah</p>"},
				{"פרשת המן", "<p>Special/ParashatHaman</p>"},
				{"שירת האזינו", "<small>(א)</small> פסוק: "},
				{"תפילת הדרך", "<p>Special/TefilatHaderech</p>"},
				{"ברכה מעין שלוש", BrachaMeeinShalosh.GetText(today, assets)},
				{"ברכות השחר", BircotHaShachar.GetText(today, assets)},
				{"מנחה", Minha.GetText(noon, assets)},
				{"ערבית", Arvit.GetText(today, assets)},
				{"קריאת שמע על המיטה", KriatShemaAlHamita.GetText(today, assets)},
				{"ברכת המזון", BircatHamazon.GetText(today, assets)}};
		for (String[] text : texts) {
			Activity page = Launcher.Open(text[0]);
			assertEquals(text[0], today.toString("HE"), Title(page));
			assertTrue(text[0], Launcher.Text(page).contains(text[1]));
		}
		// Minha's page must also carry the Amidah's first heading, as read from its asset.
		assertTrue(Launcher.Text(Launcher.Open("מנחה")).contains("<p><b>עמידה: אבות</b></p>"));

		// Parashat HaNasi is listed on 1 to 13 Nissan only: started as the list starts it, then
		// moved on to a day it has
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Page2.class).putExtra("SHIUR_TYPE", "פרשת הנשיאים");
		// The page is started directly with the extra, because the home list shows this row only
		// on 1 to 13 Nissan.
		Activity page = Robolectric.buildActivity(Page2.class, intent).setup().get();
		HebDate date = today;
		// Advances until the day of month is 13 or less, for example from 20 of one month to 1 of
		// the next. Nasi picks its file by the day number alone, so any month works.
		for (; date.getDay() > 13; date = date.AddDays(1))
			page.findViewById(R.id.btnGoToTomorrow).performClick();
		assertTrue(Launcher.Text(page).contains("<p>Nasi/" + date.getDay() + "</p>"));
	}

	@Test
	public void Page3ShowsTheTextInTheSpecialFont() throws Exception {
		Launcher.Put("PrefSpacialFont", "true");
		Activity page = Launcher.Open("תניא");
		assertEquals(new HebDate(Locations.TelAviv).toString("HE"), Title(page));
		assertTrue(Launcher.Text(page).contains(Html.fromHtml(Tanya.GetShiurText(new HebDate(Locations.TelAviv), assets)).toString().trim()));
		TextView text = (TextView) page.findViewById(R.id.ShiurText);
		// Page3 must load its typeface from this font asset path when PrefSpacialFont is set.
		assertEquals("fonts/SILEOTSR.ttf", Shadows.shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void DayButtonsMoveTheDateAndBack() throws Exception {
		// Four combinations cover Page2 and Page3, each with Israel and abroad.
		for (String font : new String[] {"false", "true"})
			for (String diaspora : new String[] {"false", "true"}) {
				Launcher.Put("PrefSpacialFont", font);
				Launcher.Put("PrefDiaspora", diaspora);
				Location location = diaspora.equals("true") ? Locations.NewYorkCity : Locations.TelAviv;
				HebDate today = new HebDate(location);
				Activity page = Launcher.Open("רמב\"ם  פרק אחד");
				AssertShows(page, today);
				page.findViewById(R.id.btnGoToTomorrow).performClick();
				AssertShows(page, today.AddDays(1));
				page.findViewById(R.id.btnGoToYesterday).performClick();
				AssertShows(page, today);
				page.findViewById(R.id.btnGoToYesterday).performClick();
				AssertShows(page, today.AddDays(-1));
				// Tapping the title returns from any date to today.
				page.findViewById(R.id.hebdaytitle).performClick();
				AssertShows(page, today);
			}
	}

	private void AssertShows(Activity page, HebDate date) {
		String where = page.getClass().getSimpleName() + " " + date;
		assertEquals(where, date.toString("HE"), Title(page));
		String rambam = Rambam1.GetShiurText(date, assets);
		// Page2's text holds the raw HTML, and Page3's holds the rendered plain text, trimmed.
		assertTrue(where, Launcher.Text(page).contains(page instanceof Page2 ? rambam : Html.fromHtml(rambam).toString().trim()));
	}

	@Test
	public void FontSizeAndRightToLeft() throws Exception {
		Launcher.Put("PrefFontSize", "24");
		// Page2 writes the stored "24" into its style as a float, so it shows as 24.0.
		assertTrue(Launcher.Text(Launcher.Open("תניא")).contains("font-size:24.0;"));

		Launcher.Put("PrefSpacialFont", "true");
		TextView text = (TextView) Launcher.Open("תניא").findViewById(R.id.ShiurText);
		// Page3 sets the size in sp, so 24 sp is converted to pixels for the display, within 0.01.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, text.getResources().getDisplayMetrics()), text.getTextSize(), 0.01);
		// Masking keeps only horizontal gravity; without PrefRTL it is not RIGHT, and with it, it
		// is.
		assertFalse((text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT);
		Launcher.Put("PrefRTL", "true");
		text = (TextView) Launcher.Open("תניא").findViewById(R.id.ShiurText);
		assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
	}

	@Test
	public void DiasporaPicksNewYork() throws Exception {
		// The first day ahead whose weekly portion differs abroad
		int days = 0;
		// days stays 0 if the two portions already differ today; otherwise it counts forward to
		// the first day they differ.
		while (new HebDate(Locations.TelAviv).AddDays(days).getTorahShiurPortionID() == new HebDate(Locations.NewYorkCity).AddDays(days).getTorahShiurPortionID())
			days++;
		String heading = Heading(new HebDate(Locations.NewYorkCity).AddDays(days));
		Launcher.Put("PrefDiaspora", "true");
		for (String font : new String[] {"false", "true"}) {
			Launcher.Put("PrefSpacialFont", font);
			Activity page = Launcher.Open("חומש");
			// The second time from the title's today, which stays abroad too
			for (int time = 0; time < 2; time++) {
				// The second pass starts from the date the title tap chose, so the same number of
				// clicks must again reach the abroad heading.
				for (int i = 0; i < days; i++)
					page.findViewById(R.id.btnGoToTomorrow).performClick();
				String shown = Launcher.Text(page);
				// Page2 wraps the heading in <b>, while Page3's plain text begins with it.
				assertTrue(heading + " in " + shown, page instanceof Page2 ? shown.contains("<b>" + heading + "</b>") : shown.startsWith(heading));
				page.findViewById(R.id.hebdaytitle).performClick();
			}
		}
	}

	@Test
	public void StudyTextsFollowTheNoonDateWhenSet() throws Exception {
		// With PrefShiurChange the title keeps the sunset date but the text follows the noon date.
		// At 22:30 these are a day apart, so the two Rambam texts differ.
		Launcher.Put("PrefShiurChange", "true");
		HebDate today = new HebDate(Locations.TelAviv);
		Activity page = Launcher.Open("רמב\"ם  פרק אחד");
		assertEquals(today.toString("HE"), Title(page));
		assertTrue(Launcher.Text(page).contains(Rambam1.GetShiurText(Noon(), assets)));
		assertFalse(Launcher.Text(page).contains(Rambam1.GetShiurText(today, assets)));
	}

	private static HebDate Noon() {
		// Builds today's civil date at 12:00 in the evening zone set by Before, then converts it
		// for Tel Aviv.
		Calendar now = new GregorianCalendar();
		return new HebDate(new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE), 12, 0), Locations.TelAviv);
	}

	/**
	 * The heading of the Chumash placeholder: the portion and the weekday.
	 */
	private static String Heading(HebDate date) {
		// Weekday 1 to 7 picks one of the seven letters, as in ShiurimTest.
		return date.getTorahShiurPortionHE() + ", יום " + "אבגדהוז".charAt(date.getWeekday() - 1);
	}

	private static String Title(Activity page) {
		return ((TextView) page.findViewById(R.id.hebdaytitle)).getText().toString();
	}
}
