package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;

public class Nasi {
    /**
     * The day's Parashat HaNasi, Nasi/<day>.txt, for 1 to 13 Nissan; returned as read.
     */
    public static String GetText(HebDate Date, AssetManager assets)
    {
        return IO.ReadFile("Nasi/" + Date.getDay() + ".txt", assets);
    }
}
