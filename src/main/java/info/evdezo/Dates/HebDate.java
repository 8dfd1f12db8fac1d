package info.evdezo.Dates;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Creates things such as <code>HebDate A = new HebDate(5767, HebMonth.Iyyar, 26)</code>
 * 
 *
 */
public class HebDate {

	private static HebMonth[] _CONST_MONTH_ORDER = {HebMonth.Nissan,HebMonth.Iyyar,HebMonth.Sivan,HebMonth.Tammuz,
		HebMonth.Ab,HebMonth.Elul,HebMonth.Tishri,HebMonth.Heshvan,HebMonth.Kislev,HebMonth.Teveth,
		HebMonth.Shevat,HebMonth.Adar,HebMonth.Adar_I,HebMonth.Adar_II};
	
	/**
	 * Indexed by year % 19. The true entries mark leap years, those with remainder 0, 3, 6, 8, 11,
	 * 14 or 17.
	 */
	private static boolean[] _CONST_MAHZOR_KATAN = {true,false,false,true,false,false,true,false,true,
		false,false,true,false,false,true,false,false,true,false};
	
	private Zmanim _Zmanim = null;
	
	private Location _Location;
	private boolean _SummerTime;
	private Calendar _CivDate;
	private int _Day;
	private HebMonth _Month;
	private int _Year;
	
	/**
	 * Custom Constructor
	 * 
	 * @param CivDate Date in GregorianCalender
	 * @param location The Location object
	 */
	public HebDate(Calendar CivDate, Location location){
		// These fields must be set before getZmanim is called below, because it builds the cached
		// Zmanim from them.
		_Location = location;
		_SummerTime = false;
		_CivDate = CivDate;
		
		int[] RV = HebDate.Greg2Heb(CivDate);
		
		// after sunset the Hebrew date belongs to the next day
		if(CivDate.after(getZmanim().GetShkia())){
			// The Calendar is stored, not copied, so this also advances the caller's Calendar and
			// the value of getCivDate. getWeekday then reports the weekday of the Hebrew day.
			CivDate.add(Calendar.DAY_OF_MONTH, 1);
			RV = HebDate.Greg2Heb(CivDate);
		}
		
		_Day = RV[0];
		// RV[1] counts months from Nissan, so it is mapped through _CONST_MONTH_ORDER rather than
		// through HebMonth ordinals.
		_Month = HebDate._CONST_MONTH_ORDER[RV[1]];
		_Year= RV[2];
	}
	
	/**
	 * The Zmanim object of the current date/location
	 * 
	 * @return The Zmanim object of the current date/location
	 */
	public Zmanim getZmanim(){
		if(_Zmanim == null)
			_Zmanim = new Zmanim(_CivDate,_Location,_SummerTime);
		return _Zmanim;
	}
	/**
	 * The Location object
	 * 
	 * @return The Location object
	 */
	public Location getLocation(){ return _Location; }
	/**
	 * Civil Date as GregorianCalendar object
	 * 
	 * @return The GregorianCalendar Civil date
	 */
	public Calendar getCivDate(){ return _CivDate; }
	/**
	 * Hebrew day
	 * 
	 * @return Hebrew day in month
	 */
	public int getDay(){ return _Day; }
	/**
	 * Hebrew month
	 * 
	 * @return Hebrew month
	 */
	public HebMonth getMonth(){ return _Month; }
	/**
	 * Hebrew year
	 * 
	 * @return Hebrew year
	 */
	public int getYear(){ return _Year; }
	/**
	 * Gets the number of the Hebrew year within the 19 year mahzor
	 * 
	 * @return The Hebrew year number of the 19 year mahzor 
	 */
	public int getYearInMahzor() { return (((_Year - 1) % 19) + 1); }
	
	/**
	 * Month name in English in the Month object value
	 * 
	 * @return Month name in English
	 */
	public String getMonthNameEng(){ return _Month.toString(); }
	/**
	 * Month name in Herbrew in the Month object value
	 * 
	 * @return Month name in Herbrew
	 */
	public String getMonthNameHeb(){
		// Ordered by HebMonth ordinal, starting at Tishri.
		String[] MONTH_NAME_HEB = {"תשרי","חשון","כסלו","טבת","שבט","אדר","אדר א'","אדר ב'","ניסן","אייר","סיון","תמוז","אב","אלול"};
		return MONTH_NAME_HEB[_Month.ordinal()];
	}
	/**
	 * Number of days in this Month object value
	 * 
	 * @return Number of days in this Month object value
	 */
	public int getDaysInMonth(){ return Heb_MonthLength(_Month.ordinal(), _Year); }
	/**
	 * Number of days in this year object<p>
	 * Common year will result in 353/354/355
	 * Leap year will result in 383/384/385
	 * @see IsLeapYear
	 * @return Number of days in this year object
	 */
	public int getDaysInYear(){ return Heb_YearLength(_Year); }
	/**
	 * Gets the weekday in the week
	 * 
	 * @return Weekday where Sunday==1
	 */
	public int getWeekday(){ return _CivDate.get(Calendar.DAY_OF_WEEK); }
	/**
	 * Day of the Hebrew year, counted from 1 Tishri
	 * 
	 * @return Day of year
	 */
	public int getDayOfYear(){
		int days  = _Day;
		
		// Starts at Elul so that Tishri is the first month added, and stops before _Month. For
		// example, 5 Heshvan gives 30 + 5 = 35. The loop ends only if _Month occurs in _Year's
		// month sequence.
		for(int TmpMonth=HebMonth.Elul.ordinal(); Heb_NextMonth(TmpMonth,_Year)!= _Month.ordinal(); TmpMonth= Heb_NextMonth(TmpMonth,_Year))
			days += Heb_MonthLength(Heb_NextMonth(TmpMonth,_Year),_Year);
		return days;
	}
	
	/**
	 * Torah reading name of this week in Hebrew
	 * 
	 * @return Name the Torah reading
	 */
	public String getTorahPortionHE(){ 
		Portion t = new Portion(this);
	    return t.getPortionNameHE();
	}
	/**
	 * Torah reading name of this week in English
	 * 
	 * @return Name the Torah reading
	 */
	public String getTorahPortionEN() {
		Portion t = new Portion(this);
	    return t.getPortionNameEN();
	}
	/**
	 * Torah shiur cycle portion id
	 * 
	 * @return Portion id
	 */
	public int getTorahShiurPortionID() { 
		Portion t = new Portion(this);
		return t.getShiurPortionID();
	}
	/**
	 * Torah shiur cycle portion in Hebrew
	 * 
	 * @return Name the Torah reading
	 */
	public String getTorahShiurPortionHE(){
		Portion t = new Portion(this);
	    return t.getShiurPortionNameHE();
	}
	/**
	 * Torah shiur cycle portion in English
	 * 
	 * @return Name the Torah reading
	 */
	public String getTorahShiurPortionEN() {
		Portion t = new Portion(this);
		return t.getShiurPortionNameEN();
	}
	
	/**
	 * Indicates if this Hebrew year is a leap year<p>
	 * Common year will result in 353/354/355
	 * Leap year will result in 383/384/385
	 * 
	 * @return true if leap year
	 */
	public boolean IsLeapYear() { return Heb_IsLeap(_Year); }
	/**
	 * Indicates if this Hebrew year is a "Shana Shlema" (complete - Heshvan has 30 days and Kislev has 30 days)
	 * 
	 * @return true if perfect year
	 */
	public boolean IsShanaShlema() {
		return (HebDate.Heb_MonthLength(HebMonth.Heshvan,_Year) == 30 && HebDate.Heb_MonthLength(HebMonth.Kislev,_Year) == 30);
	}
	/**
	 * Add from current as many years as given
	 * @param Years
	 * @return New HebDate object
	 * @throws Exception
	 */
	public HebDate AddYears(int Years) throws Exception
	{
		return new HebDate(_Year + Years, _Month, _Day, _Location);
	}
	/**
	 * Add from current as many days as given
	 * @param Days
	 * @return New HebDate object
	 */
	public HebDate AddDays(int Days)
	{
		// Rebuilt at midnight from the date alone, so the time of day is dropped before the sunset
		// check in the constructor.
		Calendar tmp = new GregorianCalendar(_CivDate.get(Calendar.YEAR),_CivDate.get(Calendar.MONTH),_CivDate.get(Calendar.DATE));
		tmp.add(Calendar.DAY_OF_MONTH, Days);
		return new HebDate(tmp,this._Location);
	}
	/**
	 * Constructor from the current date and time. Uses Tel Aviv as the location
	 */
	public HebDate()
	{
		this(new GregorianCalendar(), Locations.TelAviv);
	}
	/**
	 * Constructor from the current date and time. Uses the location given
	 * @param location A Location object
	 */
	public HebDate(Location location)
	{
		this(new GregorianCalendar(), location);
	}
	/**
	 * Constructor from a civil date. Uses Tel Aviv as the location
	 * @param CivDate Date to convert from
	 */
	public HebDate(Calendar CivDate)
	{
		this(CivDate, Locations.TelAviv);
	}
	/**
	 * Constructor from an integer representing the Hebrew year, a Month given as an Enum-based object containing the Hebrew month and an integer representing the Hebrew day of the month. Uses Tel Aviv as the location
	 * @param HebYear Integer representing the Hebrew year
	 * @param HebMonth Month given as an Enum-based object containing the Hebrew month
	 * @param HebDay Integer representing the Hebrew day of the month
	 */
	public HebDate(int HebYear, HebMonth HebMonth, int HebDay)
	{
		this(HebDate.Heb2Greg(HebYear,HebMonth,HebDay), Locations.TelAviv);
	}
	/**
	 * Constructor from an integer representing the Hebrew year, a Month given as an Enum-based object containing the Hebrew month and an integer representing the Hebrew day of the month.
	 * @param HebYear Integer representing the Hebrew year
	 * @param HebMonth Month given as an Enum-based object containing the Hebrew month
	 * @param HebDay Integer representing the Hebrew day of the month
	 * @param location A Location object
	 */
	public HebDate(int HebYear, HebMonth HebMonth, int HebDay, Location location)
	{
		this(HebDate.Heb2Greg(HebYear,HebMonth,HebDay), location);
	}
	
	private static int[] Greg2Heb(Calendar CivDate) {
		//
		// from gregorian date to hebrew date, return an array:
		// [0]=Hebrew day-of-month
		// [1]=Hebrew month number
		// [2]=Hebrew full (4-digit) year
		//
	
		int d = CivDate.get(Calendar.DATE);
		int m = CivDate.get(Calendar.MONTH)+1;
		int y = CivDate.get(Calendar.YEAR);
		
		// Shifts months so that March is 1 and February is 12 of the previous year, which puts the
		// leap day last in the count.
		m = m - 2;
		if(m<=0) {
			m+=12;
			--y;
		}
		// Adds the days before this month, with 1 March as day 1. For 1 April, m is 2 and
		// floor(14/12 + 30) = 31, giving 32.
		d += (int)Math.floor(7.0*m/12.0 + (m-1)*30);
		// This is the Hebrew year whose Pesach falls in Gregorian year y; for example, 2024 gives
		// 5784.
		int hy = y + 3760;
		int pesach = Gauss(hy);
		int anchor;
		// A date on or before pesach-15 falls before 1 Nissan. It belongs to the Nissan year that
		// began the previous March, so the day count is rebased onto that March by adding its 365
		// or 366 days.
		if(d<=pesach-15) {
			anchor = pesach;
			d+=365;
			if(Greg_IsLeap(y)) {
				++d;
			}
			--y;
			--hy;
			pesach = Gauss(hy);
		} else {
			anchor = Gauss(hy+1);
		}
		// d now counts from 1 Nissan as day 1. With Pesach on March 33 (2 April), 1 Nissan is
		// March 19, so d 19 becomes 1.
		d -= pesach-15;
		// anchor ends up as the length of the Hebrew year that starts in the coming Tishri, minus
		// 353. This counts the leap-day step below. It works because the days from 15 Nissan to
		// the next 15 Nissan equal that year's length, and both Gauss values are days of March. A
		// value of 0 means 353 or 383 days, 1 means 354 or 384, and 2 means 355 or 385. A value of
		// 30 or more marks a leap year.
		anchor-= (pesach - 12);
		++y;
		if(Greg_IsLeap(y)) ++anchor;
		for(m=0; m<11; ++m) {
			int days;
			// Months are counted from Nissan here, so 7 is Heshvan and 8 is Kislev. Heshvan gets
			// 30 days only in a 355 or 385 day year, and Kislev gets 29 only in a 353 or 383 day
			// year. All other months alternate 30, 29, starting with Nissan at 30.
			if(m==7 && (anchor%30)==2){
				days = 30;
			}
			else if( (m==8 && (anchor%30)==0)){
				days = 29;
			}
			else {
				days = 30 - (m%2);
			}
			if (d<=days){
				break;
			}
			d -= days;
		}

		int adarType = 0;
		if(m==11&&anchor>=30) {
			if(d>30) {
				adarType=2;
				d-=30;
			} else {
				adarType=1;
			}
		}
		// The Hebrew year changes at Tishri (index 6), but hy was derived for the Nissan part of
		// the year.
		if(m>=6) ++hy;
		if(m==11) {m += adarType;}
		return new int[] {d, m, hy};
	}

	private static Calendar Heb2Greg(int year, HebMonth month, int day) {
		boolean bLeapYear = HebDate.Heb_IsLeap(year);
		if (!bLeapYear && (month == HebMonth.Adar_I || month == HebMonth.Adar_II)) {
			month = HebMonth.Adar;
		}
		if (bLeapYear && month == HebMonth.Adar) {
			month = HebMonth.Adar_II;
		}
		// Days past the end of the month are clamped. For example, 30 Heshvan in a year where
		// Heshvan has 29 days gives 29 Heshvan. AddYears relies on this clamping and on the Adar
		// mapping above.
		int MonthLength = HebDate.Heb_MonthLength(month.ordinal(),year);
		int i = (day>MonthLength) ? MonthLength : day;
		int abs_day = HebDate.absolute_from_hebrew(year,month.ordinal(),i);
		return HebDate.gregorian_from_absolute(abs_day);
	}

	/**
	 * The result may exceed 31; a value of 33 means 2 April.
	 */
	private static int Gauss(int year) {
		//
		// arg - int year
		//
		// Gauss's formula: returns the date of
		// Pesach (15 Nissan) as a day of March
		// of the matching gregorian year
		//
		double a = Math.floor((year*12+17)%19);
		double b = Math.floor(year%4);
		double m = 32.044093161144 + (1.5542417966212 * a) + (b/4.0)
		- (0.0031777940220923 * year);
		if (m<0) --m;
		int Mar = (int) Math.floor(m);
		if (m<0) ++m;
		m -= Mar;

		double c = Math.floor((Mar+(3*year)+(5*b)+5.0)%7.0);
		if	(c==0&&a>11&&m>=0.89772376543210)
			Mar++;
		else if (c==1&&a>6&&m>=0.63287037037037)
			Mar += 2;
		else if (c==2||c==4||c==6)
			++Mar;

		// Shifts the result from the Julian to the Gregorian calendar. For 5784 that is 20 - 5 - 2
		// = 13 days.
		Mar += (int) Math.floor((year-3760)/100.0) -
		(int) Math.floor((year-3760)/400.0) - 2;
		return Mar;
	}

	private static int absolute_from_hebrew(int year, int month, int day)
	{
		//
		// Returns absolute date of Hebrew
		// date specified by arguments:
		//	int year	  Hebrew year
		//	int month Hebrew month
		//	int day   Hebrew day
		//
		//
		int absolute_day = HebDate.hebrew_find_rosh(year);
		int this_month = HebMonth.Tishri.ordinal();
		int month_days = 0;			/* Number of days from Rosh Hashana till start of this month */
		// Relies on HebMonth ordinals rising in year order from Tishri, and on month being a month
		// of this year. Heb2Greg ensures the second condition for Adar.
		while(this_month<month) {
			month_days += HebDate.Heb_MonthLength(this_month, year);
			this_month = HebDate.Heb_NextMonth(this_month, year);
		}
		return absolute_day+month_days+day-1;
	}

	private static Calendar gregorian_from_absolute(int absolute_day) {
	
		//
		//
		// Returns the gregorian date derived
		// from an absolute date
		//	int absolute_day absolute day number
		//
		int GREG_BASE_YEAR = 1760;
		// Dividing by 366 keeps the year estimate low, and the loop below only walks forward, one
		// year at a time.
		int rough_year = (int) Math.floor(absolute_day / (365.0+1.0));
		int days = rough_year * 365;
		days += (int) Math.floor(rough_year/4.0);

		int year = rough_year+GREG_BASE_YEAR;
		if (!HebDate.Greg_IsLeap(year)){
			++days;
		}
		days -= (int) Math.floor(year/100.0)-17;
		days += (int) Math.floor(year/400.0)-4;

		days = absolute_day-days;

		while(true) {
			int ydays = HebDate.Greg_YearLength(year);
			if (days<ydays){
				break;
			}
			days -= ydays;
			++year;
		}
		int civil_year = year;
		// month is zero-based, as the GregorianCalendar constructor expects. civil_day stays
		// zero-based until the increment at the end. A remainder of exactly 0 after a month gives
		// day 1 of the next month.
		int month = 0;
		int civil_day = days;
		int mdays = HebDate.Greg_MonthLength(month, year);
		days -= mdays;
		if (days>=0){
			civil_day = days;
			++month;
		}
		while(days>0) {
			mdays = HebDate.Greg_MonthLength(month, year);
			days -= mdays;
			if (days>=0){
				civil_day = days;
				++month;
			}
		}
		++civil_day;
		return new GregorianCalendar(civil_year, month, civil_day);
	}

	private static int hebrew_find_rosh(int hebrew_year) {
		//--------------------------------------------------------------------
		//
		// Returns absolute date of Rosh Hashana
		// of the specified hebrew year.
		// hebrew_year(int) - hebrew year to calc Rosh
		//
		int HEBR_BASE_YEAR = 5530;
		int BASE_MOLAD_DAY = 3560;
		int BASE_MOLAD_HOUR = 21;
		int BASE_MOLAD_PART = 549;
		// Floor division keeps cycles correct for years before the base year, where the difference
		// is negative.
		int cycles = (int) Math.floor((hebrew_year-HEBR_BASE_YEAR)/19.0);
		int cycle_year = (int) Math.floor(hebrew_year%19.0);
		// A remainder of 0 is the 19th year of a cycle, so cycle_year runs from 1 to 19. The loop
		// then counts the months of the years before it.
		if(cycle_year==0) cycle_year = 19;
		int extra_months = 0;
		for(int loop=1; loop<cycle_year; ++loop) {
			if(HebDate.Heb_IsLeap(loop)){
				extra_months += 13;
			}
			else{
				extra_months += 12;
			}
		}
		//
		// A 19 year cycle lasts 6939d 16h 595p, a month 29d 12h 793p
		//
		int molad_day = (cycles * 6939) + BASE_MOLAD_DAY + (extra_months*29);
		int molad_hour = (cycles * 16) + BASE_MOLAD_HOUR + (extra_months*12);	// modded later
		int molad_part = (cycles * 595) + BASE_MOLAD_PART + (extra_months*793);	// modded later
		// Carries parts into hours at 1080 parts per hour, then hours into days at 24 hours per
		// day.
		molad_hour = molad_hour + (int) Math.floor(molad_part/1080.0);
		molad_part = molad_part%1080;
		molad_day = molad_day + (int) Math.floor(molad_hour/24.0);
		molad_hour = molad_hour%24;
		//
		// Postponements of 1 Tishri
		//
		int weekday = HebDate.DayInWeek(molad_day);

		// Rosh Hashana never falls on Sunday, Wednesday or Friday (weekdays 0, 3 and 5), so a
		// molad on one of those days moves to the next day.
		if(	weekday==0 ||	//sunday
				weekday==3 ||	//wednesday
				weekday==5 ){	//friday
			++molad_day;
		}
		else {
			// A molad at hour 18 or later moves to the next day. If that day would be Sunday,
			// Wednesday or Friday, it moves two days instead.
			if(molad_hour>=18) {
				// molad hour 18 or later, postpone
				if(weekday==6||weekday==2||weekday==4){
					molad_day += 2;
				}
				else{
					++molad_day;
				}
			} else if(
					!HebDate.Heb_IsLeap(hebrew_year) &&	// this year is a common year
					weekday==2 &&							// day of week is Tuesday
					(molad_hour>9 ||						// molad after 9h
							(molad_hour==9 && (molad_part>=204))) ){ // at or after 9h 204p
				molad_day +=2;
			} else if(
					HebDate.Heb_IsLeap(hebrew_year-1) &&	// previous year was a leap year
					!HebDate.Heb_IsLeap(hebrew_year) &&	// this year is a common year
					weekday==1 &&							// day of week is Monday
					(molad_hour>15 ||						// molad after 15h
							(molad_hour==15 && (molad_part>=589))) ){  // at or after 15h 589p
				++molad_day;
			}
		}
		//
		// return absolute date;
		//
		return molad_day;
	}

	/**
	 * Only Heshvan and Kislev vary, and their lengths are read back from the year length. Each
	 * call therefore costs two Rosh Hashana calculations. The table is indexed by HebMonth
	 * ordinal, starting at Tishri.
	 */
	private static int Heb_MonthLength(int month, int year) {
		// Returns the number of days in the specified Hebrew month.
		//	  int month (Hebrew month)
		//	  int year  (Hebrew year)
		//

		int[] DAYS_IN_MONTH = {30,29,30,29,30,29,30,29,30,29,30,29,30,29};
		int TmpMonthLength = DAYS_IN_MONTH[month];
		int YearLength = HebDate.Heb_YearLength(year);
		if(month==HebMonth.Heshvan.ordinal()&&(YearLength==355||YearLength==385))
			TmpMonthLength = 30;
		if(month==HebMonth.Kislev.ordinal()&&(YearLength==353||YearLength==383))
			TmpMonthLength = 29;

		return(TmpMonthLength);
	}

	private static int Heb_MonthLength(HebMonth month, int year) {
		// Returns the number of days in the specified Hebrew month.
		//	  HebMonth month (Hebrew month)
		//	  int year  (Hebrew year)
		//

		int[] DAYS_IN_MONTH = {30,29,30,29,30,29,30,29,30,29,30,29,30,29};
		int TmpMonthLength = DAYS_IN_MONTH[month.ordinal()];
		int YearLength = HebDate.Heb_YearLength(year);
		if(month==HebMonth.Heshvan&&(YearLength==355||YearLength==385))
			TmpMonthLength = 30;
		if(month==HebMonth.Kislev&&(YearLength==353||YearLength==383))
			TmpMonthLength = 29;

		return(TmpMonthLength);
	}

	/**
	 * Months is indexed by the current month's ordinal. In common years Adar is followed by
	 * Nissan. In leap years Shevat leads to Adar_I and then Adar_II, so Adar itself is never
	 * reached.
	 */
	private static int Heb_NextMonth(int month, int year) {
		// Returns the next months number
		//	int Month
		//	int Year
		//
		HebMonth NextMonth;
		HebMonth[] Months = {HebMonth.Heshvan,HebMonth.Kislev,HebMonth.Teveth,HebMonth.Shevat,HebMonth.Adar,
					HebMonth.Nissan,HebMonth.Adar_II,HebMonth.Nissan,HebMonth.Iyyar,HebMonth.Sivan,
					HebMonth.Tammuz,HebMonth.Ab,HebMonth.Elul,HebMonth.Tishri};
		NextMonth = Months[month];
		if(month==HebMonth.Shevat.ordinal()&&Heb_IsLeap(year))
			NextMonth = HebMonth.Adar_I;
		return NextMonth.ordinal();
	}

	private static int Greg_YearLength(int year) {
		//
		// arg - int year number (gregorian)
		// return - int number of days in the year
		//
		return Greg_IsLeap(year)?366:365;
	}

	private static int Greg_MonthLength(int month, int year) {
		//
		// Returns the number of days in the
		// specified gregorian month.
		//	int Month
		//	int year
		//

		int[] DAYS_IN_MONTH = {31,28,31,30,31,30,31,31,30,31,30,31};
		// adjust for leap year
		return (month==1&&Greg_IsLeap(year)) ? DAYS_IN_MONTH[month]+1 : DAYS_IN_MONTH[month];
	}

	private static int DayInWeek(int absolute_day) {
		// Returns the day of the week for the date
		// specified.
		//
		//	int absolute_day - absolute day number
		//

		int DAY_BASE_OF_WEEK = 2;	// base of week for weekday calc
		// Gives 0 for Sunday, which the weekday checks in hebrew_find_rosh assume.
		return (absolute_day+DAY_BASE_OF_WEEK) % 7;
	}

	public static double DayDiff(Calendar DateA, Calendar DateB) {
		double d;
		try{
			// Rounding to whole days absorbs daylight-saving hours: a 25-hour gap is 1.04 days,
			// which gives 1. Any exception yields 0.
			d = Math.round((DateA.getTime().getTime()-DateB.getTime().getTime()) / (24.0 * 60.0 * 60.0 * 1000.0));
		}catch (Exception e) {
			d = 0;
		}
		
		return d;
	}	

	private static boolean Heb_IsLeap(int year){
		return _CONST_MAHZOR_KATAN[year%19];
	}
	
	private static int Heb_YearLength(int year){
		return hebrew_find_rosh(year+1) - hebrew_find_rosh(year);
	}
	
	public static boolean Greg_IsLeap(int year) {
		//
		// Returns true if the gregorian
		// year is a leap year.
		//
		// arg int year
		//
		return ((year%400)==0) ||
		(((year%100)!=0) && ((year%4)==0));
	}

	public boolean IsPesach(){
		return (this._Month == HebMonth.Nissan && ((this._Day >= 15 && this._Day <= 21) || (_Location.IsIsrael() == false && this._Day == 22)));
	}
	public boolean IsShavuot(){
		return (this._Month == HebMonth.Sivan && (this._Day == 6 || (_Location.IsIsrael() == false && this._Day == 7)));
	}
	public boolean IsSukkot(){
		if (_Location.IsIsrael()) 
			return (this._Month == HebMonth.Tishri && (this._Day >= 15 && this._Day <= 22));
		else 
			return (this._Month == HebMonth.Tishri && (this._Day >= 15 && this._Day <= 23));
	}
	public boolean IsErevRoshHashana(){
		return (this._Month == HebMonth.Elul && this._Day == 29);
	}
	public boolean IsRoshHashana(){
		return (this._Month == HebMonth.Tishri && (this._Day == 1 || this._Day == 2));
	}
	public boolean IsErevYomKippur() {
		return (this._Month == HebMonth.Tishri && this._Day == 9);
	}
	public boolean IsYomKippur() {
		return (this._Month == HebMonth.Tishri && this._Day == 10);
	}
	public boolean IsErevSukkot() {
        return (this._Month == HebMonth.Tishri && this._Day == 14);
	}
	public int DayOfChanukah() throws Exception {
		if (this.IsChanukah() == false) return -1;
		// Both dates are rebuilt at the default location. Counting days from 24 Kislev makes 25
		// Kislev day 1.
		HebDate tmp1 = new HebDate(this._Year, this._Month, this._Day);
		HebDate tmp2 = new HebDate(this._Year, HebMonth.Kislev, 24);
		return (int)DayDiff(tmp1.getCivDate(),tmp2.getCivDate());
	}
	public boolean IsChanukah(){
		// 3 Teveth is the eighth day only when Kislev has 29 days; only then is the date three
		// days earlier 29 Kislev.
		return (this._Month == HebMonth.Kislev && this._Day >= 25) || (this._Month == HebMonth.Teveth && this._Day <= 2) || (this._Month == HebMonth.Teveth && this.AddDays(-3).getDay()==29);
	}
	public boolean IsOmer(){
		return (this._Month == HebMonth.Nissan && this._Day >= 16) || (this._Month == HebMonth.Iyyar) || (this._Month == HebMonth.Sivan && this._Day <= 5);
	}
	public int getDayOfOmer() {
		int i = 0;
        // Nissan has 30 days and Iyyar has 29, so 16 Nissan is day 1, 1 Iyyar is day 16 and 1
        // Sivan is day 45.
        if(this.IsOmer())
            if(this._Month == HebMonth.Nissan)
                i = this._Day - 15;
            else if (this._Month == HebMonth.Iyyar)
                i = this._Day + 15;
            else if (this._Month == HebMonth.Sivan)
                i = this._Day + 44;
        return i;
	}
	public boolean IsShabatMevarchim(){
		return (this.getWeekday() == Calendar.SATURDAY && this._Day >= 23 && this._Day < 30);
	}
	public boolean IsRoshChodesh(){
		// Day 30 is the first day of a two-day Rosh Chodesh. 1 Tishri is left out because it is
		// Rosh Hashana.
		return (this._Day == 1 && this._Month != HebMonth.Tishri) || (this._Day == 30);
	}
	public boolean IsErevPesach(){
		return (this._Month == HebMonth.Nissan && this._Day == 14);
	}
	public boolean IsPesachSheni(){
		return (this._Month == HebMonth.Iyyar && this._Day == 14);
	}
	public boolean IsIskor(){
        if(_Location.IsIsrael())
            return (this._Month == HebMonth.Tishri && this._Day == 22) || (this._Month == HebMonth.Nissan && this._Day == 21) || (this._Month == HebMonth.Sivan && this._Day == 6);
        else
            return (this._Month == HebMonth.Tishri && this._Day == 22) || (this._Month == HebMonth.Nissan && this._Day == 22) || (this._Month == HebMonth.Sivan && this._Day == 7);
	}
	public boolean IsIsruChag() {
        if (_Location.IsIsrael())
            return (this._Month == HebMonth.Tishri && this._Day == 23) || (this._Month == HebMonth.Nissan && this._Day == 22) || (this._Month == HebMonth.Sivan && this._Day == 7);
        else
            return (this._Month == HebMonth.Tishri && this._Day == 24) || (this._Month == HebMonth.Nissan && this._Day == 23) || (this._Month == HebMonth.Sivan && this._Day == 8);
	}
	public boolean IsErevShavuot(){
		return (this._Month == HebMonth.Sivan && this._Day == 5);
	}
	public boolean IsAsetYemeyTshuva(){
		return (this._Month == HebMonth.Tishri && this._Day >= 1 && this._Day <= 10);
	}
	public boolean IsMashivHaruach(){
		return !(this._Month==HebMonth.Iyyar||this._Month==HebMonth.Sivan||this._Month==HebMonth.Tammuz||this._Month==HebMonth.Ab||this._Month==HebMonth.Elul||(this._Month==HebMonth.Nissan&&this._Day>=15)||(this._Month==HebMonth.Tishri&&this._Day<22));	
	}
	public boolean IsSummer(){
		return (this._Month==HebMonth.Iyyar||this._Month==HebMonth.Sivan||this._Month==HebMonth.Tammuz||this._Month==HebMonth.Ab||this._Month==HebMonth.Elul||this._Month==HebMonth.Tishri||(this._Month==HebMonth.Nissan&&this._Day>=15)||(this._Month==HebMonth.Heshvan&&this._Day<7));
	}
	public boolean IsWinter(){
		return !this.IsSummer();
	}
	public boolean IsPurimKatan(){
		return (this._Month == HebMonth.Adar_I && this._Day == 14);
	}
	public boolean IsPurim(){
		return ((this._Month == HebMonth.Adar || this._Month == HebMonth.Adar_II) && this._Day == 14);
	}
	public boolean IsShushanPurim(){
		return ((this._Month == HebMonth.Adar || this._Month == HebMonth.Adar_II) && this._Day == 15);
	}
	public boolean IsTishaBeav(){
		// getWeekday uses Calendar numbering, from Sunday 1 to Saturday 7. When the date falls on
		// Saturday, the fast is kept on Sunday, the next day.
		return (this._Month == HebMonth.Ab && ((this._Day == 9 && this.getWeekday() != Calendar.SATURDAY) || (this._Day == 10 && this.getWeekday() == Calendar.SUNDAY)));
	}
	public boolean IsTuBishvat(){
		return (this._Month == HebMonth.Shevat && this._Day == 15);
	}
	public boolean IsLagBaomer(){
		return (this._Month == HebMonth.Iyyar && this._Day == 18);
	}
	public boolean Is10Betevet(){
		return (this._Month == HebMonth.Teveth && this._Day == 10);
	}
	public boolean Is17Betamuz(){
		return (this._Month == HebMonth.Tammuz && ((this._Day == 17 && this.getWeekday() != Calendar.SATURDAY) || (this._Day == 18 && this.getWeekday() == Calendar.SUNDAY)));
	}
	public boolean IsEsterFast(){
		// When 13 Adar falls on Saturday, the fast moves back to the 11th, a Thursday (weekday 5).
		return ((this._Month == HebMonth.Adar || this._Month == HebMonth.Adar_II) && ((this._Day == 13 && this.getWeekday() != Calendar.SATURDAY) || (this._Day == 11 && this.getWeekday() == Calendar.THURSDAY)));
	}
	public boolean IsGdaliaFast(){
		return (this._Month == HebMonth.Tishri && ((this._Day == 3 && this.getWeekday() != Calendar.SATURDAY) || (this._Day == 4 && this.getWeekday() == Calendar.SUNDAY)));
	}
	public boolean IsFast(){
		return this.IsTishaBeav() || this.Is10Betevet() || this.Is17Betamuz() || this.IsEsterFast() || this.IsGdaliaFast();
	}
	public boolean IsLedavid(){
		return (this._Month == HebMonth.Ab && this._Day == 30) || this._Month == HebMonth.Elul || (this._Month == HebMonth.Tishri && this._Day <= 21);
	}
	public boolean IsMozaeyYomtov(){
		return (this._Month == HebMonth.Tishri && (this._Day == 2 || this._Day == 10 || this._Day == 15 || this._Day == 21)) || (this._Month == HebMonth.Nissan && (this._Day == 15 || this._Day == 22)) || (this._Month == HebMonth.Sivan && this._Day == 6);
	}
	public boolean IsErruvTavshilin(){
		return (this._Month == HebMonth.Sivan && this._Day == 5 && this.getWeekday() == Calendar.THURSDAY) || (this._Month == HebMonth.Elul && this._Day == 29 && this.getWeekday() == Calendar.WEDNESDAY) || (this._Month == HebMonth.Nissan && this._Day == 20 && this.getWeekday() == Calendar.THURSDAY) || (this._Month == HebMonth.Nissan && this._Day == 14 && this.getWeekday() == Calendar.WEDNESDAY && !_Location.IsIsrael()) || (this._Month == HebMonth.Elul && this._Day == 29 && this.getWeekday() == Calendar.WEDNESDAY) || (this._Month == HebMonth.Tishri && (this._Day == 14 || this._Day == 21) && this.getWeekday() == Calendar.WEDNESDAY && !_Location.IsIsrael());
	}
	public boolean IsNoTachanun(){
		return this._Month == HebMonth.Nissan || (this._Month == HebMonth.Iyyar && (this._Day == 14 || this._Day == 18)) || (this._Month == HebMonth.Sivan && this._Day >= 1 && this._Day <= 12) || this.IsTishaBeav() || (this._Month == HebMonth.Ab && this._Day == 15) || (this._Month == HebMonth.Tishri && this._Day >= 9 && this._Day <= 30) || (this._Month == HebMonth.Shevat && this._Day == 15) || ((this._Month == HebMonth.Adar || this._Month == HebMonth.Adar_I || this._Month == HebMonth.Adar_II) && this._Day >= 14 && this._Day <= 15) || this.IsPurim() || this.IsShushanPurim() || IsChanukah() || IsRoshChodesh() || (this._Month == HebMonth.Kislev && (this._Day == 19 || this._Day == 20)) || (this._Month == HebMonth.Tammuz && (this._Day == 12 || this._Day == 13));
	}
	public boolean IsNoMinchaTachanun(){
		return IsNoTachanun() || this._CivDate.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY || (this._Month == HebMonth.Iyyar && this._Day == 17) || (this._Month == HebMonth.Ab && this._Day == 14) || (this._Month == HebMonth.Shevat && this._Day == 14) || this._Day == 29 && this._Month != HebMonth.Elul || (this._Month == HebMonth.Kislev && this._Day == 18) || ((this._Month == HebMonth.Adar || this._Month == HebMonth.Adar_I || this._Month == HebMonth.Adar_II) && this._Day >= 13 && this._Day <= 15);
	}

	@Override
	public String toString(){
		return this._Day + " " + this._Month.toString() + " " + this._Year + ", " + this._CivDate.get(Calendar.DATE) + "/" + (this._CivDate.get(Calendar.MONTH)+1) + "/" + this._CivDate.get(Calendar.YEAR);
	}
	
	/**
	 * Gets the String version of current date
	 * 
	 * @param Lang EN for English and HE for Hebrew
	 * @return A string representation of the HebDate
	 */
	public String toString(String Lang) {
		// Any value other than HE, in any letter case, gives the English form.
		if(!Lang.toUpperCase().equals("HE"))
			return this.toString();
		else{
			String[] MONTH_NAME_HEB = {"תשרי","חשון","כסלו","טבת","שבט","אדר","אדר א'","אדר ב'","ניסן","אייר","סיון","תמוז","אב","אלול"};
			// Index 0 is empty so that days 1 to 30 index directly.
			String[] DAY_NAME_HEB = {"","א'","ב'","ג'","ד'","ה'","ו'","ז'","ח'","ט'","י'","י\"א","י\"ב","י\"ג","י\"ד","ט\"ו","ט\"ז","י\"ז","י\"ח","י\"ט","כ'","כ\"א","כ\"ב","כ\"ג","כ\"ד","כ\"ה","כ\"ו","כ\"ז","כ\"ח","כ\"ט","ל'"};
            return DAY_NAME_HEB[this._Day] + " " + MONTH_NAME_HEB[this._Month.ordinal()] + " " + HebDate.Gimatria(this._Year);
        }
	}
	/**
	 * Writes thousands as one letter with a geresh, then hundreds, tens and units. A double quote
	 * goes before the last letter, so 5784 yields ה'תשפ"ד.
	 */
	public static String Gimatria(int number){
	    String[] achadot = {"א","ב","ג","ד","ה","ו","ז","ח","ט"};
	    String[] asarot = {"י","כ","ל","מ","נ","ס","ע","פ","צ"};
	    String[] meot = {"ק","ר","ש","ת","תק","תר","תש","תת","תתק"};
	    String[] alafim = {"א'","ב'","ג'","ד'","ה'","ו'","ז'","ח'","ט'"};
	    String o = "";
	    int i;
	    for(i=alafim.length; i>0; i--)
	            if(number >= (i)*1000){
	                number -= (i)*1000;
	                o += alafim[i-1];
	            }
	    for(i=meot.length; i>0; i--)
	            if(number >= (i)*100){
	                number -= (i)*100;
	                o += meot[i-1];
	            }
	    for(i=asarot.length; i>0; i--){
	    	// 15 and 16 are written with the letters shown and return early, without the double
	    	// quote added at the end.
	    	if(number == 15)
                return o + "טו";
            else if(number == 16)
            	return o + "טז";
	        if(number >= (i)*10){
	            number -= (i)*10;
	            o += asarot[i-1];
	        }
	    }
	    for(i=achadot.length; i>0; i--)
	            if(number >= i){
	                number -= i;
	                o += achadot[i-1];
	            }
	    // Throws when nothing was appended, as for 0, because o.length()-1 is then -1.
	    o = o.substring(0, o.length()-1) + "\"" + o.charAt(o.length()-1);
	    return o;
	}
	
	/**
	 * Two dates compare equal when their civil times differ by less than half a day. Dates 13
	 * hours apart round to 1.
	 */
	public boolean oprIsEqual(HebDate B){
		return DayDiff(this._CivDate,B.getCivDate())== 0;
	}
	public boolean oprIsNotEqual(HebDate B){
		return !(this.oprIsEqual(B));
	}
	public boolean oprIsGreaterThan(HebDate B){
		return DayDiff(this._CivDate,B.getCivDate())> 0;
	}
	public boolean oprIsLessThan(HebDate B){
		return DayDiff(this._CivDate,B.getCivDate())< 0;
	}
	public boolean oprIsGreaterThanEqual(HebDate B){
		return DayDiff(this._CivDate,B.getCivDate())>= 0;
	}
	public boolean oprIsLessThanEqual(HebDate B){
		return DayDiff(this._CivDate,B.getCivDate())<= 0;
	}
}
