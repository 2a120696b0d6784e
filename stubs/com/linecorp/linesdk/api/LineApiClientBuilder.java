// Stand-in for com.linecorp.linesdk.api.LineApiClientBuilder (the LINE SDK is not served by any
// registry): builds a client over the account signed in on this device.
package com.linecorp.linesdk.api;

import android.content.Context;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineAccount;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;

public class LineApiClientBuilder {
    private final Context context;
    private final String channelId;

    public LineApiClientBuilder(Context context, String channelId) {
        this.context = context.getApplicationContext();
        // channelId is never read, unlike in the SDK's client, whose calls use it.
        this.channelId = channelId;
    }

    public LineApiClient build() {
        return new LineApiClient() {
            @Override
            public LineApiResponse<LineProfile> getProfile() {
                LineProfile profile = LineAccount.profile(context);
                return profile != null ? LineApiResponse.createAsSuccess(profile)
                        : LineApiResponse.createAsError(LineApiResponseCode.INTERNAL_ERROR,
                        new LineApiError(-1, "access token is null"));
            }

            @Override
            public LineApiResponse<LineAccessToken> getCurrentAccessToken() {
                LineAccessToken token = LineAccount.accessToken(context);
                return token != null ? LineApiResponse.createAsSuccess(token)
                        : LineApiResponse.createAsError(LineApiResponseCode.INTERNAL_ERROR,
                        new LineApiError(-1, "access token is null"));
            }

            @Override
            public LineApiResponse<?> logout() {
                // Only clears the stored token and always succeeds; the SDK's logout revokes it on
                // the server.
                LineAccount.signOut(context);
                return LineApiResponse.createAsSuccess(Boolean.TRUE);
            }
        };
    }
}
