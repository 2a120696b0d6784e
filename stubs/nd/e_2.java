package nd;

import android.util.Log;

import java.util.Locale;

/** Stands in for Play Core's internal logger: g(format, args) logs an error line under its tag. */
public final class e_2 {
    public final String tag;

    public e_2(String tag) {
        this.tag = tag;
    }

    public int g(String format, Object... args) {
        return Log.e("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }
}
