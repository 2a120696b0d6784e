/*
 * Serves the buttons of the extra-actions dialog, with the action number fixed at construction
 * picking the branch: 0 opens the dialog's affiliate link in a viewing app, 1 shares the formatted
 * link as text, and any other value only closes. Every branch ends by dismissing the dialog, and
 * only the two link branches log a select-content event.
 */
package fenvinex.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.encoding.StringUtils;
import app.observable.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AffiliateDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ExtraActionsDialogFragment owner;

    public AffiliateDialogClickListener(ExtraActionsDialogFragment extraActionsDialogFragment, int i) {
        this.action = i;
        this.owner = extraActionsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ExtraActionsDialogFragment extraActionsDialogFragment = this.owner;
        switch (i) {
            case 0:
                ExtraActionsDialogFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(extraActionsDialogFragment, "this$0");
                // The event is logged before the context check, so it is recorded even when the
                // fragment is detached and nothing opens.
                AppUtils.logSelectContent("アフィリエイトリンクオープン", "このまま開く");
                Context context = extraActionsDialogFragment.getContext();
                if (context != null) {
                    String str = extraActionsDialogFragment.getAffiliateLink();
                    // Any exception from parsing the link or starting the activity, such as no
                    // installed app handling the VIEW intent, is printed and swallowed, so the
                    // dismiss below still runs.
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(str));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                extraActionsDialogFragment.dismiss();
                return;
            case 1:
                ExtraActionsDialogFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(extraActionsDialogFragment, "this$0");
                AppUtils.logSelectContent("アフィリエイトリンクオープン", "保護者に共有する");
                Context context2 = extraActionsDialogFragment.getContext();
                if (context2 != null) {
                    StringUtils.shareText(context2, StringUtils.formatLink(extraActionsDialogFragment.getAffiliateLink()));
                }
                extraActionsDialogFragment.dismiss();
                return;
            // Action 2 or any unexpected number closes without logging.
            default:
                ExtraActionsDialogFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(extraActionsDialogFragment, "this$0");
                extraActionsDialogFragment.dismiss();
                return;
        }
    }
}
