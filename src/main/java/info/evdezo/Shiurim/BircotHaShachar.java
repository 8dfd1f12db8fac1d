/*
 * Puts a fixed bold heading before the one asset Tfilot/BircotHaShachar.txt; if that asset is
 * absent only the heading remains.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;

public class BircotHaShachar {
    /**
     * Nothing in it depends on Date.
     */
    public static String GetText(HebDate Date, AssetManager assets)
    {
        return "<big><b>\u05d1\u05e8\u05db\u05d5\u05ea \u05d4\u05e9\u05d7\u05e8</b></big>" + IO.ReadFile("Tfilot/BircotHaShachar.txt", assets);
    }
}
