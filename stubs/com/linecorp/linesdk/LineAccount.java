// Stand-in for the LINE service (a sign-in host; the LINE SDK is not served by any registry): the
// account this device signs in as, kept in the app's preferences so every login gives the same
// user, with a fresh access token per login.
package com.linecorp.linesdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class LineAccount {
    private static final String PREFS = "linesdk_standin";

    private LineAccount() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Signs in: the device's LINE user, and a new access token stored as the current one. */
    public static synchronized void signIn(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getString("user_id", null) == null) {
            editor.putString("user_id", "U" + UUID.randomUUID().toString().replace("-", ""));
        }
        editor.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        editor.putLong("issued_at", System.currentTimeMillis());
        editor.commit();
    }

    public static synchronized void signOut(Context context) {
        prefs(context).edit().remove("access_token").remove("issued_at").commit();
    }

    public static synchronized LineProfile profile(Context context) {
        SharedPreferences prefs = prefs(context);
        String userId = prefs.getString("user_id", null);
        if (userId == null || prefs.getString("access_token", null) == null) {
            return null;
        }
        return new LineProfile(userId, "LINE " + userId.substring(1, 7));
    }

    public static synchronized LineAccessToken accessToken(Context context) {
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString("access_token", null);
        if (token == null) {
            return null;
        }
        return new LineAccessToken(token, 30L * 24 * 60 * 60 * 1000, prefs.getLong("issued_at", 0L));
    }
}
