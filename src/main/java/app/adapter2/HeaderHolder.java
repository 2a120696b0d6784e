/*
 * Wraps a two-text binding as a RecyclerView row, using its root as the item view and keeping the
 * binding for binding data.
 */
package app.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DualTextBinding;

public final class HeaderHolder extends RecyclerView.ViewHolder {

    public final DualTextBinding binding;

    public HeaderHolder(DualTextBinding binding) {
        super(binding.root);

        this.binding = binding;
    }
}
