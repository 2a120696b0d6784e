/*
 * Holder used by two adapters. For a TimelineAdapter row it sends taps on the binding's secondary
 * view to DispatchClickListener kind 15, which reports the position to the timeline's item click
 * listener. For a HomeListAdapter notice row it only wraps the root and sets no listener.
 */
package app.ui.statistics;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HorizontalBookLineBinding;
import app.binding.ItemAppNoticeTextBinding;
import app.home.list.HomeListAdapter;
import app.timeline2.TimelineAdapter;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public ImageViewHolder(TimelineAdapter timelineAdapter, HorizontalBookLineBinding horizontalBookLineBinding) {
        super(horizontalBookLineBinding.getRoot());
        ((ImageView) horizontalBookLineBinding.secondaryView).setOnClickListener(new DispatchClickListener(15, timelineAdapter, this));
    }

    public ImageViewHolder(HomeListAdapter homeListAdapter, ItemAppNoticeTextBinding itemAppNoticeTextBinding) {
        super(itemAppNoticeTextBinding.root);
    }
}
