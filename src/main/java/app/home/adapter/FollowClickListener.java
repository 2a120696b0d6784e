/*
 * Handles taps on a user row shown either in a follow list or in a user search result. The
 * PickerListener's mode picks the owner type: mode 0 means a FollowListFragment, and any other
 * mode means a UserSearchResultFragment. The kind set at construction picks the action: 0 opens
 * the tapped account's profile dialog, and any other value follows the account or opens an
 * unfollow confirmation. The row index comes from the UserViewHolder and is used to index the
 * owner fragment's users list, so that list and the adapter must stay in step.
 */
package app.home.adapter;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.search.UserSearchResultFragment;

import app.follow.AccountClickParams;
import app.follow.FollowListFragment;
import app.follow.FollowResultListener;
import app.follow.UnfollowDialogFragment;

import app.common.AppHelper;

import app.openroom2.MemberProfileDialog;

import app.ui.splash.DelayedRunnable;

import app.ui2.BaseFragment;

import app.publicprofile.PickerListener;

import com.bumptech.glide.e_2;

import java.util.ArrayList;

import jp.co.calsazo.brabebex.model.PublicAccountDTO;

public final class FollowClickListener implements View.OnClickListener {
    /**
     * 0 opens the profile, and every other value runs the follow or unfollow branch.
     */
    public final int kind;
    public final AccountListener listener;
    public final UserViewHolder holder;

    public FollowClickListener(AccountListener listener, UserViewHolder holder, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Block repeated taps until the view is re-enabled a second later.
        view.setClickable(false);
        // DelayedRunnable with kind 3 reaches its default branch, which casts the target back to
        // View and calls setClickable(true); the view is disabled even when listener is null.
        view.postDelayed(new DelayedRunnable(view, 3), 1000L);
        if (listener != null) {
            // RecyclerView reports a negative position (NO_POSITION) when the holder is no longer
            // bound to an item, for example during a removal, and every branch below then does
            // nothing.
            int adapterPosition = holder.getAdapterPosition();
            // The listener must be a PickerListener; any other implementation throws
            // ClassCastException here.
            PickerListener handler = (PickerListener) listener;
            int handlerKind = handler.mode;
            BaseFragment fragment = handler.owner;
            switch (kind) {
                case 0:
                    // Open the profile of the tapped account.
                    if (adapterPosition < 0) {
                        break;
                    }
                    // The handler's mode decides which fragment type the owner is cast to, and an
                    // owner of the other type throws ClassCastException.
                    switch (handlerKind) {
                        case 0: {
                            AppHelper helper = AppHelper.defaultHelper;
                            FollowListFragment followList = (FollowListFragment) fragment;
                            DialogFragment dialog = AppHelper.createSearchRequestDefaults(helper,
                                    ((PublicAccountDTO) followList.users.get(adapterPosition)).getUserId(), -1, true, 8);
                            dialog.show(followList.getParentFragmentManager(), MemberProfileDialog.class.getCanonicalName());
                            // The FollowResultListener is built with the owner fragment and the
                            // row index; its last argument is 0 for the follow list and 3 for
                            // search results.
                            e_2.Q(dialog, "ACTION_FOLLOW_CHANGE", new FollowResultListener(followList, adapterPosition, 0));
                            break;
                        }
                        default: {
                            AppHelper helper = AppHelper.defaultHelper;
                            UserSearchResultFragment searchResult = (UserSearchResultFragment) fragment;
                            DialogFragment dialog = AppHelper.createSearchRequestDefaults(helper,
                                    ((PublicAccountDTO) searchResult.users.get(adapterPosition)).getUserId(), -1, true, 8);
                            dialog.show(searchResult.getParentFragmentManager(), MemberProfileDialog.class.getCanonicalName());
                            e_2.Q(dialog, "ACTION_FOLLOW_CHANGE", new FollowResultListener(searchResult, adapterPosition, 3));
                            break;
                        }
                    }
                    break;
                default:
                    // Follow the tapped account, or ask before unfollowing it.
                    switch (handlerKind) {
                        case 0: {
                            if (adapterPosition < 0) {
                                break;
                            }
                            FollowListFragment followList = (FollowListFragment) fragment;
                            // The tapped index is recorded on the fragment on both the dialog path
                            // and the direct follow path.
                            followList.selectedPosition = adapterPosition;
                            ArrayList users = followList.users;
                            PublicAccountDTO dto = (PublicAccountDTO) users.get(adapterPosition);
                            // For list type 0 the confirmation dialog opens whatever the followed
                            // flag says; for other list types it opens only if the account is
                            // already followed, and otherwise the account is followed at once.
                            if (followList.getListType() == 0 || dto.isFollowed()) {
                                UnfollowDialogFragment.Companion.getClass();
                                UnfollowDialogFragment dialog = AppHelper.createAccountRequest(dto);
                                dialog.setListener(new AccountClickParams(followList, dto, 0));
                                dialog.show(followList.getChildFragmentManager(), dialog.getTag());
                                break;
                            }
                            int accountId = ((PublicAccountDTO) users.get(adapterPosition)).getAccountId();
                            // Following needs no confirmation; only unfollowing asks first.
                            followList.presenter.follow(accountId);
                            break;
                        }
                        default: {
                            if (adapterPosition < 0) {
                                break;
                            }
                            UserSearchResultFragment searchResult = (UserSearchResultFragment) fragment;
                            searchResult.selectedPosition = adapterPosition;
                            ArrayList users = searchResult.users;
                            PublicAccountDTO dto = (PublicAccountDTO) users.get(adapterPosition);
                            // Search results ignore any list type: followed accounts get the
                            // unfollow dialog, and all others are followed immediately.
                            if (dto.isFollowed()) {
                                UnfollowDialogFragment.Companion.getClass();
                                UnfollowDialogFragment dialog = AppHelper.createAccountRequest(dto);
                                // The AccountClickParams code is 2 here and 0 in the follow-list
                                // branch, which tells the two source fragments apart.
                                dialog.setListener(new AccountClickParams(searchResult, dto, 2));
                                dialog.show(searchResult.getChildFragmentManager(), dialog.getTag());
                                break;
                            }
                            int accountId = ((PublicAccountDTO) users.get(adapterPosition)).getAccountId();
                            searchResult.presenter.follow(accountId);
                            break;
                        }
                    }
                    break;
            }
        }
    }
}
