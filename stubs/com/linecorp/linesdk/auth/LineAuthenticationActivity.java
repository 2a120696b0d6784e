// Stand-in for the LINE SDK's login screen (a sign-in host; the LINE SDK is not served by any
// registry): signs the device's account in at once and returns the result to the caller.
// Declared in src/main/AndroidManifest.xml.
package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.LineAccount;

public class LineAuthenticationActivity extends Activity {
    static final String EXTRA_CHANNEL_ID = "linesdk.channel_id";
    static final String EXTRA_SIGNED_IN = "linesdk.signed_in";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LineAccount.signIn(this);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SIGNED_IN, true)
                .putExtra(EXTRA_CHANNEL_ID, getIntent().getStringExtra(EXTRA_CHANNEL_ID)));
        finish();
    }
}
