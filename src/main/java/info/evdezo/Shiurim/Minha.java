/*
 * Assembles the afternoon prayer: Ashrei, then the Amidah with its Minha-only inserts such as
 * Aneinu on a fast, then Tachanun unless the day excludes it, then Aleinu.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;

public class Minha {
    /**
     * Date is the noon date of the day.
     */
    public static String GetText(HebDate Date, AssetManager assets)
    {
        StringBuilder output = new StringBuilder();
        output.append("<big><b>\u05de\u05e0\u05d7\u05d4</b></big>");
        output.append(IO.ReadFile("Tfilot/Ashrei.txt", assets));
        output.append(Amidah.GetText(Date, assets, true));
        // Uses the Minha test IsNoMinchaTachanun, not the IsNoTachanun that the bedtime Shema
        // asks.
        if (!Date.IsNoMinchaTachanun())
            output.append(IO.ReadFile("Tfilot/Tachanun.txt", assets));
        output.append(IO.ReadFile("Tfilot/Aleinu.txt", assets));
        return output.toString();
    }
}
