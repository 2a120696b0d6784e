/*
 * Opens the report screen for the timeline item at a fixed position. Of the LoadListener callbacks
 * only onLoadCancelled acts, and the other three do nothing.
 */
package timeline;

import android.os.Bundle;

import app.content.LoadListener;

import com.evtetec.contentframe.ContentActivity;

import jp.co.calsazo.brabebex.model.TimelineDTO;
import jp.co.calsazo.brabebex.model.TimelineItemDTO;

public final class TimelineItemClickListener implements LoadListener {
    public final TimelineFragment2 fragment;
    public final int position;

    @Override
    public final void onLoadCancelled() {
        TimelineFragment2 baseTimelineFragment = this.fragment;
        ContentActivity activity = baseTimelineFragment.getContentActivity();
        int i = ReportFragment.initialTab;
        // The position must still be a valid index into items when this runs. A card item without
        // a TimelineDTO yields a null id, so the report screen will not send.
        TimelineDTO timelineDTO = ((TimelineItemDTO) baseTimelineFragment.items.get(this.position)).getTimelineDTO();
        String timelineId = timelineDTO != null ? timelineDTO.getTimelineId() : null;
        ReportFragment reportFragment = new ReportFragment();
        Bundle bundle = new Bundle();
        // ReportFragment.onCreate reads this key back.
        bundle.putString("TIMELINE_ID", timelineId);
        reportFragment.setArguments(bundle);
        activity.pushFragment(reportFragment);
    }

    public TimelineItemClickListener(TimelineFragment2 baseTimelineFragment, int i) {
        this.fragment = baseTimelineFragment;
        this.position = i;
    }

    @Override
    public final void onLoadSucceeded() {
    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void onLoadFailed() {
    }
}
