/*
 * Holds one of three deferred actions, chosen by kind, and runs it when a LoadListener result
 * arrives. onLoadSucceeded and onLoadFailed each switch on kind, and onLoadStarted and
 * onLoadCancelled do nothing. Each constructor fixes kind and fills the shared context, target and
 * payload fields, and the switch cases cast those fields back to their real types. On success, a
 * kind-0 action opens a confirmation dialog whose listener is a new kind-1 action holding the same
 * list and view, so the study-time flow chains two instances.
 */
package app.jalvomex;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.common.AppHelper;
import app.content.LoadListener;
import app.content.UserPrefs;
import app.observable.AppUtils;
import app.ui2.CastRepository;

import jp.co.benesse.brabebex.R;

import java.util.List;

public final class PendingAction implements LoadListener {
    // 0: ask before deleting study times, 1: delete the confirmed study times, 2: app update prompt
    public final int kind;
    public final Context context;
    /**
     * Holds the StudyTimeView for kinds 0 and 1 and the version string for kind 2. Each branch
     * casts it to the type its kind expects.
     */
    public final Object target;
    public final Object payload;

    /**
     * Builds the kind-2 action. Both outcomes store the version under skip_update_version, and
     * onSkipped runs only on success.
     */
    public PendingAction(Context context, String version, kotlin.jvm.functions.Function0 onSkipped) {
        this.kind = 2;
        this.context = context;
        this.target = version;
        this.payload = onSkipped;
    }

    /**
     * Differs from the kind-0 constructor only in parameter order: with the list first the action
     * is kind 1, and with the view first it is kind 0.
     */
    public PendingAction(List list, StudyTimeView studyTimeView, Context context) {
        this.kind = 1;
        this.payload = list;
        this.target = studyTimeView;
        this.context = context;
    }

    public PendingAction(StudyTimeView studyTimeView, Context context, List list) {
        this.kind = 0;
        this.target = studyTimeView;
        this.context = context;
        this.payload = list;
    }

    @Override
    public final void onLoadCancelled() {
    }

    @Override
    public final void onLoadFailed() {
        int i = this.kind;
        Context context = this.context;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((StudyTimeView) obj2).deleteItems(context, (List) obj);
                return;
            case 1: {
                Iterable iterable = (Iterable) ((List) obj);
                StudyTimeView studyTimeView = (StudyTimeView) obj2;
                // Each element is read as a Number and widened to long, so a list [3, 7] calls
                // finishAllCasts(3) and then finishAllCasts(7). The repository is fetched again
                // for every element.
                for (Number number : (Iterable<Number>) iterable) {
                    long longValue2 = number.longValue();
                    CastRepository repository = studyTimeView.getRepository();
                    repository.finishAllCasts(longValue2);
                }
                return;
            }
            default: {
                String packageName = context.getPackageName();
                // Tries the market URI first. The browser fallback runs only when no activity can
                // handle it.
                try {
                    String stringBuilder = "market://details?id=" + packageName;
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder)));
                } catch (ActivityNotFoundException unused) {
                    // No store app installed: open the store page in a browser instead
                    String stringBuilder2 = "https://play.google.com/store/apps/details?id=" + packageName;
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder2)));
                }
                // The version is recorded only after one of the two intents has started. If the
                // fallback also throws, this line is not reached.
                UserPrefs httpClientInstance = AppUtils.getHttpClientInstance();
                String version = (String) obj2;
                httpClientInstance.prefs.putString("skip_update_version", version);
                return;
            }
        }
    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void onLoadSucceeded() {
        int i = this.kind;
        Context context = this.context;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                StudyTimeView studyTimeView = (StudyTimeView) obj2;
                List list = (List) obj;
                AppHelper appHelper = AppHelper.defaultHelper;
                String string = context.getString(R.string.msg_confirm_delete_study_time);
                PendingAction deleteAction = new PendingAction(list, studyTimeView, context);
                // The list and view are passed on in a new kind-1 action, which is given to the
                // dialog as its listener.
                AppHelper.showConfirmDialog(appHelper, context, R.string.label_action_confirm, string, false, deleteAction, false, 0, true, 0, null, 872);
                return;
            }
            case 1:
                ((StudyTimeView) obj2).navigateBack(context);
                return;
            default: {
                UserPrefs httpClientInstance = AppUtils.getHttpClientInstance();
                String version = (String) obj2;
                httpClientInstance.prefs.putString("skip_update_version", version);
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
            }
        }
    }
}
