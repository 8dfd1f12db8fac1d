/*
 * Builds the HTML page for the Haazinu song: a fixed heading, a fixed small-print paragraph, and
 * then the verses from six Chumash asset files joined into one paragraph. GetText reads each file
 * through IO.ReadFile and IO.ToHeb and passes it to its own FormatHtml. That FormatHtml keeps only
 * each verse's reference and text, dropping the file heading and the comment lines that Chumash
 * shows.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

public class Haazinu {
    public static String GetText(AssetManager assets)
    {
        StringBuilder output = new StringBuilder();
        output.append("<big><b>").append("\u05e9\u05d9\u05e8\u05ea \u05d4\u05d0\u05d6\u05d9\u05e0\u05d5").append("</b></big>");

        output.append("<p><small>").append("\u05d4\u05d0\u05d3\u05de\u05d5\"\u05e8 \u05e8\u05d1\u05d9 \u05d9\u05d5\u05e1\u05e3 \u05d9\u05e6\u05d7\u05e7 \u05e9\u05e0\u05d9\u05d0\u05d5\u05e8\u05e1\u05d0\u05d4\u05df: \u05e9\u05de\u05e2\u05ea\u05d9 \u05de\u05d2\u05d3\u05d5\u05dc\u05d9\u05dd \u05e9\u05e9\u05d9\u05e8\u05ea " +
                "\"\u05d4\u05d0\u05d6\u05d9\u05e0\u05d5\" \u05e6\u05e8\u05d9\u05da \u05d9\u05d4\u05d5\u05d3\u05d9 \u05dc\u05d3\u05e2\u05ea \u05d1\u05e2\u05dc \u05e4\u05d4. " +
                "\u05d0\u05d9\u05dc\u05d5 \u05d9\u05d3\u05e2\u05d5 \u05d0\u05e0\u05e9\u05d9 \u05e2\u05e1\u05e7\u05d9\u05dd \u05e2\u05dc \u05e9\u05e4\u05e2 \u05d4\u05d1\u05e8\u05db\u05d4 \u05d4\u05d2\u05d3\u05d5\u05dc\u05d4 \u05d1\u05e2\u05e1\u05e7\u05d9\u05d4\u05dd \u05e9\u05e9\u05d9\u05e8\u05ea \"\u05d4\u05d0\u05d6\u05d9\u05e0\u05d5\" \u05e2\u05dc-\u05e4\u05d4 " +
                "\u05d9\u05db\u05d5\u05dc\u05d4 \u05dc\u05e4\u05e2\u05d5\u05dc, \u05d4\u05d9\u05d5 \u05e0\u05d6\u05d4\u05e8\u05d9\u05dd \u05d1\u05db\u05da \u05d4\u05e8\u05d1\u05d4 \u05d9\u05d5\u05ea\u05e8\". " +
                "\u05d4\u05e8\u05d1 \u05d4\u05e7\u05d3\u05d5\u05e9 \u05d4\u05de\u05d2\u05d9\u05d3 \u05de\u05de\u05d6\u05e8\u05d9\u05d8\u05e9 \u05d6\u05e6\u05d5\u05e7\"\u05dc \u05d6\u05d9\u05e2\"\u05d0: " +
                "\u05d4\u05d5\u05e8\u05d4 \u05dc\u05dc\u05de\u05d5\u05d3 \u05e9\u05d9\u05e8\u05ea \"\u05d4\u05d0\u05d6\u05d9\u05e0\u05d5\" \u05d1\u05e2\u05dc \u05e4\u05d4. " +
                "\u05d0\u05d7\u05ea \u05d4\u05de\u05e1\u05d5\u05e8\u05d5\u05ea \u05de\u05e4\u05d9 \u05d4\u05de\u05d4\u05e8\"\u05dc \u05d4\u05d9\u05d0 \u05dc\u05d5\u05de\u05e8 \u05db\u05dc \u05d9\u05d5\u05dd \u05d0\u05ea \u05e9\u05d9\u05e8\u05ea \"\u05d4\u05d0\u05d6\u05d9\u05e0\u05d5\". " +
                "\u05de\u05e9\u05d5\u05dd \u05e9\u05d4\u05d3\u05d1\u05e8 \u05de\u05d4\u05d5\u05d4 \u05e1\u05d2\u05d5\u05dc\u05d4 \u05dc\u05d4\u05e6\u05dc\u05d7\u05d4 \u05d5\u05dc\u05d0\u05e8\u05d9\u05db\u05d5\u05ea \u05d9\u05de\u05d9\u05dd.").append("</small></p>");
        
        // One paragraph is opened here and closed after the loop, so the verses from all six files
        // land in the same paragraph; FormatHtml therefore emits no paragraph tags of its own.
        output.append("<p><font color=#f4f4f4>\u05d9</font>");
        
        // The song is spread over the weekday files of portion 52
        for (int i = 1; i <= 6; i++) {
            String ShiurFilePath = "Chumash/52/"
                    + i + ".txt";
            output.append(FormatHtml(IO.ToHeb(IO.ReadFile(ShiurFilePath, assets))));
        }
        
        output.append("<font color=#f4f4f4>\u05d9</font>");
        output.append("</p>");
        
        return output.toString();
    }
    
    private static String FormatHtml(String Text) {
        // Starting at index 1 skips chunk 0, the file heading. Of each verse chunk only the first
        // line is used, so comment lines are dropped.
        String[] Psukim = Text.split("\\|");
        StringBuilder output = new StringBuilder();

        for (int i = 1; i < Psukim.length; i++) {
            String[] parts = Psukim[i].split("\n");
        
            String[] chumash = parts[0].split("~");
            
            // The fixed prefix is removed from the reference before it is shown in parentheses.
            // Each verse ends with a colon and a space, so consecutive verses run on as continuous
            // text. A first line without '~' throws ArrayIndexOutOfBoundsException.
            output.append("<small>(")
                    .append(chumash[0].replace("\u05dc\u05d1 ", ""))
                    .append(")</small> ").append(chumash[1].trim()).append(": ");
        }
        
        return output.toString();
    }
}
