package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;

import java.util.Calendar;

/**
 * The weekday Amidah of Minha and Arvit: its fixed parts from Tfilot/, with the day's inserts
 * where the prayer says them.
 */
class Amidah {
    static String GetText(HebDate Date, AssetManager assets, boolean IsMinha)
    {
        StringBuilder output = new StringBuilder();
        output.append(IO.ReadFile("Tfilot/Amidah1.txt", assets));
        output.append(IO.ReadFile(Date.IsMashivHaruach() ? "Tfilot/MashivHaruach.txt" : "Tfilot/MoridHatal.txt", assets));
        output.append(IO.ReadFile("Tfilot/Amidah2.txt", assets));
        // Arvit of the night after Shabbat, when the date that began at sunset is a Sunday
        if (!IsMinha && Date.getWeekday() == Calendar.SUNDAY)
            output.append(IO.ReadFile("Tfilot/AtaChonantanu.txt", assets));
        output.append(IO.ReadFile("Tfilot/Amidah3.txt", assets));
        output.append(IO.ReadFile(Date.IsWinter() ? "Tfilot/VtenTalUmatar.txt" : "Tfilot/VtenBracha.txt", assets));
        output.append(IO.ReadFile("Tfilot/Amidah4.txt", assets));
        if (IsMinha && Date.IsFast())
            output.append(IO.ReadFile("Tfilot/Aneinu.txt", assets));
        output.append(IO.ReadFile("Tfilot/Amidah5.txt", assets));
        if (IsYaaleVyavo(Date))
            output.append(IO.ReadFile("Tfilot/YaaleVyavo.txt", assets));
        output.append(IO.ReadFile("Tfilot/Amidah6.txt", assets));
        if (Date.IsChanukah() || Date.IsPurim())
            output.append(IO.ReadFile("Tfilot/AlHanissim.txt", assets));
        output.append(IO.ReadFile("Tfilot/Amidah7.txt", assets));
        return output.toString();
    }

    /**
     * The days that BrachaMeeinShalosh names: Rosh Chodesh, Pesach and Sukkot.
     */
    static boolean IsYaaleVyavo(HebDate Date)
    {
        return Date.IsRoshChodesh() || Date.IsPesach() || Date.IsSukkot();
    }
}
