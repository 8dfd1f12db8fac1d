/*
 * Builds the day's Tehilim reading for a Hebrew date as HTML by concatenating chapter asset files
 * under a heading that shows the date. The monthly portion comes from the SHIUR_INDEX chapter
 * ranges, chosen by day of month. Chapter 20 is prepended on days where IsNoTachanun is true. In
 * Elul and on Tishri 1 to 9, three extra chapters follow.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;
import info.evdezo.Dates.HebMonth;

public class Tehilim {

    public static String GetShiurText(HebDate Date, AssetManager assets)
    {
        // Row d holds the first and last chapter for day d+1. Rows 24 and 25 both name chapter
        // 119, which is read instead as the two halves, 119.1 and 119.2.
        short[][] SHIUR_INDEX = {{1,9},{10,17},{18,22},{23,28},{29,34},{35,38},{39,43},{44,48},{49,54},
                {55,59},{60,65},{66,68},{69,71},{72,76},{77,78},{79,82},{83,87},{88,89},{90,96},
                {97,103},{104,105},{106,107},{108,112},{113,118},{119,119},{119,119},{120,134},
                {135,139},{140,144},{145,150}};

        // Days outside 1..30 index past the table and throw ArrayIndexOutOfBoundsException.
        int d = Date.getDay()-1;
        //required: 0-index
        
        StringBuilder output = new StringBuilder();
        output.append("<b>").append("\u05ea\u05d4\u05d9\u05dc\u05d9\u05dd \u05dc\u05d9\u05d5\u05dd ").append(Date.toString("HE")).append("</b><br>");

        if (Date.IsNoTachanun())
            output.append(IO.ReadFile("Tehilim/20.txt", assets));

        if (d==24)
            output.append(IO.ReadFile("Tehilim/119.1.txt", assets));
        else if (d==25)
            output.append(IO.ReadFile("Tehilim/119.2.txt", assets));
        else
        {
            for (int i=SHIUR_INDEX[d][0];i<=SHIUR_INDEX[d][1];i++)
                output.append(IO.ReadFile("Tehilim/" + i + ".txt", assets));
        }

        // In a 29-day month the 30th day's portion is added on the 29th
        if (Date.getDay()==29&&Date.getDaysInMonth()==29)
        {
            // Row 29 covers chapters 145 to 150.
            for (int i=SHIUR_INDEX[29][0];i<=SHIUR_INDEX[29][1];i++)
                output.append(IO.ReadFile("Tehilim/" + i + ".txt", assets));
        }

        if (Date.getMonth()==HebMonth.Elul||(Date.getMonth()==HebMonth.Tishri&&
                Date.getDay()<10))
        {
            output.append("<small>").append("\u05db\"\u05e7 \u05d0\u05d3\u05de\u05d5\"\u05e8 (\u05de\u05d5\u05d4\u05e8\u05d9\u05d9\"\u05e6) \u05de\u05dc\u05d9\u05d5\u05d1\u05d0\u05d5\u05d5\u05d9\u05d8\u05e9 \u05e2\"\u05e4 \u05e7\u05d1\u05dc\u05d4 \u05e8\u05d1\u05d9 " +
                    "\u05de\u05e4\u05d9 \u05e8\u05d1\u05d9 \u05db\u05e4\u05d9 \u05e9\u05e7\u05d1\u05dc\u05d5 \u05de\u05de\u05d5\u05e8\u05e0\u05d5 \u05d4\u05d1\u05e2\u05dc \u05e9\u05dd \u05d8\u05d5\u05d1, \u05d4\u05e0\u05d4\u05d9\u05d2 " +
                    "\u05dc\u05d5\u05de\u05e8 - \u05e0\u05d5\u05e1\u05e3 \u05e2\u05dc \u05d4\u05e9\u05d9\u05e2\u05d5\u05e8 \u05d4\u05d7\u05d5\u05d3\u05e9\u05d9 - \u05d4\u05d7\u05dc \u05de\u05d9\u05d5\u05dd \u05e9\u05e0\u05d9 \u05d3\u05e8\"\u05d7 " +
                    "\u05d0\u05dc\u05d5\u05dc \u05e2\u05d3 \u05d9\u05d5\u05d4\u05db\"\u05e4 \u05e9\u05dc\u05d5\u05e9\u05d4 \u05e7\u05d0\u05e4' \u05ea\u05d4\u05d9\u05dc\u05d9\u05dd").append("</small>");

            // Three chapters a day, continuing into Tishri after Elul's 29 days
            int end_perek = Date.getDay()*3;
            if (Date.getMonth()==HebMonth.Tishri)
                end_perek+=87;
            // For example, Elul 2 gives chapters 4 to 6, Tishri 1 gives 88 to 90, and Tishri 9
            // gives 112 to 114.
            int start_perek = end_perek-2;

            for (int i=start_perek;i<=end_perek;i++)
                output.append(IO.ReadFile("Tehilim/" + i + ".txt", assets));
        }

        return output.toString();
    }

}
