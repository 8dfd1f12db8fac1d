package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;
import info.evdezo.Dates.HebMonth;

public class Tanya {
    /**
     * Follows HayomYom's calendar: the folder is the month's HebMonth ordinal plus one and the
     * file is the day of the month. The lesson is returned as read.
     */
    public static String GetShiurText(HebDate Date, AssetManager assets)
    {
        int CurrentDay = Date.getDay();
        // Heshvan and Kislev can have 30 days; day 30 reads the day-29 lesson.
        if ((Date.getMonth() == HebMonth.Heshvan || Date.getMonth() == HebMonth.Kislev) && CurrentDay == 30) CurrentDay = 29;

        // In a plain Adar both the Adar I and Adar II lessons are read
        if (Date.getMonth() == HebMonth.Adar)
            return IO.ReadFile("Tanya/" + (HebMonth.Adar_I.ordinal() + 1) + "/" + CurrentDay + ".txt", assets)
                    + IO.ReadFile("Tanya/" + (HebMonth.Adar_II.ordinal() + 1) + "/" + CurrentDay + ".txt", assets);

        return IO.ReadFile("Tanya/" + (Date.getMonth().ordinal() + 1) + "/" + CurrentDay + ".txt", assets);
    }
}
