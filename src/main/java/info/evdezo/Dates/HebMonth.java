/*
 * Lists the Hebrew months in declaration order and keeps a static table from each position to its
 * constant, filled once when the class loads.
 */
package info.evdezo.Dates;

import android.annotation.SuppressLint;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum HebMonth {
    Tishri,
    Heshvan,
    Kislev,
    Teveth,
    Shevat,
    Adar,
    Adar_I,
    Adar_II,
    Nissan,
    Iyyar,
    Sivan,
    Tammuz,
    Ab,
    Elul;

    @SuppressLint("UseSparseArrays")
    private final static Map<Integer, HebMonth> lookup = new HashMap<Integer, HebMonth>();

    static {
        int loop = 0;
        for (HebMonth month : EnumSet.allOf(HebMonth.class)) {
            lookup.put(loop, month);
            loop++;
        }
    }

    /**
     * Instance method, so it needs an existing constant to call; 5 gives Adar, 6 gives Adar_I, and
     * an unmapped value gives null.
     */
    public HebMonth fromOrdinal(int value) {
        return lookup.get(value);
    }
}
