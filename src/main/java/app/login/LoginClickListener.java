/*
 * Handles two taps on the login screen, chosen by the constructor's ordinal. Ordinal 0 starts LINE
 * login, but only after the terms checkbox is ticked. It logs the click and a select-content
 * analytics event, then launches the LINE SDK login activity, whose result returns to
 * LoginFragment under request code 1992. Any other ordinal pushes the terms-of-use screen.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.binding.OptionsDialogBinding;
import app.common.AppHelper;
import app.observable.AppUtils;
import kotlin.reflect.KProperty;
import app.terms.TermsOfUseFragment;

import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;

import eventloop.ListUtils;

import java.util.HashMap;

import jp.co.benesse.brabebex.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener
implements View.OnClickListener {
    public final int ordinal;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment, int n) {
        this.ordinal = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int ordinal = this.ordinal;
        LoginFragment loginFragment = this.fragment;
        switch (ordinal) {
            case 0: {
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // An unticked box shows a dialog with a fixed title and message, then returns
                // without logging or starting login.
                if (!loginFragment.getBinding().tosCheckBox.isChecked()) {
                    Context context = loginFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    AppHelper.showSimpleDialog(context, "\u5229\u7528\u898f\u7d04\u306b\u540c\u610f\u3057\u3066\u304f\u3060\u3055\u3044", "\u30ed\u30b0\u30a4\u30f3\u3092\u3059\u308b\u305f\u3081\u306b\u306f\u3001\u5229\u7528\u898f\u7d04\u306e\u540c\u610f\u304c\u5fc5\u8981\u3068\u306a\u308a\u307e\u3059\u3002", false, 48);
                } else {
                    AppUtils.logClickEvent(R.string.CUA1010_\u30ed\u30b0\u30a4\u30f3_Login, R.string.LUA1010_LINE\u30ed\u30b0\u30a4\u30f3);
                    String eventName = loginFragment.getString(R.string.select_content_event);
                    Intrinsics.checkNotNullExpressionValue(eventName, "getString(R.string.select_content_event)");
                    // content_type is the login-method category label and item_id is the LINE
                    // label, both read from string resources.
                    HashMap<String, String> params = new HashMap<>();
                    String contentType = loginFragment.getString(R.string.CAT_SELECT_LOGIN_METHOD);
                    Intrinsics.checkNotNullExpressionValue(contentType, "getString(R.string.CAT_SELECT_LOGIN_METHOD)");
                    params.put("content_type", contentType);
                    String itemId = loginFragment.getString(R.string.LABEL_LINE);
                    Intrinsics.checkNotNullExpressionValue(itemId, "getString(R.string.LABEL_LINE)");
                    params.put("item_id", itemId);
                    AppUtils.logEventWithParams(eventName, params);
                    try {
                        // Requests only the PROFILE scope, with the aggressive bot prompt setting.
                        Intent loginIntent = LineLoginApi.getLoginIntent(loginFragment.requireContext(), "YOUR_LINE_CHANNEL_ID", new LineAuthenticationParams.Builder().scopes(ListUtils.toList(Scope.PROFILE)).botPrompt(LineAuthenticationParams.BotPrompt.aggressive).build());
                        Intrinsics.checkNotNullExpressionValue(loginIntent, "getLoginIntent(\n        \u2026  ).build()\n            )");
                        loginFragment.startActivityForResult(loginIntent, 1992);
                    }
                    catch (Exception exception) {
                        exception.getMessage();
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Opens the terms screen even when the checkbox is unticked; a new
                // TermsOfUseFragment is created on every tap.
                loginFragment.getContentActivity().pushFragmentWithAnimation(new TermsOfUseFragment(), null, true);
                return;
            }
        }
    }
}
