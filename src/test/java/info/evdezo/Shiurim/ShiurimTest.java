/*
 * Runs the Shiurim text builders against the app's assets under Robolectric. It checks number
 * conversion, the empty result for a missing asset, and that every date of two years finds its
 * study files. It also checks which inserts each prayer carries on chosen dates. The checks search
 * for path markers and Hebrew headings inside the texts rather than comparing whole texts.
 */
package info.evdezo.Shiurim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;
import info.evdezo.Dates.HebMonth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShiurimTest {
	/**
	 * Takes the assets from the Robolectric application, so IO.ReadFile opens the project's real
	 * asset folder.
	 */
	private final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();

	@Test
	public void ToHebWritesNumbersInLetters() {
		// Gimatria(32) gives letters with a quote mark, which ToHeb removes to leave "לב". The
		// third case shows that text between numbers, Hebrew words and the tilde alike, passes
		// through unchanged.
		assertEquals("לב א", IO.ToHeb("32 1"));
		assertEquals("טו טז יז קיט", IO.ToHeb("15 16 17 119"));
		assertEquals("פרק ה, פסוק כ~", IO.ToHeb("פרק 5, פסוק 20~"));
	}

	@Test
	public void ReadFileOfAMissingAssetIsEmpty() {
		// No asset exists at Tehilim/151.txt, so assets.open throws and ReadFile's catch returns
		// an empty string instead of failing.
		assertEquals("", IO.ReadFile("Tehilim/151.txt", assets));
		assertEquals("<p>Tehilim/1</p>", IO.ReadFile("Tehilim/1.txt", assets));
	}

	@Test
	public void EveryDateFindsItsFiles() {
		// 5784 is a leap year, 5785 a common one
		for (HebDate date = new HebDate(5784, HebMonth.Tishri, 1); date.getYear() < 5786; date = date.AddDays(1)) {
			String where = date.toString();
			// getWeekday runs 1 to 7 from Sunday, so subtracting one indexes the seven letters,
			// and Sunday gives א.
			assertTrue(where, Chumash.GetShiurText(date, assets).startsWith("<p><big><b>" + date.getTorahShiurPortionHE() + ", יום " + "אבגדהוז".charAt(date.getWeekday() - 1) + "</b>"));
			assertTrue(where, Tehilim.GetShiurText(date, assets).contains("<p>Tehilim/"));
			assertTrue(where, HayomYom.GetShiurText(date, assets).contains("HayomYom/"));
			String tanya = Tanya.GetShiurText(date, assets);
			assertTrue(where, tanya.startsWith("<p>Tanya/"));
			// In a plain Adar both the Adar I and Adar II lessons
			assertEquals(where, date.getMonth() == HebMonth.Adar, tanya.contains("Tanya/7/") && tanya.contains("Tanya/8/"));
			String rambam = Rambam3.GetShiurText(date, assets);
			// Each Rambam marker must match one <br>-separated piece. Splitting on a marker that
			// starts the text yields an empty first piece, hence the minus one.
			assertEquals(where, rambam.split("<br>").length, rambam.split("<p>Rambam/").length - 1);
			assertTrue(where, Rambam1.GetShiurText(date, assets).startsWith("<p>Rambam/"));
			assertTrue(where, SeferMitsvot.GetShiurText(date, assets).startsWith("<p>SeferMitsvot/"));
		}
		// 13 Nissan is the last day Nasi has a file for.
		assertEquals("<p>Nasi/13</p>", Nasi.GetText(new HebDate(5785, HebMonth.Nissan, 13), assets));
	}

	@Test
	public void HaazinuDropsTheChapter() {
		String song = Haazinu.GetText(assets);
		assertTrue(song.contains("<small>(א)</small> פסוק: <small>(ב)</small>"));
		assertTrue(song.contains("<small>(ו)</small>"));
		// The chapter number, which would be לב in letters, must be gone, while verse numbers such
		// as א and ו remain.
		assertFalse(song.contains("לב"));
	}

	@Test
	public void SummerWeekday() {
		// Sunday 10 Tammuz 5785
		String minha = Minha.GetText(new HebDate(5785, HebMonth.Tammuz, 10), assets);
		// In summer Minha picks Morid Hatal and Vten Bracha, and on a plain Sunday it keeps
		// Tachanun. Ata Chonantanu never appears, because only Arvit adds it.
		assertParts(minha, true, "אשרי", "מוריד הטל", "ותן ברכה", "תחנון", "עלינו");
		assertParts(minha, false, "משיב הרוח", "ותן טל ומטר", "יעלה ויבוא", "על הניסים", "עננו", "אתה חוננתנו");
	}

	@Test
	public void RoshChodeshInWinter() {
		HebDate date = new HebDate(5785, HebMonth.Shevat, 1);
		// 1 Shevat is both winter and Rosh Chodesh: rain wording, Yaale Vyavo in the Amidah and in
		// grace, and neither Tachanun nor Viduy.
		assertParts(Minha.GetText(date, assets), true, "משיב הרוח", "ותן טל ומטר", "יעלה ויבוא");
		assertParts(Minha.GetText(date, assets), false, "תחנון", "מוריד הטל", "ותן ברכה");
		assertParts(BircatHamazon.GetText(date, assets), true, "יעלה ויבוא");
		assertParts(KriatShemaAlHamita.GetText(date, assets), false, "וידוי");
	}

	@Test
	public void Chanukah() {
		HebDate date = new HebDate(5785, HebMonth.Kislev, 27);
		// 27 Kislev falls in Chanukah, so Al Hanissim shows in both the Amidah and grace.
		assertParts(Arvit.GetText(date, assets), true, "על הניסים");
		assertParts(BircatHamazon.GetText(date, assets), true, "על הניסים");
	}

	@Test
	public void FastDay() {
		// 10 Teveth 5785, a Friday
		HebDate date = new HebDate(5785, HebMonth.Teveth, 10);
		assertParts(Minha.GetText(date, assets), true, "עננו");
		// Aneinu depends on IsMinha as well as IsFast, so Arvit of the same fast date leaves it
		// out.
		assertParts(Arvit.GetText(date, assets), false, "עננו");
	}

	@Test
	public void Saturday() {
		HebDate date = new HebDate(5785, HebMonth.Heshvan, 8);
		// A weekday of 7 equals Calendar.SATURDAY, the value BircatHamazon tests for Retzeh.
		assertEquals(7, date.getWeekday());
		assertParts(BircatHamazon.GetText(date, assets), true, "רצה והחליצנו");
		assertParts(BircatHamazon.GetText(date.AddDays(1), assets), false, "רצה והחליצנו");
		// The Sunday after it drops Retzeh but has Tachanun, so its bedtime Shema includes the
		// Viduy.
		assertParts(KriatShemaAlHamita.GetText(date.AddDays(1), assets), true, "וידוי");
	}

	@Test
	public void SundayInTheOmer() {
		// 20 Iyyar 5785, the 35th day of the Omer
		HebDate date = new HebDate(5785, HebMonth.Iyyar, 20);
		// A date whose weekday is 1 began at sunset on Saturday, so its Arvit is the one after
		// Shabbat.
		assertEquals(1, date.getWeekday());
		String arvit = Arvit.GetText(date, assets);
		assertParts(arvit, true, "אתה חוננתנו", "ברכת ספירת העומר</b></p><p>היום לה ימים לעומר</p>", "עלינו");
		assertParts(Arvit.GetText(date.AddDays(1), assets), false, "אתה חוננתנו");
		// 7 Sivan is past the Omer, so neither the blessing nor the count appears.
		assertParts(Arvit.GetText(new HebDate(5785, HebMonth.Sivan, 7), assets), false, "העומר");
	}

	@Test
	public void NoViduyWithoutTachanun() {
		// 3 Nissan is a date that IsNoTachanun must report, so no Viduy appears.
		assertParts(KriatShemaAlHamita.GetText(new HebDate(5785, HebMonth.Nissan, 3), assets), false, "וידוי");
	}

	private static void assertParts(String text, boolean shown, String... parts) {
		for (String part : parts)
			assertEquals(part, shown, text.contains(part));
	}
}
