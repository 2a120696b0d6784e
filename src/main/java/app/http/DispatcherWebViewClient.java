/*
 * Serves two kinds of WebView page, chosen by mKind. For kind 0 it suppresses every navigation,
 * answers favicon subresource requests with an empty image response, and forwards errors to the
 * code-and-description overload. For any other kind most callbacks go straight to WebViewClient,
 * but the string-based link handler loads live-site URLs in the LiveFragment's WebView and sends
 * other URLs to an external app. For kind 0 the request-object overrides delegate to the
 * string-based ones, so both API paths share one implementation.
 */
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

    @Override
    public WebResourceResponse shouldInterceptRequest(
            // API Level: 21
            final WebView view, final WebResourceRequest request) {
        if (mKind != 0) {
            return super.shouldInterceptRequest(view, request);
        }
        // Main-frame page loads are never intercepted; only subresource URLs reach the favicon
        // check in the string overload.
        if (request.isForMainFrame()) { // ページの読み込み
            return null;
        } else {
            return shouldInterceptRequest(view, request.getUrl().toString());
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(
            // API Level: ~20
            final WebView view, final String url) {
        if (mKind != 0) {
            return super.shouldInterceptRequest(view, url);
        }
        // URL のcase-insensitiveなマッチング
        if (url.toLowerCase().contains("/favicon.ico")) {
            // ダミーのレスポンスを返す
            return new WebResourceResponse("image/png", null, null);
        } else {
            // Returning null lets the WebView fetch the resource normally.
            return null;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(//WebViewClientのオーバーライド
            // API Level: 21
            final WebView view, final WebResourceRequest request) {
        if (mKind != 0) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        final String url = request.getUrl().toString();
        // The string overload's result is ignored; for kind 0 it returns true anyway, so every
        // navigation is kept from loading in this WebView.
        shouldOverrideUrlLoading(view, url);
        return true;
    }

    // API Level: ~20
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(
            final WebView view, final String url) {
        if (mKind != 0) {
            // ライブページのURLはそのまま表示し、それ以外は外部アプリで開く
            final LiveFragment fragment = (LiveFragment) mDispatcher;
            final Uri uri = Uri.parse(url);
            if (url.startsWith("https://live.example/")) {
                ((WebView) fragment._$_findCachedViewById(R.id.wvLive)).loadUrl(url);
            } else {
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                // If no activity can handle the VIEW intent, startActivity throws; the exception
                // is printed and the click is dropped.
                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning true stops the WebView from navigating by itself; live URLs load only
            // through the explicit loadUrl call above.
            return true;
        }
        return true;
    }

    @Override
    public void onReceivedError(
            //WebViewClientのオーバーライド
            final WebView view, final WebResourceRequest request, final WebResourceError error) {
        if (mKind != 0) {
            super.onReceivedError(view, request, error);
            return;
        }
        // Hands the error code, description and URL to the deprecated overload, then still calls
        // the newer super implementation.
        onReceivedError(
                view, error.getErrorCode(), error.getDescription().toString(),
                request.getUrl().toString());
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onLoadResource(final WebView view, final String url) {
        //resources 読み込まれた時に呼ばれる、1つページに沢山ダウンロードあれば複数呼ばれる
        super.onLoadResource(view, url);
    }


    /** コンストラクタ */
    public DispatcherWebViewClient(final Object dispatcher, final int kind) {
        super();
        mKind = kind;
        mDispatcher = dispatcher;
    }

    /** 0: WebViewDispatcher 用、それ以外: LiveFragment 用 */
    public final int mKind;

    /** 処理を委ねる相手（WebViewDispatcher または LiveFragment） */
    public final Object mDispatcher;
}
