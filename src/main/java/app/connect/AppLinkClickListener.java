/*
 * One click listener serves two buttons of the app-connect confirm screen, and the branch is
 * chosen by the $r8$classId given at construction. Id 0 closes the activity's task and then tries
 * to open the other app with a VIEW intent built from the URL scheme in the screen's getSection
 * data. Any other id briefly blocks the button and, when the screen has a user key, sends the
 * connectApp request through the screen's AccountPresenter, with an AppConnectCallback receiving
 * the outcome.
 */
package app.connect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.account.actions.AccountPresenter;
import app.account.actions.ApiResultHandler;
import app.api.ApiClient;
import app.common.AppHelper;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.ui.splash.DelayedRunnable;

import jp.co.calsazo.brabebex.model.AppConnectDTO;

public final class AppLinkClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 for closing the task and opening the other app, any other
     * value for the connect request.
     */
    public final int $r8$classId;
    public final AppConnectConfirmFragment owner;

    public AppLinkClickListener(AppConnectConfirmFragment appConnectConfirmFragment, int classId) {
        this.$r8$classId = classId;
        this.owner = appConnectConfirmFragment;
    }

    @Override
    public final void onClick(View view) {
        String urlScheme;
        String uriString;
        int classId = this.$r8$classId;
        AppConnectConfirmFragment appConnectConfirmFragment = this.owner;
        switch (classId) {
            case 0:
                q7.b_2.z(appConnectConfirmFragment, "this$0");
                // The task is finished before the context is read; if getContext then returns
                // null, the click ends without opening anything.
                appConnectConfirmFragment.requireActivity().finishAndRemoveTask();
                Context context = appConnectConfirmFragment.getContext();
                if (context != null) {
                    AppConnectDTO appConnectDTO = appConnectConfirmFragment.getSection();
                    if (appConnectDTO != null) {
                        urlScheme = appConnectDTO.getUrlScheme();
                    } else {
                        urlScheme = null;
                    }
                    try {
                        // A null scheme, from missing section data or a missing value, becomes an
                        // empty string so Uri.parse always gets a string. Any exception from
                        // parsing or from startActivity, such as no activity handling the URI, is
                        // caught and only printed.
                        if (urlScheme == null) {
                            uriString = "";
                        } else {
                            uriString = urlScheme;
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(uriString));
                        context.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                appConnectConfirmFragment.getClass();
                q7.b_2.z(view, "<this>");
                // setClickable(false) blocks repeated taps from sending duplicate requests, and a
                // DelayedRunnable with code 3 is posted to the same view 500 ms later.
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 500);
                String appId = appConnectConfirmFragment.getAppId();
                String linkCode = appConnectConfirmFragment.getUserKey();
                // With no user key no request is sent, and the click only blocks the button.
                if (linkCode != null) {
                    AppConnectCallback appConnectCallback = new AppConnectCallback(appConnectConfirmFragment, 0);
                    AccountPresenter accountPresenter = appConnectConfirmFragment.getViewModel();
                    accountPresenter.getClass();
                    q7.b_2.z(appId, "appId");
                    // connectApp gets the fragment's appId and the user key as the link code.
                    // ApiUtils.subscribe ties the call to the presenter, and ApiResultHandler
                    // hands its result to the AppConnectCallback created above.
                    ApiUtils.subscribe(accountPresenter, AppUtils.getRestService().connectApp(appId, linkCode), new ApiResultHandler(accountPresenter, appConnectCallback, 0));
                    return;
                }
                return;
        }
    }
}
