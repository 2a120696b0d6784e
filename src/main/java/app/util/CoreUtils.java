package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room invitation helpers (the invitation text, sharing it on LINE, copying it), and the checks
 * that compiled Kotlin code runs, handed on to Kotlin's own.
 */
public final class CoreUtils {
    /** LINE's public share address; the text follows URL-encoded. */
    private static final String LINE_SHARE_URL = "https://line.me/R/msg/text/?";

    private CoreUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * The invitation text of a study room: an optional opening line, the room name, its schedule
     * when it has one, then the link.
     */
    public static String formatTemplate(String link, String roomName, String scheduleTime, boolean withHeading) {
        StringBuilder text = new StringBuilder();
        if (withHeading) {
            text.append("一緒に勉強しよう！").append('\n');
        }
        if (roomName != null && !roomName.isEmpty()) {
            text.append(roomName).append('\n');
        }
        if (scheduleTime != null && !scheduleTime.isEmpty()) {
            text.append(scheduleTime).append('\n');
        }
        if (link != null) {
            text.append(link);
        }
        return text.toString();
    }

    /** Opens LINE (or the browser when LINE is missing) with the invitation text ready to send. */
    public static void shareLineInvite(Fragment fragment, Context context, String link, String roomName, String scheduleTime) {
        String text = formatTemplate(link, roomName, scheduleTime, true);
        String encoded;
        try {
            encoded = URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LINE_SHARE_URL + encoded));
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Copies the invitation text to the clipboard and tells the user. */
    public static void copyInviteText(Fragment fragment, Context context, String link, String roomName, String scheduleTime) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", formatTemplate(link, roomName, scheduleTime, true)));
        Toast.makeText(context, "招待文をコピーしました", Toast.LENGTH_SHORT).show();
    }
}
