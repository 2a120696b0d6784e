package app.follow;

import androidx.fragment.app.Fragment;

import jp.co.calsazo.brabebex.model.PublicAccountDTO;

/**
 * kind tells DismissClickHandler how to cast fragment: 0 is FollowListFragment, 1 is
 * MemberProfileDialog, and any other value is UserSearchResultFragment.
 */
public final class AccountClickParams implements ClickParams {

    public final PublicAccountDTO account;
    public final Fragment fragment;
    public final int kind;

    /**
     * Constructs a new ClickParams with the given parameters.
     * @param fragment fragment that handles the click
     * @param account account selected
     * @param kind which kind of fragment {@code fragment} is
     */
    public AccountClickParams(Fragment fragment, PublicAccountDTO account, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.account = account;
    }
}
