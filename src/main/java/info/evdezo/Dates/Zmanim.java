/*
 * Computes a day's halachic times for a location by running a sunrise equation at several sun
 * angles and turning the resulting decimal hours into Calendar values. The constructor passes its
 * arguments to SetZmanim, which fills the fields; the getters only return them, so any time that
 * was not computed reads as null. SetZmanim must store the date and summer-time flag before its
 * first DateTimeAdj call, because DateTimeAdj reads both.
 */
package info.evdezo.Dates;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Zmanim {

	private Calendar _hanetz;
	private Calendar _shkia;
	private Calendar _tzeit;
	private Calendar _chatzot;
	private Calendar _minchag;
	private Calendar _minchak;
	private Calendar _shema;
	private Calendar _tefillah;
	private Calendar _alotHashachar72;
	private Calendar _alotHashachar120;
	private Calendar _misheyakir;
	private Calendar _plag;
	/**
	 * When true, DateTimeAdj adds one hour to every computed time.
	 */
	private boolean _SummerTime;
	private Calendar _motzeiShabbat;
	private Calendar _knissatShabbat;
	/**
	 * Only its year, month and day are used, by DateTimeAdj, as the date of every returned
	 * Calendar.
	 */
	private Calendar _CurrentDateTime;
	
	
	public boolean GetSummerTime(){
		return _SummerTime;
	}
	public Calendar GetHanetz() { return _hanetz; }
	public Calendar GetShkia() { return _shkia; }
	public Calendar AlotHashachar120() { return _alotHashachar120; }
	public Calendar AlotHashachar72() { return _alotHashachar72; }
	public Calendar Misheyakir() { return _misheyakir; }
	public Calendar TzeitHakochavim() { return _tzeit; }
	public Calendar SofZmanKriatShema() { return _shema; }
	public Calendar SofZmanTefillah() { return _tefillah; }
	public Calendar Chatzot() { return _chatzot; }
	public Calendar MinchaGdola() { return _minchag; }
	public Calendar MinchaKtana() { return _minchak; }
	public Calendar PlagHamincha() { return _plag; }
	public Calendar MotzeiShabbat() { return _motzeiShabbat; }
	public Calendar KnissatShabbat() { return _knissatShabbat; }
	
	
	
	public Zmanim(boolean SummerTime) {
		this(new GregorianCalendar(),Locations.TelAviv,SummerTime);
	}

	/**
	 * Any exception from SetZmanim is printed and swallowed, so fields not yet assigned stay null
	 * instead of the constructor failing.
	 */
	public Zmanim(Calendar CurrentDate, Location CurrentLocation,boolean SummerTime) {
		try{
			SetZmanim(CurrentDate, CurrentLocation, SummerTime);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void SetZmanim(Calendar CurrentDate, Location CurrentLocation, boolean SummerTime) throws Exception {
		_CurrentDateTime=CurrentDate;
		_SummerTime=SummerTime;

		// If the sunrise/sunset pass fails these stay 0, so the proportional times below are
		// computed from 0; without summer time Shema then becomes 23:58.
		double sunrise = 0.0;
		double shaa_zmanit = 0.0;

		SunTimeData time = suntime(CurrentDate, CurrentLocation, 90, 46.8d);
		if (time.Status == 0) {
			sunrise = time.Sunrise;
			double sunset = time.Sunset;

			// A proportional hour is one twelfth of the daylight span; sunrise 5.5 and sunset 19.5
			// give 14/12 ≈ 1.167 hours.
			shaa_zmanit = (sunset - sunrise) / 12;
			_hanetz = DateTimeAdj(sunrise);
			_shkia = DateTimeAdj(sunset);

		} else {
			_hanetz = null;
			_shkia = null;
		}

		// Each further pass uses another sun angle, in degrees and minutes from the zenith, and
		// keeps only the morning or evening result it needs.
		time = suntime(CurrentDate, CurrentLocation, 115, 54);
		if (time.Status == 0) {
			_alotHashachar120 = DateTimeAdj(time.Sunrise);

		} else {
			_alotHashachar120 = null;
		}
		time = suntime(CurrentDate, CurrentLocation, 105, 59.4d);
		if (time.Status == 0) {
			_alotHashachar72 = DateTimeAdj(time.Sunrise);

		} else {
			_alotHashachar72 = null;
		}
		time = suntime(CurrentDate, CurrentLocation, 101, 30);
		if (time.Status == 0) {
			_misheyakir = DateTimeAdj(time.Sunrise);

		} else {
			_misheyakir = null;
		}
		time = suntime(CurrentDate, CurrentLocation, 95, 52.8d);
		if (time.Status == 0) {
			_tzeit = DateTimeAdj(time.Sunset);

		} else {
			_tzeit = null;
		}

		// The 0.5/15 hour offset is 2 minutes, so Shema falls 2 minutes before the end of the
		// third proportional hour.
		_shema = DateTimeAdj(sunrise + 3d * shaa_zmanit - (0.5d / 15d));
		_tefillah = DateTimeAdj(sunrise + 4d * shaa_zmanit);
		_chatzot = DateTimeAdj(sunrise + 6d * shaa_zmanit);
		// On a short day, such as 10 hours with a proportional hour of 0.833, Mincha Gedola is
		// noon plus a fixed 30 minutes instead of half a proportional hour.
		if (shaa_zmanit >= 1d) {
			_minchag = DateTimeAdj(sunrise + 6.5d * shaa_zmanit);
		} else {
			_minchag = DateTimeAdj(sunrise + 6d * shaa_zmanit + 0.5d);
		}
		_minchak = DateTimeAdj(sunrise + 9.5d * shaa_zmanit);
		_plag = DateTimeAdj(sunrise + 10.75d * shaa_zmanit);

		// Rebuilt from year, month and day so the weekday check and day shifts below leave
		// CurrentDate untouched.
		Calendar yom = new GregorianCalendar(CurrentDate
				.get(Calendar.YEAR), CurrentDate
				.get(Calendar.MONTH), CurrentDate
				.get(Calendar.DAY_OF_MONTH));

		// Shabbat times are set only on Fridays: the exit from Saturday's evening event, the entry
		// from Friday's sunset minus ShabatTime(); DateTimeAdj still stamps both with the current
		// date.
		if (yom.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
			yom.add(Calendar.DAY_OF_MONTH, 1);// Shabbat ends on Saturday evening
			time = suntime(yom, CurrentLocation, 98, 30);
			if (time.Status == 0) {
				_motzeiShabbat = DateTimeAdj(time.Sunset);
			}

			yom.add(Calendar.DAY_OF_MONTH, -1);// Set the date to the eve of
												// Shabbat

			_knissatShabbat = DateTimeAdj(suntime(yom, CurrentLocation,
					90, 50).Sunset
					- CurrentLocation.ShabatTime());
		} else {
			_motzeiShabbat = null;
			_knissatShabbat = null;
		}
	}

	/**
	 * Adds the day of month to a table indexed by zero-based month, plus one after February when
	 * Greg_IsLeap accepts the year; 1 March of such a year gives 60 + 1 + 1 = 62, and 1 January
	 * gives 2.
	 */
	private static int DayOfYear(Calendar DT) {
		int DayOfYear = 0;
		int[] DaysByMonth = { 1, 32, 60, 91, 121, 152, 182, 213, 244, 274,
				305, 335, 366 };

		DayOfYear = DaysByMonth[DT.get(Calendar.MONTH)]
				+ DT.get(Calendar.DAY_OF_MONTH);
		DayOfYear += (DT.get(Calendar.MONTH) > 1 && HebDate
				.Greg_IsLeap(DT.get(Calendar.YEAR))) ? 1
				: 0;
		return DayOfYear;
	}

	/**
	 * Returns local decimal hours of the morning and evening moments the sun stands at the given
	 * angle from the zenith, with Status 1 when that angle is not reached.
	 */
	private static SunTimeData suntime(Calendar CurrDate, Location CurrLoc,
			double SunDegree, double SunMinute) throws Exception {
		int Status = 0;
		double N, SN, M, L, TanL, RA, LQuad, RAQuad, sinDec, cosDec, cosH, H, T;
		double GMT, UT, Longitude, Latitude;
		double Halfpi, Pi, ThreeHalfpi, Pi2, convRad, d2h, h2d;
		double Sunrise = 0, Sunset = 0;
		// Longitude is negative when EastWest() is 0; latitude is negative unless NorthSouth() is
		// 0.
		Longitude = (CurrLoc.LongitudeDegree() + CurrLoc.LongitudeMinute() / 60.0)
				* (CurrLoc.EastWest() == 0 ? -1 : 1);
		Latitude = (CurrLoc.LatitudeDegree() + CurrLoc.LatitudeMinute() / 60.0)
				* (CurrLoc.NorthSouth() == 0 ? 1 : -1);

		N = DayOfYear(CurrDate);
		Halfpi = 1.5708;
		Pi = 3.14159;
		ThreeHalfpi = 4.71239;
		Pi2 = 6.28319;
		convRad = 0.0174533; // pi / 180
		d2h = 0.261799; // pi / 12
		h2d = 3.81972; // 12 / pi
		Latitude = Latitude * convRad;
		Longitude = Longitude * convRad;
		// Time zone hours turned into radians of hour angle, 15° per hour.
		GMT = d2h * CurrLoc.TimeZone();
		double Cos_SunDegree = Math.cos(0.01745 * (SunDegree + (SunMinute / 60.0)));

		// first pass computes the morning event, second pass the evening event
		for (int i = 0; i <= 1; i++) {
			if (i == 0) {
				H = Halfpi;
			} else {
				H = ThreeHalfpi;
			}

			// approximate time of the event, in days
			T = (N + ((H - Longitude) / Pi2));

			// calculate mean anomaly
			M = (0.017202 * T) - 0.0574039;

			// calculate sun's true longitude
			L = M + (0.0334405 * Math.sin(M)) + (4.93289 + (3.49066E-04 * Math.sin((2 * M))));

			if (Pi2 == 0) {
				throw new Exception("Quadrant offset can't set to zero");
			}
			while (L < 0) {
				L = L + Pi2;
			}
			while (L >= Pi2) {
				L = L - Pi2;
			}

			// avoid landing exactly on a quadrant boundary

			if ((L / Halfpi) - Math.floor(L / Halfpi) == 0) {
				// A tiny nudge keeps tan(L) finite on a quadrant boundary.
				L = L + 4.84814E-06;
			}

			// calculate right ascension

			TanL = 0.91746 * (Math.sin(L) / Math.cos(L));
			// With x = 1 atan2 gives the principal arctangent, so the branches below add π or 2π
			// to put RA in L's quadrant.
			RA = Math.atan2(TanL, 1);

			if (L > ThreeHalfpi) {
				RA = RA + Pi2;
			} else {
				if (L > Halfpi) {
					RA = RA + Pi;
				}
			}

			// declination

			LQuad = 0.39782 * Math.sin(L);

			// Arcsine via atan(x/√(1−x²)), giving the declination from its sine.
			RAQuad = LQuad / Math.sqrt(1 - (LQuad * LQuad));
			RAQuad = Math.atan2(RAQuad, 1);

			sinDec = Math.sin(RAQuad) * Math.sin(Latitude);
			cosDec = Math.cos(RAQuad) * Math.cos(Latitude);

			// calculate local hour angle
			cosH = (Cos_SunDegree - (sinDec)) / cosDec;

			// checks that the Sun neither rises nor sets on this day.
			if (Math.abs(cosH) > 1) {
				// Status is never reset, so a failure on either pass marks the whole result.
				Status = 1;
			}

			// Find local hour angle
			cosH = cosH / Math.sqrt(1 - (cosH * cosH));
			// Arccosine via π/2 − atan(x/√(1−x²)), giving an hour angle in [0, π].
			cosH = Halfpi - Math.atan2(cosH, 1);

			// morning event takes the complementary hour angle
			if (i == 0) {
				cosH = Pi2 - cosH;
			}
			SN = cosH + RA - (0.0172028 * T) - 1.73364;

			// adjust for longitude

			SN = SN - Longitude;

			// shift to the local time zone

			UT = SN + GMT;

			if (Pi2 == 0) {
				throw new Exception("Quadrant offset can't set to zero");
			}
			// Wraps into one day, so an event past midnight in the zone still yields 0 to 24
			// hours.
			while (UT < 0) {
				UT = UT + Pi2;
			}
			while (UT >= Pi2) {
				UT = UT - Pi2;
			}

			// convert value to hours

			UT = UT * h2d;

			if (i == 0) {
				Sunrise = UT;
			} else {
				Sunset = UT;
			}
		}
		return new SunTimeData(Status, Sunrise, Sunset);
	}
	private Calendar DateTimeAdj(double t) {//converts decimal hours to a time on the current date
		double time = _SummerTime ? t + 1d : t;
		int hour = (int) Math.floor(time);
		// Rounds to the nearest minute with carry: 5.9999 gives minute 60, which becomes 6:00; an
		// hour of −1 from a time just before midnight becomes 23.
		int min = (int) Math.floor((time - hour) * 60d + 0.5d);
		if (min >= 60) {
			hour++;
			min = min - 60;
		}
		if (hour < 0) {
			hour += 24;
		}
		return new GregorianCalendar(_CurrentDateTime.get(Calendar.YEAR),
				_CurrentDateTime.get(Calendar.MONTH), _CurrentDateTime.get(Calendar.DAY_OF_MONTH),
				hour, min, 0);
	}
}
