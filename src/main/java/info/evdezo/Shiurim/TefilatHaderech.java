package info.evdezo.Shiurim;

import android.content.res.AssetManager;

public class TefilatHaderech {
    public static String GetText(AssetManager assets)
    {
        // Plain file contents, passed through without ToHeb or any HTML wrapping.
        return IO.ReadFile("Special/TefilatHaderech.txt", assets);
    }
}
