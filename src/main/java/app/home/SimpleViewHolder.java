/*
 * Holds a second kind of mixed-list cell binding with no bind logic of its own. Its root view
 * becomes the item view, and taps on it go to a ViewActionListener built with code 15, the adapter
 * and this holder.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import alarm.MixedListAdapter;

import app.binding.FenviNexItemBinding2;

import app.ui.action.ViewActionListener;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public final static int DEFAULT_TYPE = 0;
    public final FenviNexItemBinding2 binding;

    public SimpleViewHolder(final MixedListAdapter adapter, final FenviNexItemBinding2 binding) {
        super(binding.getConstraintRoot());
        this.binding = binding;
        binding.getConstraintRoot().setOnClickListener(new ViewActionListener(15, adapter, this));
    }
}
