// Stand-in for com.linecorp.linesdk.auth.LineLoginApi (the LINE SDK is not served by any
// registry): the login intent opens the stand-in login screen; the result intent gives the
// signed-in profile and access token.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineAccount;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

public final class LineLoginApi {
    private static Context appContext;

    private LineLoginApi() {
    }

    /**
     * params are ignored; the SDK's login requests the scopes and bot prompt they hold.
     */
    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        appContext = context.getApplicationContext();
        return new Intent(context, LineAuthenticationActivity.class)
                .putExtra(LineAuthenticationActivity.EXTRA_CHANNEL_ID, channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null,
                    new LineApiError(-1, "Callback intent is null"));
        }
        if (!intent.getBooleanExtra(LineAuthenticationActivity.EXTRA_SIGNED_IN, false)) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null, LineApiError.DEFAULT);
        }
        // Unlike the SDK, which reads the intent, these come from stored preferences via the
        // context getLoginIntent saved.
        LineProfile profile = appContext == null ? null : LineAccount.profile(appContext);
        LineAccessToken token = appContext == null ? null : LineAccount.accessToken(appContext);
        if (profile == null || token == null) {
            return new LineLoginResult(LineApiResponseCode.AUTHENTICATION_AGENT_ERROR, null, null,
                    new LineApiError(-1, "Not signed in"));
        }
        return new LineLoginResult(LineApiResponseCode.SUCCESS, profile, new LineCredential(token), LineApiError.DEFAULT);
    }
}
