/*
 * Holds one list row built from an item binding, keeping the owning adapter and the binding so the
 * row's radio-style control can report clicks with this holder.
 */
package app.adapter2;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FenviNexItemBinding2;
import app.ui.action.ClickActionListener;

public final class RoomItemHolder extends RecyclerView.ViewHolder {

    public static final int KIND_SINGLE_TEXT = 0;


    public final BadgeListAdapter presenter;
    public final FenviNexItemBinding2 binding;

    public RoomItemHolder(BadgeListAdapter presenter, FenviNexItemBinding2 binding) {
        super(binding.getConstraintRoot());

        this.presenter = presenter;
        this.binding = binding;

        // The cast throws ClassCastException unless the layout's divider view is a RadioButton.
        RadioButton itemView = (RadioButton) binding.divider;
        // Code 18 is passed with this holder so the listener can reach the holder's adapter and
        // binding.
        itemView.setOnClickListener(new ClickActionListener(this, 18));
    }
}
