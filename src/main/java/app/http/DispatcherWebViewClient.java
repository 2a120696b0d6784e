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

import app.command.RemoteCommandRequest;
import app.data.EventRouter;
import app.event.WebViewLoadedEvent;
import app.live.LiveFragment;
import app.remote.RemoteCommandRouter;

import jp.co.benesse.brabebex.R;

/**
 * WebViewClient。
 * {@link #mKind} が 0 のときは {@link WebViewDispatcher}、それ以外は {@link LiveFragment} のページを扱う
 */
public final class DispatcherWebViewClient extends WebViewClient {

    /**
     * Only kind 0 tracks page state. pageStatus 3 marks an error and 2 is set when a load
     * finishes. The time of this event is kept in lastPageEventTime.
     */
    @Override
    public void onPageFinished(
            //読み込みが完了したときに呼ばれる
            //WebViewClientのオーバーライド
            final WebView view, final String url) {
        super.onPageFinished(view, url);
        if (mKind != 0) {
            return;
        }
        final WebViewDispatcher dispatcher = (WebViewDispatcher) mDispatcher;
        dispatcher.lastPageEventTime = SystemClock.elapsedRealtime();
        // Swapping in 2 and reading the old value in one step keeps an error from earlier in this
        // load from being lost. If the old value was 3, it is put back and no loaded event is
        // posted.
        if (3 == dispatcher.pageStatus.getAndSet(2)) {
            // 読み込み中にエラーを受け取っていた場合はエラー状態のままにする
            dispatcher.pageStatus.set(3);
            dispatcher.logger
                    .info(R.string.webview_dispatcher_error_loading_url, url, view);
        } else {
            ((EventRouter) dispatcher.eventRouter).execute(new DelayedLayoutRunnable(0, this, view));
            ((EventRouter) dispatcher.eventRouter).post(new WebViewLoadedEvent(
                    dispatcher.webView, true));
        }
    }

    /**
     * Legacy error callback. For kind 0 the request-based overload also calls it.
     */
    @Override
    public void onReceivedError(
            //接続エラー
            //WebViewClientのオーバーライド
            final WebView view, final int errorCode,
            final String description, final String failingUrl) {
        if (mKind != 0) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            return;
        }
        final WebViewDispatcher dispatcher = (WebViewDispatcher) mDispatcher;
        // A favicon failure is only logged, so a missing icon never marks the page as failed. The
        // match ignores case, so "FAVICON.ICO" also counts.
        if (failingUrl.toLowerCase().contains("favicon.ico")) {
            // ファビコンの取得エラーはログに残すだけ
            dispatcher.logger
                    .debug(R.string.webview_dispatcher_rcvd_favicon_error);
        } else {
            // Only the first error posts a failed event. Repeated errors find 3 already set and
            // post nothing more.
            super.onReceivedError(
                    view, errorCode, description, failingUrl);
            // まだエラー状態でなければエラー状態にして通知する
            if (3 != dispatcher.pageStatus
                    .getAndSet(3)) {
                dispatcher.lastPageEventTime
                        = SystemClock.uptimeMillis();
                ((EventRouter) dispatcher.eventRouter).post(new WebViewLoadedEvent(
                        dispatcher.webView, false));
            }
        }
    }

    /** SSLエラーを記録し、既定の処理に任せる */
    @Override
    public void onReceivedSslError(
            final WebView view, final SslErrorHandler handler, final SslError error) {
        // Status 3 is set before the default handling runs, so a later onPageFinished keeps the
        // error state and posts no loaded event.
        if (mKind != 0) {
            super.onReceivedSslError(view, handler, error);
            return;
        }
        final WebViewDispatcher dispatcher = (WebViewDispatcher) mDispatcher;
        dispatcher.pageStatus.set(3);
        final Object[] params = new Object[]{view, view.getUrl(), error};
        dispatcher.logger
                .info(R.string.webview_dispatcher_rcvd_ssl_error, params);
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * Main-frame loads are never intercepted. Subresources go through the string overload, so a
     * favicon request gets the empty response.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(
            // API Level: 21
            final WebView view, final WebResourceRequest request) {
        if (mKind != 0) {
            return super.shouldInterceptRequest(view, request);
        }
        if (request.isForMainFrame()) { // ページの読み込み
            return null;
        } else {
            return shouldInterceptRequest(view, request.getUrl().toString());
        }
    }

    /**
     * Any URL containing "/favicon.ico" gets an image/png response with null encoding and null
     * data. Returning null lets the WebView load the URL normally.
     */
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
            return null;
        }
    }

    /**
     * For kind 0 this always returns true, so the WebView never navigates by itself. The string
     * overload only dispatches a command or logs.
     */
    @Override
    public boolean shouldOverrideUrlLoading(//WebViewClientのオーバーライド
            // API Level: 21
            final WebView view, final WebResourceRequest request) {
        if (mKind != 0) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        final String url = request.getUrl().toString();
        shouldOverrideUrlLoading(view, url);
        return true;
    }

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
        final WebViewDispatcher dispatcher = (WebViewDispatcher) mDispatcher;
        final boolean isRemoteCommand;
        // A null URL counts as not a command, so url.matches below is only reached with a non-null
        // url.
        if (url == null) {
            isRemoteCommand = false;
        } else {
            isRemoteCommand = RemoteCommandRouter.COMMAND_URL_PATTERN.matcher(url).matches();
        }
        if (isRemoteCommand) {// remote command
            try {
                // With remote commands disabled, only a URL matching this whole pattern still
                // dispatches.
                if (!dispatcher.config.remoteCommandsEnabled && !url.matches("^tealium://_config")) {
                    dispatcher.logger
                            .error(R.string.webview_dispatcher_error_remote_command_not_allowed,
                                    null, url);
                } else {
                    final RemoteCommandRouter router = dispatcher.commandRouter;
                    // The inner catch logs dispatch failures through the router's logger. The
                    // outer catch covers the check and the logging around it.
                    try {
                        router.dispatch(new RemoteCommandRequest(router.registry, url));
                    } catch (Throwable e) {
                        router.logger.error(R.string.logger_error_caught_exception, e);
                    }
                }
            } catch (Throwable e) {//error
                dispatcher.logger
                        .error(R.string.logger_error_caught_exception, e);
            }
        } else {
            // Non-command URLs are logged and dropped, never loaded.
            dispatcher.logger
                    .warn(R.string.webview_dispatcher_warn_override_url_loading, url);
        }
        return true;
    }

    /**
     * Kind 0 passes through the legacy overload so favicon filtering and the status update run.
     */
    @Override
    public void onReceivedError(
            //WebViewClientのオーバーライド
            final WebView view, final WebResourceRequest request, final WebResourceError error) {
        if (mKind != 0) {
            super.onReceivedError(view, request, error);
            return;
        }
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

    /**
     * HTTP error statuses are only logged. pageStatus is unchanged, so the page can still count as
     * loaded.
     */
    @Override
    public void onReceivedHttpError(
            final WebView view, final WebResourceRequest request,
            final WebResourceResponse errorResponse) {
        if (mKind != 0) {
            super.onReceivedHttpError(view, request, errorResponse);
            return;
        }
        ((WebViewDispatcher) mDispatcher).logger
                .info(R.string.webview_dispatcher_rcvd_http_error,
                        request.getUrl(), errorResponse.getStatusCode(),
                        errorResponse.getReasonPhrase());
        super.onReceivedHttpError(view, request, errorResponse);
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
