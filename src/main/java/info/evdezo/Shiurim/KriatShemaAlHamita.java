/*
 * Builds the bedtime Shema from two fixed asset halves, and puts the Viduy between them only when
 * Date.IsNoTachanun is false.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;

public class KriatShemaAlHamita {
    public static String GetText(HebDate Date, AssetManager assets)
    {
        StringBuilder output = new StringBuilder();
        output.append("<big><b>\u05e7\u05e8\u05d9\u05d0\u05ea \u05e9\u05de\u05e2 \u05e2\u05dc \u05d4\u05de\u05d9\u05d8\u05d4</b></big>");
        output.append(IO.ReadFile("Tfilot/KriatShemaAlHamita1.txt", assets));
        // The Viduy is said only on days with Tachanun
        if (!Date.IsNoTachanun())
            output.append(IO.ReadFile("Tfilot/Viduy.txt", assets));
        // ShiurimTest expects no Viduy on 1 Shevat or 3 Nissan 5785, and expects it on the Sunday
        // after 8 Heshvan.
        output.append(IO.ReadFile("Tfilot/KriatShemaAlHamita2.txt", assets));
        return output.toString();
    }
}
