package info.evdezo.Shiurim;

import android.content.res.AssetManager;

public class TefilatHashlah {
    public static String GetText(AssetManager assets)
    {
        // Returned unchanged from the asset file, with no ToHeb or formatting.
        return IO.ReadFile("Special/TefilatHashlah.txt", assets);
    }
}
