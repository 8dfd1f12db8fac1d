package info.evdezo.Shiurim;

import android.content.res.AssetManager;

import info.evdezo.Dates.HebDate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IO {
    /**
     * The whole asset as UTF-8 text; a path with no asset gives "".
     */
    public static String ReadFile(String path, AssetManager assets)
    {
        try {
            InputStream input = assets.open(path);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = input.read(buffer); n > 0; n = input.read(buffer))
                output.write(buffer, 0, n);
            input.close();
            return output.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Writes each run of digits as a Hebrew numeral without the quote mark: "32 1" gives "לב א".
     */
    public static String ToHeb(String Text)
    {
        Matcher number = Pattern.compile("\\d+").matcher(Text);
        StringBuffer output = new StringBuffer();
        while (number.find())
            number.appendReplacement(output, HebDate.Gimatria(Integer.parseInt(number.group())).replace("\"", ""));
        number.appendTail(output);
        return output.toString();
    }
}
