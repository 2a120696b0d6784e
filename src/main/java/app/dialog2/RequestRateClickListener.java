/*
 * Handles the two buttons of RequestRateAppStoreDialog. Index 0 sends rateAppInStore(1) through
 * the dialog's presenter, with two DismissDialogAction objects wrapped in a RequestRateCallback.
 * Any other index just dismisses the dialog.
 */
package app.dialog2;

import android.view.View;

import app.api.ApiClient;
import app.context.ApiUtils;
import app.observable.AppUtils;

import ratestore.RequestRateAppStorePresenter;
import ratestore.RequestRateCallback;

import q7.b_2;

public final class RequestRateClickListener implements View.OnClickListener {
    public final RequestRateAppStoreDialog dialog;
    public final int index;

    public RequestRateClickListener(RequestRateAppStoreDialog requestRateAppStoreDialog, int i) {
        this.index = i;
        this.dialog = requestRateAppStoreDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        RequestRateAppStoreDialog requestRateAppStoreDialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = RequestRateAppStoreDialog.NO_VALUE;
                b_2.z(requestRateAppStoreDialog, "this$0");
                RequestRateAppStorePresenter requestRateAppStorePresenter = requestRateAppStoreDialog.presenter;
                // presenter is assigned in onSetupViews; if a click arrives while it is still
                // null, this branch throws instead of sending the request.
                if (requestRateAppStorePresenter == null) {
                    b_2.A0("presenter");
                    throw null;
                }

                // Both actions target the same dialog and differ only by index, 0 and 1; they are
                // built before the request and passed to RequestRateCallback, which is built with
                // index 0.
                DismissDialogAction dismissDialogAction = new DismissDialogAction(requestRateAppStoreDialog, 0);
                DismissDialogAction dismissDialogAction2 = new DismissDialogAction(requestRateAppStoreDialog, 1);

                ApiUtils.subscribe(requestRateAppStorePresenter, AppUtils.getRestService().rateAppInStore(1), new RequestRateCallback(dismissDialogAction, dismissDialogAction2, 0));
                return;
            default:
                int i3 = RequestRateAppStoreDialog.NO_VALUE;
                b_2.z(requestRateAppStoreDialog, "this$0");
                requestRateAppStoreDialog.dismiss();
                return;
        }
    }
}
