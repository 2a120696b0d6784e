/*
 * Dispatches a tap to one of three handlers chosen by kind. Each kind expects its own target type:
 * kind 0 a TwoButtonViewHolder, kind 1 a BaseRecommendFragment, and any other kind a
 * TimelineAdapter. A target of the wrong type makes the cast throw, and position means something
 * different for each kind.
 */
package app.ui.ads;

import android.view.View;

import app.home2.HomeFragment;

import app.openroom2.MemberProfileDialog;

import app.common.AppHelper;

import app.recommend.BaseRecommendFragment;

import app.recommend.adapter.RecommendViewHolder;

import app.timeline2.RankingViewHolder;
import app.timeline2.TimelineAdapter;

import app.ui.splash.DelayedRunnable;

import jp.co.calsazo.brabebex.model.RecommendUserDTO;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * Arguments arrive in the order position, kind, target, which differs from the order the
     * fields are declared in.
     */
    public MultiClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0:
                TwoButtonViewHolder holder = (TwoButtonViewHolder) target;
                ((HomeFragment) holder.listener).onBlockItemClick(it, 4, holder.getAdapterPosition(), position);
                return;
            case 1:
                BaseRecommendFragment baseRecommendFragment = (BaseRecommendFragment) target;
                int viewType = RecommendViewHolder.viewType;
                // Disable the view briefly to prevent repeated taps
                it.setClickable(false);
                // Runs even when the fragment is null. The DelayedRunnable is posted to run 1000
                // ms later.
                it.postDelayed(new DelayedRunnable(it, 3), 1000L);
                if (baseRecommendFragment != null) {
                    // position indexes the fragment's users list, so it must still match that list
                    // or get throws. The user id opens MemberProfileDialog through the parent
                    // fragment manager, tagged with the dialog's canonical class name.
                    int userId = ((RecommendUserDTO) baseRecommendFragment.users.get(position)).getUserId();
                    AppHelper.createSearchRequest(userId, -1, true, false).show(baseRecommendFragment.getParentFragmentManager(), MemberProfileDialog.class.getCanonicalName());
                    return;
                }
                return;
            default:
                TimelineAdapter timelineAdapter = (TimelineAdapter) target;
                int viewType2 = RankingViewHolder.TYPE_FOOTER;
                timelineAdapter.itemClickListener.onItemClick(it, position);
                return;
        }
    }
}
