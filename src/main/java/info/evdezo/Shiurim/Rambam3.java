/*
 * Returns the day's Rambam reading by concatenating several Rambam asset files, each followed by a
 * line break. GetShiur gives a day number in 1..339, counted from the same start date Rambam1
 * uses. GetShiurText turns that number into the list of file names.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Rambam3 {
    public static String GetShiurText(HebDate Date, AssetManager assets)
    {
        int Shiur3 = GetShiur(Date);
        int Shiur1 = Shiur3*3;
        // By default day n reads files 3n-2 to 3n; for example, day 1 reads files 1, 2 and 3.
        String[] files = { "Rambam/" + (Shiur1-2) + ".txt",
                "Rambam/" + (Shiur1-1) + ".txt",
                "Rambam/" + Shiur1 + ".txt" };
        // Around chapter 108, which is split in two files, the numbering shifts by one
        if (Shiur3 == 36) files = new String[]{"Rambam/106.txt", "Rambam/107.txt", "Rambam/108.1.txt"};
        if (Shiur3 == 37) files = new String[]{"Rambam/108.2.txt", "Rambam/109.txt", "Rambam/110.txt"};
        // For days 38 to 55 the window sits one file lower, so day 38 reads 111 to 113. Day 56
        // reads four files, 165 to 168, which brings day 57 back to the default of 169 to 171.
        if (Shiur3 >= 38 && Shiur3<=55) files = new String[]{ "Rambam/" + (Shiur1-3) + ".txt",
                "Rambam/" + (Shiur1-2) + ".txt",
                "Rambam/" + (Shiur1-1) + ".txt" };
        if (Shiur3 == 56) files = new String[]{ "Rambam/" + (Shiur1-3) + ".txt",
                "Rambam/" + (Shiur1-2) + ".txt",
                "Rambam/" + (Shiur1-1) + ".txt",
                "Rambam/" + (Shiur1) + ".txt"};
        
        StringBuilder output = new StringBuilder();
        for (int i=0;i<files.length;i++)
        {
            output.append(IO.ReadFile(files[i], assets));
            output.append("<br>");
        }
        
        return output.toString();
    }
    
    // Day number within the 339-day cycle counted from the cycle's start date
    private static int GetShiur(HebDate Date)
    {
        Calendar civDate = Date.getCivDate();
        Calendar TodayDate = new GregorianCalendar(civDate.get(Calendar.YEAR),civDate.get(Calendar.MONTH),civDate.get(Calendar.DAY_OF_MONTH));
        Calendar FirstDate = new GregorianCalendar(1984,3,28);
        
        double DaysDiff = HebDate.DayDiff(TodayDate, FirstDate);
        int diff = ((int)DaysDiff)%339;
        if (diff==0) diff=339;
        return diff;
    }
}
