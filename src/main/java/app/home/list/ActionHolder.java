/*
 * Holds one action row of the home list and keeps its item binding. Taps on the row's container go
 * to a ViewActionListener built with code 21, the adapter and this holder.
 */
package app.home.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FenviNexItemBinding;
import app.ui.action.ViewActionListener;

public final class ActionHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final FenviNexItemBinding binding;


    public ActionHolder(HomeListAdapter adapter, FenviNexItemBinding aBookItemBinding) {
        super(aBookItemBinding.getConstraintContainer());
        binding = aBookItemBinding;
        binding.getConstraintContainer().setOnClickListener(new ViewActionListener(21, adapter, this));
    }
}
