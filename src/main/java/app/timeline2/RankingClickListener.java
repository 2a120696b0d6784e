/*
 * Forwards a click on the ranking card to the adapter's item click listener, with a value chosen
 * by type. Type 0 passes 0, and any other type passes the current user's ID taken from the HTTP
 * client in AppUtils.
 */
package app.timeline2;

import android.view.View;

import app.content.UserPrefs;
import app.observable.AppUtils;

public final class RankingClickListener implements View.OnClickListener {
    public final int type;

    public final TimelineAdapter adapter;

    public RankingClickListener(TimelineAdapter timelineAdapter, int type) {
        this.type = type;
        this.adapter = timelineAdapter;
    }

    @Override
    public final void onClick(View view) {
        TimelineAdapter timelineAdapter = this.adapter;

        int kind = this.type;

        // RankingViewHolder uses 0 for its button and 1 for the own-rank avatar.
        switch (kind) {
            default: {
                q7.b_2.z(timelineAdapter, "this$0");
                int userId = AppUtils.getHttpClientInstance().getUser().getUserId();
                timelineAdapter.itemClickListener.onItemClick(view, userId);
                return;
            }
            case 0: {
                q7.b_2.z(timelineAdapter, "this$0");
                timelineAdapter.itemClickListener.onItemClick(view, 0);
                return;
            }
        }
    }
}
