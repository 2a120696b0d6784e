/*
 * A Runnable that does one of four delayed actions on its target, picked by kind, and it needs the
 * matching target type. Kind 0 starts the splash screen's startup requests, 1 clears a barcode
 * scan fragment's permission-dialog flag, 2 reloads a timeline, and any other kind re-enables a
 * View's clicks. SplashFragment posts kind 0 from onResume, and FollowClickListener posts kind 3
 * after each tap.
 */
package app.ui.splash;

import android.view.View;

import timeline.TimelineFragment;

import app.observable.AppUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dialog2.CallbackDispatcher;

import app.presenter.startup.StartupPresenter;

import app.context.ApiUtils;

import fenvinex.ui.BarcodeScanFragment;


import app.api.ApiClient;

import app.presenter.startup.StartupResultHandler;

import reactive.ApiCall;

import intrinsics.Intrinsics;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SplashFragment splashFragment = (SplashFragment) target;
                int defaultTab = SplashFragment.defaultTab;
                // The fragment may have been detached during the delay; when it has no activity,
                // the requests are skipped.
                if (splashFragment.getActivity() != null) {
                    StartupPresenter startupPresenter = splashFragment.presenter;
                    if (startupPresenter == null) {
                        // The presenter is created in SplashFragment.onCreate, so this only throws
                        // if the runnable fires for a fragment that never reached onCreate.
                        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                        throw null;
                    }
                    AppUtils appUtils = ApiClient.serviceFactory;
                    // Fetches status and settings together and combines them with
                    // CallbackDispatcher(4). The handler uses mode 1, while proceed uses mode
                    // 0.
                    ApiUtils.subscribe(startupPresenter,
                        ApiCall.zip(appUtils.createStorageService().checkForceUpdate(),
                            appUtils.createApiService().getCategories(),
                          new CallbackDispatcher(4)), new StartupResultHandler(startupPresenter, 1));
                }
                break;
            case 1:
                BarcodeScanFragment fragment = (BarcodeScanFragment) target;
                AtomicBoolean atomicBoolean = fragment.permissionDialogShown;
                // A null flag is skipped rather than causing a NullPointerException.
                if (atomicBoolean != null) {
                    atomicBoolean.set(false);
                }
                break;

            case 2:
                TimelineFragment timelineFragment = (TimelineFragment) target;
                timelineFragment.reload();
                break;
            default:
                // Re-enables a view that was made unclickable to block repeated taps.
                ((View) target).setClickable(true);
                break;
        }
    }
}
