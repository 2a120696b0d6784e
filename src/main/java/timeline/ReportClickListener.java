/*
 * Drives the report screen's two buttons. Id 0 cancels by pressing back, and any other id logs the
 * click and sends the trimmed report text for the fragment's timelineId. The text goes out as a
 * JSON object with a single content key. The request is subscribed on the fragment's
 * TimelinePresenter with a TimelineCallback that handles the reply.
 */
package timeline;

import android.view.View;
import android.widget.EditText;

import app.api.ApiClient;
import app.context.ApiUtils;
import kotlin.text.StringsKt;
import app.observable.AppUtils;
import app.timeline3.TimelineCallback;
import app.timeline3.TimelinePresenter;

import checks.NullChecks;




import jp.co.benesse.brabebex.R;

import org.json.JSONObject;

import java.util.regex.Pattern;

public final class ReportClickListener implements View.OnClickListener {
    public final int id;
    public final ReportFragment fragment;

    public ReportClickListener(ReportFragment reportFragment, int i) {
        this.id = i;
        this.fragment = reportFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            int id = this.id;
            ReportFragment fragment = this.fragment;
            switch (id) {
                case 0: {
                    int initialTab = ReportFragment.initialTab;
                    NullChecks.checkNotNullParameter(fragment, "this$0");
                    fragment.getContentActivity().onBackPressed();
                    return;
                }
                default: {
                    int initialTab = ReportFragment.initialTab;
                    fragment.getClass();
                    AppUtils.logClickEvent(R.string.CUA1350_通報, R.string.LUA1350_通報);
                    String timelineId = fragment.timelineId;
                    // With no timeline id nothing is sent, although the click has already been
                    // logged. An empty text box is still sent, as an empty content string.
                    if (timelineId != null) {
                        // Trimming strips surrounding whitespace, so "  spam " is sent as "spam".
                        String content = StringsKt.trim(((EditText) fragment._$_findCachedViewById(R.id.edt_report_content))
                                .getText().toString()).toString();
                        TimelinePresenter presenter = fragment.presenter;
                        presenter.getClass();
                        NullChecks.checkNotNullParameter(content, "content");
                        JSONObject json = new JSONObject();
                        // JSONObject.put declares the checked JSONException, which the catch below
                        // passes on through rethrow.
                        json.put("content", content);
                        String body = json.toString();
                        NullChecks.checkNotNullExpressionValue(body, "json.toString()");
                        Pattern pattern = dd.f0_2.d;
                        // The JSON text and the charset-qualified media type are passed to
                        // x.a_2.o, and its result is the payload given to reportTimeline.
                        dd.p0_2 requestPayload = x.a_2.o(body, u5.z_2.F("application/json; charset=utf-8"));
                        ApiUtils.subscribe(presenter, AppUtils.getRestService().reportTimeline(timelineId, requestPayload), new TimelineCallback(presenter, 1));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
