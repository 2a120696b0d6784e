/*
 * Holds an avatar row for a MixedListAdapter and sends taps on its container view to a
 * ViewActionListener built with code 29, the adapter and this holder.
 */
package app.ui.statistics;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AvatarBinding;
import alarm.MixedListAdapter;
import app.ui.action.ViewActionListener;

public final class ListViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public ListViewHolder(MixedListAdapter mixedListAdapter, AvatarBinding avatarBinding) {
        super(avatarBinding.container);
        binding = avatarBinding;
        avatarBinding.container.setOnClickListener(new ViewActionListener(29, mixedListAdapter, this));
    }

    public final AvatarBinding binding;
}
