/*
 * Click listener for ReportOpenRoomDialog. Type 0 (cancel) dismisses the dialog. Any other type
 * disables the button, sends the trimmed report text with the dialog's room id and dismisses. A
 * room id of 0 sends nothing and leaves the dialog open. If the presenter is unset, the
 * uninitialized property exception is thrown instead.
 */
package app.openroom2;

import android.view.View;
import android.widget.EditText;

import kotlin.text.StringsKt;
import app.room.RoomPresenter;
import app.ui.splash.DelayedRunnable;
import jp.co.benesse.brabebex.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReportDialogClickListener implements View.OnClickListener {
    public final int type;
    public final ReportOpenRoomDialog owner;

    public ReportDialogClickListener(ReportOpenRoomDialog rep, int type) {
        this.type = type;
        this.owner = rep;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ReportOpenRoomDialog this$0 = this.owner;
                int i = ReportOpenRoomDialog.NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            default:
                final ReportOpenRoomDialog this$02 = this.owner;
                int i2 = ReportOpenRoomDialog.NONE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 500L);
                // roomId stays 0 when the dialog had no ROOM_ID argument.
                final int i3 = this$02.roomId;
                if (i3 != 0) {
                    RoomPresenter roomPresenter = this$02.presenter;
                    if (roomPresenter != null) {
                        roomPresenter.sendReport(StringsKt.trim(((EditText) this$02._$_findCachedViewById(R.id.edt_report_content)).getText().toString()).toString(), i3, null);
                        // Dismissed only after the report has been handed to the presenter.
                        this$02.dismiss();
                        return;
                    } else {
                        // The presenter is set in the dialog's onSetupViews, so a send before that
                        // ends here.
                        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                        throw null;
                    }
                }
                return;
        }
    }
}
