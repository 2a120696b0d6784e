/*
 * A single click listener whose id picks the action on a RecommendListFragment. Id 0 asks the
 * presenter to load recommended users, and any other id runs the fragment's FragmentActionHandler
 * if one is set.
 */
package app.recommend;

import android.view.View;

import app.common.AppHelper;
import app.dialog2.FragmentActionHandler;

import checks.NullChecks;

public final class RecommendClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and chooses the onClick branch.
     */
    public final int id;
    public final RecommendListFragment fragment;

    public RecommendClickListener(RecommendListFragment recommendListFragment, int i) {
        this.id = i;
        this.fragment = recommendListFragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        RecommendListFragment fragment = this.fragment;
        switch (id) {
            case 0: {
                NullChecks.checkNotNullParameter(fragment, "this$0");
                fragment.getPresenter().loadRecommendUsers(false);
                return;
            }
            // Covers every id except 0; when no listener is set, the click does nothing.
            default: {
                NullChecks.checkNotNullParameter(fragment, "this$0");
                FragmentActionHandler listener = fragment.getListener();
                if (listener != null) {
                    ((FragmentActionHandler) listener).perform();
                }
                return;
            }
        }
    }
}
