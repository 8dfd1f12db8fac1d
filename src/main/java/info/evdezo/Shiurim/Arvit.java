/*
 * Builds the evening prayer as one HTML string by concatenating, in order, a bold heading, the
 * Shema, the night form of the Amidah, the Omer count on Omer days and Aleinu. A missing asset
 * adds an empty string.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;

public class Arvit {
    /**
     * Date is the date that began at sunset.
     */
    public static String GetText(HebDate Date, AssetManager assets)
    {
        StringBuilder output = new StringBuilder();
        output.append("<big><b>\u05e2\u05e8\u05d1\u05d9\u05ea</b></big>");
        output.append(IO.ReadFile("Tfilot/KriatShema.txt", assets));
        output.append(Amidah.GetText(Date, assets, false));
        if (Date.IsOmer()) {
            output.append(IO.ReadFile("Tfilot/SefiratHaomer.txt", assets));
            // The day number goes through IO.ToHeb, so the 35th day prints as "היום לה ימים
            // לעומר", which ShiurimTest checks.
            output.append("<p>\u05d4\u05d9\u05d5\u05dd ").append(IO.ToHeb("" + Date.getDayOfOmer())).append(" \u05d9\u05de\u05d9\u05dd \u05dc\u05e2\u05d5\u05de\u05e8</p>");
        }
        output.append(IO.ReadFile("Tfilot/Aleinu.txt", assets));
        return output.toString();
    }
}
