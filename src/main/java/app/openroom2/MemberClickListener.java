/*
 * Click listener for a member profile dialog whose behavior is fixed by which constructor made it.
 * The (account, dialog) constructor sets type 1: the tap disables the view, then shows an unfollow
 * dialog if the member is already followed, or follows the member by account id otherwise. The
 * (dialog, account) constructor sets type 0 and opens the unblock confirmation for the member.
 */
package app.openroom2;

import android.view.View;

import app.common.AppHelper;
import app.follow.AccountClickParams;
import app.follow.UnfollowDialogFragment;
import app.ui.splash.DelayedRunnable;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;
import kotlin.jvm.internal.Intrinsics;

public final class MemberClickListener implements View.OnClickListener {
    public final int type;
    public final PublicAccountDTO accountDTO;
    public final MemberProfileDialog owner;

    public MemberClickListener(PublicAccountDTO accountDTO, MemberProfileDialog mem) {
        this.type = 1;
        this.accountDTO = accountDTO;
        this.owner = mem;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0:
                MemberProfileDialog this$0 = this.owner;
                PublicAccountDTO accountDTO = this.accountDTO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(accountDTO, "$member");
                this$0.showUnblockConfirmDialog(accountDTO);
                return;
            default:
                PublicAccountDTO accountDTO2 = this.accountDTO;
                MemberProfileDialog this$02 = this.owner;
                Intrinsics.checkNotNullParameter(accountDTO2, "$member");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The view is made unclickable first, and a DelayedRunnable is posted on it 500 ms
                // later.
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 500L);
                if (accountDTO2.isFollowed()) {
                    UnfollowDialogFragment.Companion.getClass();
                    UnfollowDialogFragment fragment = AppHelper.createAccountRequest(accountDTO2);
                    fragment.setListener(new AccountClickParams(this$02, accountDTO2, 1));
                    // The unfollow dialog goes to the child fragment manager, with an
                    // AccountClickParams listener that holds this dialog and member.
                    fragment.show(this$02.getChildFragmentManager(), fragment.getTag());
                } else {
                    // An unfollowed member is followed at once through itemListener, with no
                    // confirmation.
                    this$02.itemListener.follow(accountDTO2.getAccountId());
                }
        }
    }

    public MemberClickListener(MemberProfileDialog mem, PublicAccountDTO accountDTO) {
        this.type = 0;
        this.owner = mem;
        this.accountDTO = accountDTO;
    }
}
