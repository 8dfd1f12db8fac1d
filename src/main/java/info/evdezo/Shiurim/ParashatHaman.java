/*
 * Returns the special text in Special/ParashatHaman.txt as read, without formatting.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

public class ParashatHaman {
    public static String GetText(AssetManager assets)
    {
        return IO.ReadFile("Special/ParashatHaman.txt", assets);
    }
}
