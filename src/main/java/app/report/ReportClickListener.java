/*
 * Handles the two buttons of ReportFriendFragment, chosen by the mode set at construction. Mode 0
 * is cancel and goes back through the content activity. Any other mode logs the report click and,
 * when a friend id is present, sends the trimmed text of edt_report_content as a JSON "reason"
 * field to reportFriend. Responses are handled by a ResponseDispatcher on the fragment's
 * presenter.
 */
package app.report;

import android.view.View;
import android.widget.EditText;

import app.api.ApiClient;
import app.jalvomex.ResponseDispatcher;
import app.context.ApiUtils;
import kotlin.text.StringsKt;
import app.observable.AppUtils;
import app.presenter.LivePresenter;



import java.util.regex.Pattern;

import jp.co.benesse.brabebex.R;


import org.json.JSONException;
import org.json.JSONObject;

public final class ReportClickListener implements View.OnClickListener {
    public final int mode;
    public final ReportFriendFragment fragment;

    @Override
    public final void onClick(View v10) {
        int i7 = this.mode;
        ReportFriendFragment reportFriendFragment = this.fragment;
        switch (i7) {
            case 0:
                int i10 = ReportFriendFragment.defaultMode;
                reportFriendFragment.getContentActivity().onBackPressed();
                return;
            default:
                int i11 = ReportFriendFragment.defaultMode;
                AppUtils.logClickEvent(R.string.CUA1350_通報, R.string.LUA1350_通報);
                int i12 = reportFriendFragment.friendId;
                // An id of -1 means none was supplied, and then the tap only logs the event.
                if (i12 != -1) {
                    LivePresenter livePresenter = reportFriendFragment.presenter;
                    String obj = StringsKt.trim(((EditText) reportFriendFragment._$_findCachedViewById(R.id.edt_report_content)).getText().toString()).toString();
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("reason", obj);
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                    String jSONObject2 = jSONObject.toString();
                    Pattern pattern = dd.f0_2.d;
                    // The JSON string and the media type string go through x.a_2.o and u5.z_2.F
                    // before being passed to reportFriend.
                    dd.p0_2 o10 = x.a_2.o(jSONObject2, u5.z_2.F("application/json; charset=utf-8"));
                    ApiUtils.subscribe(livePresenter, AppUtils.getRestService().reportFriend(i12, o10), new ResponseDispatcher(livePresenter, 7));
                }
                return;
        }
    }

    public ReportClickListener(ReportFriendFragment reportFriendFragment, int i) {
        this.mode = i;
        this.fragment = reportFriendFragment;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged; the return type
        // only lets callers write throw.
        throw (T) throwable;
    }
}
