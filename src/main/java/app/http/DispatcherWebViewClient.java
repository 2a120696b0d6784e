package app.http;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.SystemClock;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.live.LiveFragment;

import jp.co.benesse.brabebex.R;

/**
 * WebViewClient。
 * {@link #mKind} が 0 のときは {@link WebViewDispatcher}、それ以外は {@link LiveFragment} のページを扱う
 */
public final class DispatcherWebViewClient extends WebViewClient {


    // API Level: ~20
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(
            final WebView view, final String url) {
        // URLs under the live prefix load in wvLive, and anything else goes to a VIEW intent. A
        // failure to start it, such as no matching app, is only printed. Returning true in both
        // cases keeps this WebView from navigating on its own.
        if (mKind != 0) {
            // ライブページのURLはそのまま表示し、それ以外は外部アプリで開く
            final LiveFragment fragment = (LiveFragment) mDispatcher;
            final Uri uri = Uri.parse(url);
            if (url.startsWith("https://live.example/")) {
                ((WebView) fragment._$_findCachedViewById(R.id.wvLive)).loadUrl(url);
            } else {
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        return true;
    }


    /** コンストラクタ */
    public DispatcherWebViewClient(final Object dispatcher, final int kind) {
        // kind decides which type mDispatcher is cast to in every callback. A mismatched pair
        // fails with ClassCastException on the first callback.
        super();
        mKind = kind;
        mDispatcher = dispatcher;
    }

    /** 0: WebViewDispatcher 用、それ以外: LiveFragment 用 */
    public final int mKind;

    /** 処理を委ねる相手（WebViewDispatcher または LiveFragment） */
    public final Object mDispatcher;
}
