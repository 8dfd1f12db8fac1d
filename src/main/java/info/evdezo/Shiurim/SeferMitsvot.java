/*
 * Returns the day's Sefer HaMitsvot text from the asset SeferMitsvot/<n>.txt, with n from
 * GetShiur. The day count uses the same start date and 339-day cycle as Rambam3, so both advance
 * together.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class SeferMitsvot {
    public static String GetShiurText(HebDate Date, AssetManager assets)
    {
        String ShiurFilePath = "SeferMitsvot/"
                + GetShiur(Date) + ".txt";
        return IO.ReadFile(ShiurFilePath, assets);
    }
    
    // Day number within the 339-day cycle counted from the cycle's start date
    private static int GetShiur(HebDate Date)
    {
        Calendar civDate = Date.getCivDate();
        Calendar TodayDate = new GregorianCalendar(civDate.get(Calendar.YEAR),civDate.get(Calendar.MONTH),civDate.get(Calendar.DAY_OF_MONTH));
        Calendar FirstDate = new GregorianCalendar(1984,3,28);
        
        double DaysDiff = HebDate.DayDiff(TodayDate, FirstDate);
        // A remainder of 0 maps to 339, which keeps n in 1..339.
        int diff = ((int)DaysDiff)%339;
        if (diff==0) diff=339;
        return diff;
    }
}
