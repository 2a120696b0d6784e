// Stand-in for com.linecorp.linesdk.widget.LoginButton (the LINE SDK is not served by any
// registry; sign-in is a host): a button that starts the LINE login from its activity, then runs
// the click listener the app set (e).
package com.linecorp.linesdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;

import java.util.Collections;

public class LoginButton extends Button {
    public static final int REQUEST_CODE = 1992;

    private String channelId;
    private LineAuthenticationParams params = new LineAuthenticationParams.Builder()
            .scopes(Collections.singletonList(Scope.PROFILE)).build();

    public LoginButton(Context context) {
        super(context);
        setOnClickListener(null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(null);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAuthenticationParams(LineAuthenticationParams params) {
        this.params = params;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(view -> e(this, listener, view));
    }

    /** The click: starts the login for a result in the button's activity, then the app's listener. */
    public static void e(LoginButton button, View.OnClickListener listener, View view) {
        Activity activity = activityOf(button.getContext());
        if (activity != null && button.channelId != null) {
            activity.startActivityForResult(LineLoginApi.getLoginIntent(activity, button.channelId, button.params), REQUEST_CODE);
        }
        if (listener != null) {
            listener.onClick(view);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
