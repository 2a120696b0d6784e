/*
 * Holds the ranking card's binding and wires its two click targets when constructed. The first
 * view, a button, sends type 0 through RankingClickListener, and the avatar in the own-rank entry
 * sends type 1. TimelineAdapter fills in the card's contents when it binds the row.
 */
package app.timeline2;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RankingEntryBinding;
import app.binding.FenviNexItemBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RankingViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_FOOTER = 0;

    public final TimelineAdapter adapter;

    public final FenviNexItemBinding binding;

    public RankingViewHolder(TimelineAdapter timelineAdapter, FenviNexItemBinding binding) {
        super((LinearLayout) binding.container);
        this.adapter = timelineAdapter;
        this.binding = binding;

        ((Button) binding.firstView).setOnClickListener(new RankingClickListener(timelineAdapter, 0));

        RankingEntryBinding extra = (RankingEntryBinding) binding.extra;

        RoundedImageView avatar = extra.avatar;
        avatar.setOnClickListener(new RankingClickListener(timelineAdapter, 1));
    }
}
