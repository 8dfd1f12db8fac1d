package info.evdezo.Dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DatesTest {
	@Test
	public void CivilToHebrewAndBack() {
		assertEquals("1 Tishri 5785, 3/10/2024", new HebDate(new GregorianCalendar(2024, 9, 3, 12, 0)).toString());
		assertEquals("14 Adar_II 5784, 24/3/2024", new HebDate(new GregorianCalendar(2024, 2, 24, 12, 0)).toString());
		assertEquals("ט\"ו ניסן ה'תשפ\"ד", new HebDate(new GregorianCalendar(2024, 3, 23, 12, 0)).toString("HE"));
		// After sunset the Hebrew date is the next day's
		assertEquals("15 Adar_II 5784, 25/3/2024", new HebDate(new GregorianCalendar(2024, 2, 24, 21, 0)).toString());

		assertEquals("3/10/2024", Civil(new HebDate(5785, HebMonth.Tishri, 1)));
		// A plain Adar asked for in a leap year is Adar II
		assertEquals("24/3/2024", Civil(new HebDate(5784, HebMonth.Adar, 14)));
		assertEquals("14/3/2025", Civil(new HebDate(5785, HebMonth.Adar_II, 14)));
		// 5789 is a common year after a common year and its molad falls on Tuesday after 9h 204p,
		// so Rosh Hashana moves to Thursday
		assertEquals("21/9/2028", Civil(new HebDate(5789, HebMonth.Tishri, 1)));
		// 5784 is a leap year, the eighth of its cycle
		assertEquals(8, new HebDate(5784, HebMonth.Tishri, 1).getYearInMahzor());
	}

	private static String Civil(HebDate date) {
		Calendar c = date.getCivDate();
		return c.get(Calendar.DATE) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
	}

	@Test
	public void PortionInIsraelAndAbroad() {
		// Pesach 5782 began on Shabbat, so its eighth day abroad took the Shabbat reading
		GregorianCalendar day = new GregorianCalendar(2022, 3, 27, 12, 0);
		assertEquals("קדושים", new HebDate((Calendar) day.clone(), Locations.TelAviv).getTorahPortionHE());
		assertEquals("אחרי מות", new HebDate((Calendar) day.clone(), Locations.NewYorkCity).getTorahPortionHE());
		assertEquals("ויגש", new HebDate(new GregorianCalendar(2024, 11, 31, 12, 0), Locations.NewYorkCity).getTorahPortionHE());
	}

	@Test
	public void SunriseAndSunset() {
		// In standard time: Tel Aviv on 21 June 2024 about 4:33 and 18:50, New York on 21
		// December 2024 about 7:17 and 16:32
		Zmanim TelAviv = new HebDate(new GregorianCalendar(2024, 5, 21, 12, 0), Locations.TelAviv).getZmanim();
		AssertNear(4 * 60 + 33, TelAviv.GetHanetz());
		AssertNear(18 * 60 + 50, TelAviv.GetShkia());
		Zmanim NewYork = new HebDate(new GregorianCalendar(2024, 11, 21, 12, 0), Locations.NewYorkCity).getZmanim();
		AssertNear(7 * 60 + 17, NewYork.GetHanetz());
		AssertNear(16 * 60 + 32, NewYork.GetShkia());
		// Baltimore on 21 December 2024 about 7:23
		AssertNear(7 * 60 + 23, new Zmanim(new GregorianCalendar(2024, 11, 21, 12, 0), Locations.Baltimore, false).GetHanetz());
		// Summer time puts Tel Aviv's sunset on 21 June 2024 at about 19:50
		AssertNear(19 * 60 + 50, new Zmanim(new GregorianCalendar(2024, 5, 21, 12, 0), Locations.TelAviv, true).GetShkia());
	}

	@Test
	public void ShabbatTimesOnFriday() {
		// In Copenhagen near the equinox the sun sets about 2.5 minutes earlier each day, so
		// candles are lit 22 minutes before Friday's sunset and Shabbat ends at Saturday's
		// nightfall, not Thursday's and Friday's
		Zmanim Friday = new Zmanim(new GregorianCalendar(2024, 8, 27, 12, 0), Locations.Copenhagen, false);
		assertEquals(17 * 60 + 30, Minutes(Friday.KnissatShabbat()));
		assertEquals(18 * 60 + 44, Minutes(Friday.MotzeiShabbat()));
	}

	private static int Minutes(Calendar time) {
		return time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
	}

	private static void AssertNear(int minutes, Calendar time) {
		int actual = Minutes(time);
		assertTrue(actual + " is not near " + minutes, Math.abs(actual - minutes) <= 5);
	}
}
