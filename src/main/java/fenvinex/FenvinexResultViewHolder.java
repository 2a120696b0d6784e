package fenvinex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import alarm.MixedListAdapter;
import app.binding.RankHeaderBinding;
import app.content.DebouncedClickListener;
import kotlin.Unit;

/**
 * A teaching-material search result row (item_fenvinex_search_result): cover, title and divider.
 * A tap on the row, at most one per 500 ms, tells the adapter's listener the row's position.
 */
public final class FenvinexResultViewHolder extends RecyclerView.ViewHolder {
    public final RankHeaderBinding binding;

    public FenvinexResultViewHolder(final MixedListAdapter adapter, RankHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new DebouncedClickListener(500L, view -> {
            adapter.listener.onItemClick((View) view, getAdapterPosition());
            return Unit.INSTANCE;
        }));
    }
}
