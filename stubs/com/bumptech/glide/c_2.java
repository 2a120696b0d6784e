// Stand-in for renamed helper code under com.bumptech.glide.c_2: Room's
// CursorUtil.getColumnIndexOrThrow (m), the transport runtime's Logging (q tag, j debug), a
// null check for created executors (c0). As an object it is emoji2's metadata-loader callback: F reports a
// failure, H receives the loaded typeface.
package com.bumptech.glide;

import android.database.Cursor;
import android.graphics.Typeface;
import android.util.Log;

import androidx.emoji2.text.EmojiCompat;

import java.util.Arrays;

public abstract class c_2 extends EmojiCompat.MetadataRepoLoaderCallback {
    /** Reports a failed metadata load. */
    public final void F(Throwable throwable) {
        onFailed(throwable);
    }

    /** Receives the typeface that was loaded. */
    public abstract void H(Typeface typeface);

    public static int m(String name, Cursor cursor) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: "
                + Arrays.toString(cursor.getColumnNames()));
    }

    public static String q(String tag) {
        return "TransportRuntime." + tag;
    }

    public static void j(String tag, String format, Object argument) {
        String logTag = q(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, argument));
        }
    }

    public static <T> T c0(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
