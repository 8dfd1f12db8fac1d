/*
 * Assembles grace after meals from three fixed asset parts and up to three date-driven inserts. Al
 * Hanissim goes between the first two parts; Retzeh on Saturday and Yaale Vyavo go between the
 * second and third, Retzeh first when both apply.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;

import java.util.Calendar;

public class BircatHamazon {
    public static String GetText(HebDate Date, AssetManager assets)
    {
        StringBuilder output = new StringBuilder();
        output.append("<big><b>\u05d1\u05e8\u05db\u05ea \u05d4\u05de\u05d6\u05d5\u05df</b></big>");
        output.append(IO.ReadFile("Tfilot/BircatHamazon1.txt", assets));
        if (Date.IsChanukah() || Date.IsPurim())
            output.append(IO.ReadFile("Tfilot/AlHanissim.txt", assets));
        output.append(IO.ReadFile("Tfilot/BircatHamazon2.txt", assets));
        // Retzeh on Shabbat
        if (Date.getWeekday() == Calendar.SATURDAY)
            output.append(IO.ReadFile("Tfilot/Retzeh.txt", assets));
        // Shares Amidah's test for the day, so the Amidah and grace add Yaale Vyavo on exactly the
        // same dates.
        if (Amidah.IsYaaleVyavo(Date))
            output.append(IO.ReadFile("Tfilot/YaaleVyavo.txt", assets));
        output.append(IO.ReadFile("Tfilot/BircatHamazon3.txt", assets));
        return output.toString();
    }
}
