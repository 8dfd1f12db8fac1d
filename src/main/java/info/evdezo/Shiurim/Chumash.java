/*
 * Loads the day's Chumash portion for a Hebrew date and renders it as HTML. GetShiurText picks the
 * asset file from the date's Torah portion ID and weekday, reads it with IO.ReadFile, converts it
 * with IO.ToHeb, and passes the result to FormatHtml, which turns the '|'-separated chunks into
 * paragraphs.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;

public class Chumash {
    public static String GetShiurText(HebDate Date, AssetManager assets)
    {
        String ShiurFilePath = "Chumash/"
                + Date.getTorahShiurPortionID() + "/"
                + Date.getWeekday() + ".txt";
        return FormatHtml(IO.ToHeb(IO.ReadFile(ShiurFilePath, assets)));
    }
    
    /**
     * Chunk 0 is the heading; each later chunk is one verse whose first line is reference~text and
     * whose remaining lines are comments. A verse line or comment line without '~' throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String FormatHtml(String Text) {
        String[] Psukim = Text.split("\\|");
        StringBuilder output = new StringBuilder();
        output.append("<p><big><b>");
        output.append(Psukim[0]);
        output.append("</b></big></p>");

        
        for (int i = 1; i < Psukim.length; i++) {
            String[] parts = Psukim[i].split("\n");
        
            String[] chumash = parts[0].split("~");
            
            output.append("<p><font color=#f4f4f4>\u05d9</font><small>(")
                    .append(chumash[0])
                    .append(")</small> <big>").append(chumash[1].trim()).append(":<font color=#f4f4f4>\u05d9</font>").append("</big>");
            
            // Each following line is a Rashi comment: heading~text
            boolean hasRashi = false;
            for (int j = 1; j < parts.length; j++) {
                // hasRashi is false only before the first comment, so the line break ahead of the
                // comment block is written once per verse.
                if (!hasRashi) output.append("<br>");
                String[] dh = parts[j].split("~");
                output.append("<b>").append(dh[0]).append("</b> - ")
                        .append(dh[1].replaceAll("\\(","<small>(")
                                .replaceAll("\\)",")</small>")
                                .replaceAll("\\[","<small>[")
                                .replaceAll("\\]","]</small>")
                                .trim()
                ).append(": ");
                hasRashi = true;
            }
            if (hasRashi) output.append("<font color=#f4f4f4>\u05d9</font>");
            output.append("</p>");
        }

        
        return output.toString();
    }
}
