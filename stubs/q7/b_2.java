package q7;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui2.TextFormatter;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands in for a renamed class into which the shrinker merged static helpers of several origins:
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics, handed on to it), OkHttp's
 * header name/value checks (Headers.checkName/checkValue), and the app's date, study-time and
 * invitation helpers (dates in the server's "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" form, shown in
 * Japanese; invitations shared as text through LINE's share URL or the clipboard).
 */
public final class b_2 {
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_DATE = "yyyy-MM-dd";

    private b_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void z(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void y(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void w(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.areEqual. */
    public static boolean t(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void A0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** OkHttp's Headers.checkName: a non-empty name of visible ASCII characters. */
    public static void v(String name) {
        if (name.length() == 0) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < '\u0021' || c > '\u007e') {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    /** OkHttp's Headers.checkValue: tabs and visible ASCII characters only. */
    public static void B(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < '\u0020' || c > '\u007e')) {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }

    /** Reformats date from one pattern to another; text that does not parse is returned as is. */
    public static String E(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return "";
        }
        Date parsed = new SimpleDateFormat(fromPattern, Locale.JAPAN).parse(date, new ParsePosition(0));
        return parsed == null ? date : k0(toPattern, parsed);
    }

    /** A server date (with or without time) shown in pattern. */
    public static String F(String date, String pattern) {
        Date parsed = parseServerDate(date);
        return parsed == null ? date : k0(pattern, parsed);
    }

    /** A server date-time (or date) shown in pattern. */
    public static String D(String date, String pattern) {
        return F(date, pattern);
    }

    /** Parses a server date-time (or date); text that is neither throws IllegalArgumentException. */
    public static Date i0(String date) {
        Date parsed = parseServerDate(date);
        if (parsed == null) {
            throw new IllegalArgumentException("Unparseable date: \"" + date + "\"");
        }
        return parsed;
    }

    /** Formats date with pattern, in Japanese. */
    public static String k0(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.JAPAN).format(date);
    }

    private static Date parseServerDate(String date) {
        if (date == null) {
            return null;
        }
        for (String pattern : new String[]{SERVER_DATE_TIME, SERVER_DATE}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.JAPAN);
            format.setLenient(false);
            try {
                return format.parse(date);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** Study time in seconds as "H時間MM分" (with "SS秒" when withSeconds). */
    public static String g0(int seconds, boolean withSeconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        String text = String.format(Locale.JAPAN, "%d時間%02d分", hours, minutes);
        return withSeconds ? text + String.format(Locale.JAPAN, "%02d秒", seconds % 60) : text;
    }

    /**
     * The invitation text: the room name, its schedule when there is one, and the link (labelled
     * when linkLabel).
     */
    public static String J(String link, String roomName, String schedule, boolean linkLabel) {
        StringBuilder text = new StringBuilder();
        text.append("「").append(roomName == null ? "" : roomName).append("」で一緒に勉強しよう！");
        if (schedule != null && schedule.length() > 0) {
            text.append("\n日時：").append(schedule);
        }
        text.append('\n');
        if (linkLabel) {
            text.append("参加はこちら：");
        }
        text.append(link == null ? "" : link);
        return text.toString();
    }

    /** Shares the invitation text through LINE's share URL. */
    public static void inviteViaLine(TextFormatter formatter, Context context, String url, String roomName, String schedule) {
        String text = formatter.formatText(url, roomName, schedule, true);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://line.me/R/msg/text/?" + Uri.encode(text)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no app handles the share URL
        }
    }

    /** Copies the invitation text to the clipboard. */
    public static void copyUrlToClipboard(TextFormatter formatter, Context context, String url, String roomName, String schedule) {
        String text = formatter.formatText(url, roomName, schedule, false);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("invite", text));
        }
    }
}
