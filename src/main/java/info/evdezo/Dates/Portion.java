package info.evdezo.Dates;

import java.util.Calendar;

/**
 * Index layout: 0-53 are weekly portions, 54-60 holiday readings and 61-67 combined pairs,
 * matching both name arrays.
 */
public class Portion {
    private int _PortionIndex = -1;
    private HebDate _CurrentDate;

    public Portion(HebDate CurrentDate) {
        _CurrentDate = CurrentDate;

        HebDate DayOfRoshHaShana = new HebDate(CurrentDate.getYear(), HebMonth.Tishri, 1);
        HebDate DayOfNextRoshHaShana = new HebDate(CurrentDate.getYear() + 1, HebMonth.Tishri, 1);
        HebDate DayOfPesach = new HebDate(CurrentDate.getYear(), HebMonth.Nissan, 15);
        HebDate DayOf8Pesach = new HebDate(CurrentDate.getYear(), HebMonth.Nissan, 22);
        HebDate DayOfSimchatTorah = new HebDate(CurrentDate.getYear(), HebMonth.Tishri, 22);
        HebDate DayOfShavuot = new HebDate(CurrentDate.getYear(), HebMonth.Sivan, 6);

        // This gives the Shabbat strictly after Simchat Torah. If that day is Saturday (7), 7 % 7
        // = 0, so it adds 7; if Thursday (5), it adds 2.
        HebDate DayOfShabatBereshit = DayOfSimchatTorah.AddDays(7 - (DayOfSimchatTorah.getWeekday() % 7));

        boolean IsIsrael = CurrentDate.getLocation().IsIsrael();
        boolean IsLeapYear = CurrentDate.IsLeapYear();
        boolean IsShanaShlema = CurrentDate.IsShanaShlema();
        // Defaults are for a plain year: pairs joined, except Hukat-Balak, which is split.
        boolean IsVayakelPikude = true, IsTezaryaMetsora = true, IsAhareMotKedoshim = true, IsBeharBehukotai = true, IsHukatBalak = false, IsMatotMasei = true, IsNitsavimVayeleh = true, Is8PesachKria = false, IsShavuotKria = false;
        // This targets the Shabbat ending the current week. Saturday adds 0 and Sunday (1) adds 6.
        HebDate date = CurrentDate.AddDays(7 - CurrentDate.getWeekday());
        // Holiday Shabbatot take their own reading and skip all week counting.
        if (date.IsPesach()) {

            _PortionIndex = 58;

        } else if (date.IsSukkot()) {

            _PortionIndex = 56;

        } else if (date.IsRoshHashana()) {

            _PortionIndex = 54;

        } else if (date.IsYomKippur()) {

            _PortionIndex = 55;

        } else if (date.IsShavuot()) {

            _PortionIndex = 60;

        } else {

            if (!IsLeapYear) {

                if (IsShanaShlema && DayOfPesach.getWeekday() == Calendar.SUNDAY) {

                    //if it is not a leap year, the year is shana shlema and pesach is on sunday -
                    //vayakel and pikude are read in separate weeks

                    IsVayakelPikude = false;


                }
                if (IsIsrael && DayOfPesach.getWeekday() == Calendar.SATURDAY) {

                    //if it is not a leap year, it is in Israel and pesach is on shabat -
                    //behar and behukotai are read in separate weeks

                    IsBeharBehukotai = false;

                }
            } else {

                IsVayakelPikude = false;
                IsTezaryaMetsora = false;
                IsAhareMotKedoshim = false;
                IsBeharBehukotai = false;
                IsMatotMasei = false;

                if (DayOfRoshHaShana.getWeekday() == Calendar.SATURDAY || DayOfPesach.getWeekday() == Calendar.THURSDAY) {

                    //if it is a leap year and the year started on Saturday - matot and masei are read on the same week
                    //if it is a leap year and pesach is on thursday - matot and masei are read on the same week

                    IsMatotMasei = true;

                }
                if (!IsIsrael && DayOfPesach.getWeekday() == Calendar.SATURDAY) {

                    //if it is a leap year, not in Israel and pesach is on shabat - matot and masei are read on the same week

                    IsMatotMasei = true;

                }
            }
            if (!IsIsrael && DayOfPesach.getWeekday() == Calendar.THURSDAY) {

                //outside of Israel, when pesach falls on thursday - hukat and balak are read on the same week

                IsHukatBalak = true;

            }
            if (DayOfNextRoshHaShana.getWeekday() == Calendar.MONDAY || DayOfNextRoshHaShana.getWeekday() == Calendar.TUESDAY) {

                //if the next ROSH HASHANA falls on monday or tuesday - nitsavim and vayeleh are read in separate weeks

                IsNitsavimVayeleh = false;

            }
            if (!IsIsrael && DayOfPesach.getWeekday() == Calendar.SATURDAY) {

                //outside of Israel, when pesach falls on shabat - the 8th day of pesach is also on shabat and takes that week's reading

                Is8PesachKria = true;

            }
            if (!IsIsrael && DayOfShavuot.getWeekday() == Calendar.FRIDAY) {

                //outside of Israel, when shavuot falls on friday - its 2nd day is on shabat and takes that week's reading

                IsShavuotKria = true;

            }

            //now you need to find out which portion you are currently reading
            //an important note is that TORAH Portions for Jews in ISRAEL change from Diaspora

            //number of weeks passed since shabat bereshit

            _PortionIndex = (int) DayDiff(date.getCivDate(), DayOfShabatBereshit.getCivDate()) / 7;

            //the shabat of pesach has its own reading, so once past pesach -1
            if (date.oprIsGreaterThan(DayOfPesach)) _PortionIndex -= 1;


            //if you are reading diaspora and have read past 8th day of pesach then -1
            if (Is8PesachKria && date.oprIsGreaterThan(DayOf8Pesach)) _PortionIndex -= 1;

            //if you are reading diaspora and have read past shavuot then -1
            if (IsShavuotKria && date.oprIsGreaterThan(DayOfShavuot)) _PortionIndex -= 1;
            //now need to take care of the one/two week combined torah portions

            if (_PortionIndex > 21 && IsVayakelPikude) _PortionIndex++;
            // Shifts run in ascending order because each increment can lift the index past the
            // next threshold. With all pairs joined, a raw 26 becomes 27 and then 28.
            if (_PortionIndex > 26 && IsTezaryaMetsora) _PortionIndex++;
            if (_PortionIndex > 28 && IsAhareMotKedoshim) _PortionIndex++;
            if (_PortionIndex > 31 && IsBeharBehukotai) _PortionIndex++;
            if (_PortionIndex > 38 && IsHukatBalak) _PortionIndex++;
            if (_PortionIndex > 41 && IsMatotMasei) _PortionIndex++;
            if (_PortionIndex > 50 && IsNitsavimVayeleh) _PortionIndex++;
            // the combined weeks get the names of the combined TORAH Portions

            if (_PortionIndex == 21 && IsVayakelPikude) _PortionIndex = 61;
            // Renaming must follow every shift; in the example above, 28 then becomes 63.
            if (_PortionIndex == 26 && IsTezaryaMetsora) _PortionIndex = 62;
            if (_PortionIndex == 28 && IsAhareMotKedoshim) _PortionIndex = 63;
            if (_PortionIndex == 31 && IsBeharBehukotai) _PortionIndex = 64;
            if (_PortionIndex == 38 && IsHukatBalak) _PortionIndex = 65;
            if (_PortionIndex == 41 && IsMatotMasei) _PortionIndex = 66;
            if (_PortionIndex == 50 && IsNitsavimVayeleh) _PortionIndex = 67;

            // This Shabbat falls in the next year, after Rosh Hashana. When that Rosh Hashana is
            // Monday or Tuesday, Vayeleh is read alone.
            if (date.getYear() > _CurrentDate.getYear()) {

                if (DayOfNextRoshHaShana.getWeekday() == Calendar.MONDAY || DayOfNextRoshHaShana.getWeekday() == Calendar.TUESDAY) {

                    _PortionIndex = 51;

                }
            } else if (date.getMonth() == HebMonth.Tishri && date.getDay() < 15) {

                // Between Rosh Hashana and Sukkot, Ha'azinu is the default.
                _PortionIndex = 52;

                if (DayOfRoshHaShana.getWeekday() == Calendar.MONDAY || DayOfRoshHaShana.getWeekday() == Calendar.TUESDAY) {

                    // If Rosh Hashana is Monday, the Shabbat is Tishri 6; if it is Tuesday, the
                    // Shabbat is Tishri 5. Both read Vayeleh.
                    if (date.getDay() == 5 || date.getDay() == 6) _PortionIndex = 51;

                }
            }

        }
    }

    public String getPortionNameEN() {

        return _CONST_TORAHPORTION_NAME_EN[_PortionIndex];

    }

    public String getPortionNameHE() {

        return _CONST_TORAHPORTION_NAME_HE[_PortionIndex];

    }

    /**
     * This is the portion studied this week, which can differ from the one read on Shabbat.
     */
    public int getShiurPortionID() {


        int tmpPortionID;
        if (_PortionIndex == 0) {
            int DayOfTishri;

            if (_CurrentDate.getLocation().IsIsrael()) {

                DayOfTishri = 22;

            } else {

                // Outside Israel, Simchat Torah is a day later.
                DayOfTishri = 23;

            }

            HebDate DayOfSimchatTorah = new HebDate(_CurrentDate.getYear(), HebMonth.Tishri, DayOfTishri, _CurrentDate.getLocation());
            // The comparison is strict, so Simchat Torah itself still gets Vezot haberakhah (53).
            if (_CurrentDate.oprIsGreaterThan(DayOfSimchatTorah)) {

                tmpPortionID = 0;

            } else {

                tmpPortionID = 53;

            }
        } else if (_PortionIndex >= 54 && _PortionIndex <= 60) {

            // A holiday Shabbat studies the following week's portion; Bereshit there becomes 53.
            tmpPortionID = _CurrentDate.AddDays(7).getTorahShiurPortionID();
            if (tmpPortionID == 0)
                tmpPortionID = 53;

        } else {

            tmpPortionID = _PortionIndex;

        }

        return tmpPortionID;
    }

    public String getShiurPortionNameEN() {

        return _CONST_TORAHPORTION_NAME_EN[getShiurPortionID()];

    }

    public String getShiurPortionNameHE() {

        return _CONST_TORAHPORTION_NAME_HE[getShiurPortionID()];

    }

    // will return day difference
    private static double DayDiff(Calendar DateA, Calendar DateB) {
        double DaySpan = 0;

        try {
            // 8.64E07 is milliseconds per day. Rounding absorbs a daylight-saving hour: 7 days
            // minus 1 hour is 6.958, which rounds to 7.
            DaySpan = (DateA.getTime().getTime() - DateB.getTime().getTime()) / 8.64E07;
            DaySpan = Math.round(DaySpan);

        } catch (Exception ex) {
            // on failure the difference stays 0
        }
        return DaySpan;
    }


    /**
     * There are 68 entries, indexed by _PortionIndex. The order must match the Hebrew array entry
     * for entry.
     */
    private static String[] _CONST_TORAHPORTION_NAME_EN = {"Bereshit", "Noah", "Lekh Lekha", "Vayere", "Haye Sarah", "Toldot", "Vayetse", "Vayishlah", "Vayeshev", "Mikets", "Vayigash", "Vayehi",
            "Shemot", "Vaera", "Bo", "Beshalah", "Yitro", "Mishpatim", "Terumah", "Tetsaveh", "Ki Tisa", "Vayakel", "Pikude", "Vayikra", "Tsav", "Shemini", "Tezary'a",
            "Metsor'a", "Ahare Mot", "Kedoshim", "Emor", "Behar", "Behukotai", "Bamidbar", "Naso", "Beha'alotha", "Shelah", "Korah", "Hukat", "Balak", "Pinhas",
            "Matot", "Mase'i", "Devarim", "Vaethanan", "Ekev", "Re'eh", "Shoftim", "Ki Tetsei", "Ki Tavo", "Nitsavim",
            "Vayeleh", "Ha'azinu", "Vezot haberakhah", "Rosh Ha'Shana", "Yom Kippur", "Sukkot", "Shmini Atseret", "Pessach", "Shvi'i Shel Peshah", "Shavuot", "Vayakel - Pikude",
            "Tezary'a - Metsor'a", "Ahare Mot - Kedoshim", "Behar - Behukotai", "Hukat - Balak", "Matot - Mase'i", "Nitsavim - Vayeleh"};


    /**
     * This is parallel to the English array; an insertion in one shifts every later name.
     */
    private static String[] _CONST_TORAHPORTION_NAME_HE = {"בראשית", "נח", "לך לך", "וירא", "חיי שרה", "תולדות", "ויצא", "וישלח", "וישב", "מקץ", "ויגש", "ויחי",
            "שמות", "וארא", "בא", "בשלח", "יתרו", "משפטים", "תרומה", "תצווה", "כי תשא", "ויקהל", "פקודי", "ויקרא", "צו", "שמיני", "תזריע",
            "מצורע", "אחרי מות", "קדושים", "אמור", "בהר", "בחוקותי", "במדבר", "נשא", "בהעלותך", "שלח לך", "קרח", "חקת", "בלק", "פנחס",
            "מטות", "מסעי", "דברים", "ואתחנן", "עקב", "ראה", "שופטים", "כי תצא", "כי תבוא", "ניצבים",
            "וילך", "האזינו", "וזאת הברכה", "ראש השנה", "יום כיפור", "שבת חוה\"מ סוכות", "שמיני עצרת", "שבת חוה\"מ פסח", "שביעי של פסח", "שבועות", "ויקהל - פקודי",
            "תזריע - מצורע", "אחרי מות - קדושים", "בהר - בחוקותי", "חקת - בלק", "מטות - מסעי", "ניצבים - וילך"};

}
