/*
 * Routes JavaScript console messages from a WebView into Logcat under one fixed tag. The source
 * id, line number and message text are joined into one string, and the message level picks the Log
 * method. Each message is filtered against the TealiumLogger given to the constructor.
 */
package app.http;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import app.telemetry.TealiumLogger;

import java.util.Locale;

/** WebView の console メッセージを Logcat に出力する */
public final class ConsoleLogChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(final ConsoleMessage m) {
        final String s = String.format(Locale.ROOT, "Src: %s; Line: %d; %s",
                m.sourceId(), m.lineNumber(), m.message());
        switch (m.messageLevel()) {// メッセージのレベルとログレベルに応じて出力する
            case TIP:
                if (!logger.verboseEnabled()) {
                    break;
                }// elseの場合はそのまま処理する
                Log.v("Tealium-WebView", s);
                break;
            case DEBUG:
                // The thresholds 3 to 6 equal android.util.Log's DEBUG, INFO, WARN and ERROR
                // priorities, so a message is written only when logger.logLevel is at or below
                // that priority; e.g. logLevel 5 lets WARNING and ERROR through and drops DEBUG
                // and LOG.
                if (3 >= logger.logLevel) {
                    Log.d("Tealium-WebView", s);
                }
                break;
            case LOG:
                if (4 >= logger.logLevel) {
                    Log.i("Tealium-WebView", s);
                }
                break;
            case WARNING:
                if (5 >= logger.logLevel) {
                    Log.w("Tealium-WebView", s);
                }
                break;
            case ERROR:
                if (6 >= logger.logLevel) {
                    Log.e("Tealium-WebView", s);
                }
                break;
            default:    // UNKNOWN
                if (!logger.verboseEnabled()) {
                    break;
                }// elseの場合はそのまま処理する
                Log.v("Tealium-WebView", s);
                break;
        }
        // Returning true marks the message as handled, so the WebView does not also print it
        // through its own default console handling.
        return true;
    }
/** コンストラクタ */
    public ConsoleLogChromeClient(final TealiumLogger logger) {
        super();
        this.logger = logger;
    }

    public final TealiumLogger logger;

}
