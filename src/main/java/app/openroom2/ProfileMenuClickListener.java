/*
 * Handles taps on a member profile dialog's menu. Type 0 dismisses the dialog. Any other type
 * disables the tapped view and shows an option dialog: a share option on the user's own profile,
 * or a block or unblock option plus a report option on anyone else's. The MemberActionHandler
 * passed along gets type 2 or 3, which decides whether its callbacks share the profile or handle
 * block and report.
 */
package app.openroom2;

import android.content.Context;
import android.view.View;

import app.common.AppHelper;
import app.content.UserPrefs;
import app.observable.AppUtils;
import app.ui.splash.DelayedRunnable;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final int type;
    public final MemberProfileDialog owner;

    public ProfileMenuClickListener(MemberProfileDialog mem, int type) {
        this.type = type;
        this.owner = mem;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0:
                MemberProfileDialog this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            default:
                MemberProfileDialog this$02 = this.owner;
                this$02.getClass();
                Intrinsics.checkNotNullParameter(view, "<this>");
                view.setClickable(false);
                // This delay is 1000 ms, compared with 500 ms on the other buttons.
                view.postDelayed(new DelayedRunnable(view, 3), 1000);
                // Own profile means the logged-in user's id equals the dialog's user id.
                if (AppUtils.getHttpClientInstance().getUser().getUserId() == this$02.getUserId()) {
                    Context requireContext = this$02.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    AppHelper.showOptionDialog(requireContext, R.string.label_btn_share_friend_profile, R.color.black_22,
                            null, 0, new MemberActionHandler(this$02, 2));
                } else {
                    PublicAccountDTO publicAccountDTO = this$02.publicAccount;
                    // A missing account counts as not blocked, so the label reads block_user.
                    boolean z = publicAccountDTO != null && publicAccountDTO.getBlocked() == 1;
                    int labelRes = z ? R.string.unblock_user : R.string.block_user;
                    Context requireContext2 = this$02.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    AppHelper.showOptionDialog(requireContext2, labelRes, R.color.warmPink,
                            R.string.label_btn_report, R.color.warmPink, new MemberActionHandler(this$02, 3));
                }
        }
    }
}
