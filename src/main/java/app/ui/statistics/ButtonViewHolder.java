/*
 * Holds the binding for one home list row and makes a tap on the row's root view go to a
 * ViewActionListener built with code 28, the owning HomeListAdapter and this holder.
 */
package app.ui.statistics;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FenviNexItemBinding2;
import app.home.list.HomeListAdapter;
import app.ui.action.ViewActionListener;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public final FenviNexItemBinding2 binding;
    public final HomeListAdapter owner;

    public ButtonViewHolder(final HomeListAdapter homeListAdapter, FenviNexItemBinding2 fenviNexItemBinding2) {
        super(fenviNexItemBinding2.getRoot());
        owner = homeListAdapter;
        binding = fenviNexItemBinding2;
        fenviNexItemBinding2.getRoot().setOnClickListener(new ViewActionListener(28, homeListAdapter, this));
    }
}
