package app.link;

import jp.co.calsazo.brabebex.model.AppLinkData;

/**
 * Receives a tap on a row of the partner-app list: the list's adapter hands the tapped app over.
 */
public interface AppLinkListener {
    void onAppLinkOpened(AppLinkData appLinkData);
}
