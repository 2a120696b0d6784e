/*
 * Makes a link in text clickable without an underline and opens its URL with a VIEW intent. The
 * URL is passed on only when it is non-empty and the profile view has a listener. That listener
 * must be a ResultCallback, whose type picks which binding supplies the Context.
 */
package app.content;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import app.binding.ProfileScreenBinding;
import app.binding.UserProfileBinding;
import app.openroom2.ResultCallback;

import jp.co.calsazo.brabebex.support.UserAuthorizedProfileView;

public final class UrlClickSpan extends android.text.style.ClickableSpan {
    public final URLSpan urlSpan;

    public final UserAuthorizedProfileView profileView;

    public UrlClickSpan(URLSpan urlSpan, UserAuthorizedProfileView userAuthorizedProfileView) {
        super();
        this.urlSpan = urlSpan;
        this.profileView = userAuthorizedProfileView;
    }

    @Override
    public final void onClick(View view) {
        String str = null;
        if (urlSpan != null) {
            str = urlSpan.getURL();
        }
        // The expression is 0 only for a non-null, non-empty URL; null or "" makes the click do
        // nothing.
        if ((str == null || str.length() == 0 ? 1 : 0) == 0) {
            Log.d("URL", urlSpan.getURL());
            ResultListener resultListener = profileView.resultListener;
            if (resultListener != null) {
                String url = urlSpan.getURL();
                ResultCallback callback = (ResultCallback) resultListener;
                // Type 0 treats the launcher as a UserProfileBinding. Any other value treats it as
                // a ProfileScreenBinding, and a mismatch throws ClassCastException.
                switch (callback.type) {
                    case 0: {
                        Context context = ((UserProfileBinding) callback.launcher).authorizedProfileView.getContext();
                        try {
                            // Failures such as ActivityNotFoundException, when no app handles the
                            // URI, are printed and swallowed.
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    }
                    default: {
                        Context context = ((ProfileScreenBinding) callback.launcher).rootView.getContext();
                        try {
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // ClickableSpan draws links underlined, so this removes the underline while keeping the
        // link colour set by the superclass call.
        textPaint.setUnderlineText(false);
    }
}
