/*
 * Returns the special text in Special/EgeretHaramban.txt as read, without formatting.
 */
package info.evdezo.Shiurim;

import android.content.res.AssetManager;

public class EgeretHaramban {
    public static String GetText(AssetManager assets)
    {
        return IO.ReadFile("Special/EgeretHaramban.txt", assets);
    }
}
