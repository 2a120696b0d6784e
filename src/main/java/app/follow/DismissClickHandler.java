/*
 * Ties a click in UnfollowDialogFragment to an unfollow call: the dialog's getListener() result
 * supplies the account and the fragment that opened it, and the params' own kind picks how that
 * fragment is reached.
 */
package app.follow;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.openroom2.MemberProfileDialog;
import app.search.UserSearchResultFragment;

import jp.co.calsazo.brabebex.model.PublicAccountDTO;

public final class DismissClickHandler implements View.OnClickListener {

    public final UnfollowDialogFragment owner;
    public final int kind;

    /** For kind 0 the selected account is passed on to the fragment that opened the dialog; the dialog is dismissed in every case. */
    @Override
    public void onClick(View view) {
        if ( this.kind != 0) {
            this.owner.dismiss();
            return;
        }
        ClickParams params = this.owner.getListener();
        if(params != null) {
            // The cast throws ClassCastException if the listener is any other ClickParams type.
            AccountClickParams clickParams = (AccountClickParams)params;
            int kind = clickParams.kind;
            PublicAccountDTO account = clickParams.account;
            Fragment fragment = clickParams.fragment;
            // The params kind must match the fragment's type: 0 uses the FollowListFragment
            // presenter, 1 the MemberProfileDialog itemListener, and any other value the
            // UserSearchResultFragment presenter; a mismatch fails on the cast.
            switch (kind) {
            case 0:
                ((FollowListFragment)fragment).presenter.unfollow(account.getAccountId());
                break;
            case 1:
                ((MemberProfileDialog)fragment).itemListener.unfollow(account.getAccountId());
                break;
            default:
                ((UserSearchResultFragment)fragment).presenter.unfollow(account.getAccountId());
                break;
            }

        }
        this.owner.dismiss();
        return;

    }

    public DismissClickHandler(UnfollowDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
