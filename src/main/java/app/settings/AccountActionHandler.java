/*
 * Runs one of the account settings actions when onLoadFailed fires, chosen by an action code fixed
 * at construction; the other three callbacks do nothing. Code 0 calls the logout endpoint, and
 * code 1 opens the system app details settings for this package. Code 2 shows a confirmation
 * dialog whose callback is a new handler with code 3. Any other code calls the account deletion
 * endpoint. Both network calls go through ApiUtils.subscribe with a ProfileCallback bound to the
 * fragment's account presenter.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import app.common.AppHelper;
import app.content.LoadListener;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.profile.ProfileCallback;
import app.profile.ProfilePresenter;
import kotlin.reflect.KProperty;

import jp.co.benesse.brabebex.R;

public final class AccountActionHandler implements LoadListener {
    public final int action;
    public final AccountSettingsFragment fragment;

    public AccountActionHandler(AccountSettingsFragment accountSettingsFragment, int i) {
        this.action = i;
        this.fragment = accountSettingsFragment;
    }

    @Override // app.content.LoadListener
    public final void onLoadFailed() {
        int i = this.action;
        AccountSettingsFragment accountSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                ProfilePresenter accountPresenter = accountSettingsFragment.getAccountPresenter();
                // Calling getClass() on a null presenter throws NullPointerException, so logout
                // never runs without a presenter; the default branch skips silently instead.
                accountPresenter.getClass();
                ApiUtils.subscribe(accountPresenter, AppUtils.getRestService().logout(), new ProfileCallback(accountPresenter, 2));
                return;
            case 1:
                Context context = accountSettingsFragment.getContext();
                if (context != null) {
                    try {
                        // The package URI is built from this app's own package name, so the
                        // settings screen opens on this app; a failed launch is printed and
                        // ignored.
                        context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                AppHelper appHelper = AppHelper.defaultHelper;
                Context requireContext = accountSettingsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String string = accountSettingsFragment.getString(R.string.msg_confirm_remove_account_and_delete_data);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_c…_account_and_delete_data)");
                // Deletion is deferred: it runs only when the dialog calls back into this code-3
                // handler, not when this branch runs.
                AccountActionHandler accountActionHandler = new AccountActionHandler(accountSettingsFragment, 3);
                AppHelper.showConfirmDialog(appHelper, requireContext, R.string.label_action_remove_account, string, true, accountActionHandler, true, 0, false, 0, null, 960);
                return;
            default:
                ProfilePresenter accountPresenter2 = accountSettingsFragment.getAccountPresenter();
                if (accountPresenter2 != null) {
                    // The ProfileCallback code differs per request: 0 here for deletion, 2 for
                    // logout.
                    ApiUtils.subscribe(accountPresenter2, AppUtils.getRestService().deleteMe(), new ProfileCallback(accountPresenter2, 0));
                    return;
                }
                return;
        }
    }

    @Override // app.content.LoadListener
    public final void onLoadStarted() {
    }

    @Override // app.content.LoadListener
    public final void onLoadSucceeded() {
    }

    @Override // app.content.LoadListener
    public final void onLoadCancelled() {
    }
}
