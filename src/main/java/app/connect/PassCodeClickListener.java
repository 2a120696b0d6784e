/*
 * Click listener for two buttons of LinkAppFragment, with the branch selected by $r8$classId. Id 0
 * hands off to the other app through openCalendarApp and sets the fragment's resume flag. Any
 * other id reads the code typed into edtCodeApp, wraps it in a JSON object under pass_code and
 * sends it with synchronizeAuth through the fragment's presenter. Both branches block the tapped
 * view and post a DelayedRunnable to it after 1000 ms.
 */
package app.connect;

import android.view.View;
import android.widget.EditText;

import app.account.actions.AccountPresenter;
import app.alarm.ResponseCallback;
import app.api.ApiClient;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.ui.splash.DelayedRunnable;

import dd.f0_2;
import dd.o0_2;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.link_other_app.LinkAppFragment;

import org.json.JSONException;
import org.json.JSONObject;

import u5.z_2;

import java.util.regex.Pattern;

public final class PassCodeClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final LinkAppFragment fragment;

    public PassCodeClickListener(LinkAppFragment linkAppFragment, int classId) {
        this.$r8$classId = classId;
        this.fragment = linkAppFragment;
    }

    private static void onCancelClick(LinkAppFragment linkAppFragment, View view) {
        q7.b_2.z(linkAppFragment, "this$0");
        q7.b_2.y(view, "it");
        view.setClickable(false);
        view.postDelayed(new DelayedRunnable(view, 3), 1000);
        // The other app is opened with the "CONNECT_APP_CLACAL" extra, then resumeFlag marks
        // that this screen was left for it (onResume clears it).
        linkAppFragment.activity().openCalendarApp("CONNECT_APP_CLACAL");
        linkAppFragment.setResumeFlag(true);
    }

    private static void onConnectClick(LinkAppFragment linkAppFragment, View view) throws JSONException {
        Object value;
        q7.b_2.z(linkAppFragment, "this$0");
        q7.b_2.y(view, "it");
        view.setClickable(false);
        view.postDelayed(new DelayedRunnable(view, 3), 1000);
        AccountPresenter accountPresenter = linkAppFragment.getPresenter();
        // Without a presenter, the tap only blocks the button and no request is sent.
        if (accountPresenter != null) {
            Object text = ((EditText) linkAppFragment.requireView().findViewById(R.id.edtCodeApp)).getText();
            // A null Editable becomes an empty string, so a pass_code field is still sent.
            if (text == null) {
                value = "";
            } else {
                value = text;
            }
            String passCode = value.toString();
            q7.b_2.z(passCode, "passCode");
            // JSONObject.put escapes the code, so quotes or backslashes in the typed text still
            // produce a valid JSON body.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pass_code", passCode);
            String json = jsonObject.toString();
            q7.b_2.y(json, "jsonObject.toString()");
            Pattern pattern = f0_2.d;
            o0_2 body = x.a_2.o(json, z_2.F("application/json; charset=utf-8"));
            // The typed pass code goes to ResponseCallback as well as into the request body.
            ApiUtils.subscribe(accountPresenter, AppUtils.getRestService().synchronizeAuth(body), new ResponseCallback(accountPresenter, passCode, 7));
        }
    }

    @Override
    public final void onClick(View view) {
        // The try block lets the JSONException declared by onConnectClick leave onClick, which can
        // declare no checked exceptions, unchanged instead of wrapped.
        try {
            int classId = this.$r8$classId;
            LinkAppFragment linkAppFragment = this.fragment;
            switch (classId) {
                case 0:
                    onCancelClick(linkAppFragment, view);
                    return;
                default:
                    onConnectClick(linkAppFragment, view);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as-is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
