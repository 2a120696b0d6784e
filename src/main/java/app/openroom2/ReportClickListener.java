/*
 * Handles clicks inside a ReportOpenRoomMemberDialog, with the constructor mode choosing the
 * action: mode 0 only dismisses the dialog, and any other mode submits a report. To submit, it
 * reads the trimmed text of the report field. Depending on the room id, it then either builds a
 * JSON body with user_id and reason and subscribes the rest service's reportFollower call through
 * the presenter, or calls the presenter's sendReport. Both paths need the dialog's presenter to be
 * set; when it is not, a Kotlin uninitialized-property exception is thrown.
 */
package app.openroom2;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import android.view.View;
import android.widget.EditText;

import app.api.ApiClient;
import app.common.AppHelper;
import app.context.ApiUtils;
import kotlin.text.StringsKt;
import app.observable.AppUtils;
import app.room.RoomPresenterObserver;
import app.room.RoomPresenter;
import app.ui.splash.DelayedRunnable;
import dd.o0_2;
import jp.co.benesse.brabebex.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportClickListener implements View.OnClickListener {
    public final int $api;
    public final ReportOpenRoomMemberDialog app;

    public ReportClickListener(ReportOpenRoomMemberDialog reportOpenRoomMemberDialog, int i) {
        this.$api = i;
        this.app = reportOpenRoomMemberDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$api) {
            case 0: {
                ReportOpenRoomMemberDialog reportOpenRoomMemberDialog = this.app;
                Intrinsics.checkNotNullParameter(reportOpenRoomMemberDialog, "this$0");
                reportOpenRoomMemberDialog.dismiss();
                return;
            }
            default: {
                ReportOpenRoomMemberDialog reportOpenRoomMemberDialog2 = this.app;
                Intrinsics.checkNotNullParameter(reportOpenRoomMemberDialog2, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Clicks are disabled at once so that a quick second tap sends nothing more; the
                // view and mode 3 go to a DelayedRunnable that runs 500 ms later.
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 500L);
                // With a room id or member id of 0, nothing is sent and the dialog stays open.
                if (reportOpenRoomMemberDialog2.getRoomId() == 0 || reportOpenRoomMemberDialog2.getMemberId() == 0) {
                    return;
                }
                // Open room type 1 skips both report paths, but the dialog is still dismissed
                // below.
                if (reportOpenRoomMemberDialog2.getOpenRoomType() != 1) {
                    // Room id -1 selects the follower report, whose body carries only the member
                    // id and the reason, with no room id.
                    if (reportOpenRoomMemberDialog2.getRoomId() == -1) {
                        RoomPresenter roomPresenter = reportOpenRoomMemberDialog2.presenter;
                        if (roomPresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPrivatePresenter");
                            throw null;
                        }
                        Integer memberId = reportOpenRoomMemberDialog2.getMemberId();
                        String content = StringsKt.trim(((EditText) reportOpenRoomMemberDialog2.requireView().findViewById(R.id.edt_report_content)).getText().toString()).toString();
                        Intrinsics.checkNotNullParameter(content, "content");
                        JSONObject jso = new JSONObject();
                        try {
                            jso.put("user_id", memberId);
                            jso.put("reason", content);
                        } catch (JSONException e) {
                            // The keys are constants and the values are an Integer and a String,
                            // so put is not expected to fail; if it does, the JSONException is
                            // rethrown unchecked.
                            throw sneakyThrow(e);
                        }
                        String json = jso.toString();
                        Intrinsics.checkNotNullExpressionValue(json, "jso.toString()");
                        o0_2 requestBody = x.a_2.o(json, u5.z_2.F("application/json; charset=utf-8"));
                        // The presenter owns the subscription, and a RoomPresenterObserver in
                        // KIND_REPORTED mode receives the call's outcome.
                        ApiUtils.subscribe(roomPresenter, AppUtils.getRestService().reportFollower(requestBody), new RoomPresenterObserver(roomPresenter, RoomPresenterObserver.KIND_REPORTED));
                    } else {
                        RoomPresenter roomPresenter2 = reportOpenRoomMemberDialog2.presenter;
                        if (roomPresenter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPrivatePresenter");
                            throw null;
                        }
                        int roomId = reportOpenRoomMemberDialog2.getRoomId();
                        Integer memberId2 = reportOpenRoomMemberDialog2.getMemberId();
                        // Any other room id goes through sendReport with the trimmed text, the
                        // room id and the member id.
                        roomPresenter2.sendReport(StringsKt.trim(((EditText) reportOpenRoomMemberDialog2.requireView().findViewById(R.id.edt_report_content)).getText().toString()).toString(), roomId, String.valueOf(memberId2));
                    }
                }
                // Reached for every non-zero room and member id, whether or not a report was sent.
                reportOpenRoomMemberDialog2.dismiss();
                return;
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object propagates; the
        // declared RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
