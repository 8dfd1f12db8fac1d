/*
 * Returns the day's Rambam text from the asset Rambam/<n>.txt, where n is the day number from
 * GetShiur.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Rambam1 {
    public static String GetShiurText(HebDate Date, AssetManager assets)
    {
        String ShiurFilePath = "Rambam/"
                + GetShiur(Date) + ".txt";
        return IO.ReadFile(ShiurFilePath, assets);
    }
    
    // Day number within the 1017-day cycle counted from the cycle's start date
    private static int GetShiur(HebDate Date)
    {
        Calendar civDate = Date.getCivDate();
        Calendar TodayDate = new GregorianCalendar(civDate.get(Calendar.YEAR),civDate.get(Calendar.MONTH),civDate.get(Calendar.DAY_OF_MONTH));
        // GregorianCalendar months are zero-based, so 3 is the fourth month. Because TodayDate has
        // no time of day, DayDiff counts whole days. A remainder of 0 maps to 1017, so a
        // difference of 1017 gives 1017 and 1018 gives 1.
        Calendar FirstDate = new GregorianCalendar(1984,3,28);
        
        double DaysDiff = HebDate.DayDiff(TodayDate, FirstDate);
        int diff = ((int)DaysDiff)%1017;
        if (diff==0) diff=1017;
        return diff;
    }
}
