/*
 * Renders the daily HayomYom entry for a Hebrew date as HTML. GetShiurText maps the date to one or
 * two asset files named by month number and day, reads them with IO.ReadFile, and formats each
 * with FormatHtml. In plain Adar the two formatted entries are concatenated.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;
import info.evdezo.Dates.HebMonth;

public class HayomYom {
    public static String GetShiurText(HebDate Date, AssetManager assets)
    {
        String result;
        int CurrentDay = Date.getDay();
        // Day 30 of Heshvan or Kislev is read from that month's day-29 file.
        if (Date.getMonth() == HebMonth.Heshvan && CurrentDay == 30) CurrentDay = 29;
        if (Date.getMonth() == HebMonth.Kislev && CurrentDay == 30) CurrentDay = 29;
        
        // In a plain Adar both the Adar I and Adar II entries are shown
        if (Date.getMonth() == HebMonth.Adar)
        {
            StringBuilder output = new StringBuilder();
            String ShiurFilePath = "HayomYom/"
                    + (HebMonth.Adar_I.ordinal() + 1) + "/"
                    + CurrentDay + ".txt";
            output.append(FormatHtml(IO.ReadFile(ShiurFilePath, assets)));
            if (CurrentDay < 30)
            {
                output.append(FormatHtml(IO.ReadFile("HayomYom/"
                        + (HebMonth.Adar_II.ordinal() + 1) + "/"
                        + CurrentDay + ".txt", assets)));
            }
            
            result = output.toString();
        } else {
            String ShiurFilePath = "HayomYom/"
                    + (Date.getMonth().ordinal() + 1) + "/"
                    + CurrentDay + ".txt";
            result = FormatHtml(IO.ReadFile(ShiurFilePath, assets));
        }
        
        return result;
    }
    
    private static String FormatHtml(String Text) {
        // Fields are '|'-separated. Field 0 is the bold heading, field 1 an optional italic line
        // skipped when empty, fields 2 to 4 the three labelled lines under the fixed heading, and
        // field 5 onward the body lines. Fewer than five fields throws
        // ArrayIndexOutOfBoundsException.
        String[] Parts = Text.split("\\|");
        StringBuilder output = new StringBuilder();
        output.append("<p><b>")
                .append(Parts[0])
                .append("</b><font color=#f4f4f4>\u05d9</font></p>");
        
        if (Parts[1].length() != 0) {
            output.append("<p><i>")
                    .append(Parts[1])
                    .append("</i><font color=#f4f4f4>\u05d9</font></p>");
        }
        output.append("<p><small><b>")
                .append("\u05e9\u05d9\u05e2\u05d5\u05e8\u05d9\u05dd:<font color=#f4f4f4>\u05d9</font>")
                .append("</b><br>")
        
                .append("\u05d7\u05d5\u05de\u05e9: ").append(Parts[2]).append(".<font color=#f4f4f4>\u05d9</font><br>")
                .append("\u05ea\u05d4\u05dc\u05d9\u05dd: ").append(Parts[3]).append(".<font color=#f4f4f4>\u05d9</font><br>")
                .append("\u05ea\u05e0\u05d9\u05d0: ").append(Parts[4]).append(".<font color=#f4f4f4>\u05d9</font><br>")
                .append("</small></p>");
        
        output.append("<p><font color=#dfdfdf>\u05d9</font>");
        for (int i = 5; i < Parts.length; i++) {
            // A body field equal to the dash separator becomes a centred rule. Any other field is
            // indented, and its bracketed parts are set in small type.
            if (Parts[i].equalsIgnoreCase("-------------"))
                output.append("<center>_____________</center><br>");
            else {
                output.append("&nbsp;&nbsp;&nbsp;")
                        .append(Parts[i].replaceAll("\\[","<small>[")
                                .replaceAll("\\]","]</small>"))
                        .append("<br>");
            }
        }
        output.append("<font color=#f4f4f4>\u05d9</font></p>");
        return output.toString();
    }
}
