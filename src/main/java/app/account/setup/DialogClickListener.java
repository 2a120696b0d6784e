package app.account.setup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import checks.NullChecks;

import kotlin.reflect.KProperty;

/**
 * action 0 opens a VIEW intent for a fixed link and then calls O(). Any other value only calls
 * O().
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final InviteAddFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        InviteAddFragment inviteAddFragment = this.fragment;
        switch (i) {
            case 0:
                NullChecks.checkParameter(inviteAddFragment, "this$0");
                Context context = view.getContext();
                NullChecks.checkExpression(context, "it.context");
                // If starting the activity fails (e.g. ActivityNotFoundException when no app
                // handles the link), the error is logged and O() is still called.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://line.me/R/ti/p/@example"));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                inviteAddFragment.getParentFragmentManager().popBackStack();
                return;
            default:
                NullChecks.checkParameter(inviteAddFragment, "this$0");
                inviteAddFragment.getParentFragmentManager().popBackStack();
                return;
        }
    }

    public DialogClickListener(InviteAddFragment inviteAddFragment, int i) {
        this.action = i;
        this.fragment = inviteAddFragment;
    }
}
