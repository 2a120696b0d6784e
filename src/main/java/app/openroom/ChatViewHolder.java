/*
 * Holds one chat row's binding, using the binding's root container as the item view and keeping a
 * reference to the adapter that created it.
 */
package app.openroom;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FenviNexItemBinding;

public final class ChatViewHolder extends RecyclerView.ViewHolder {
    public final ChatAdapter adapter;
    public final FenviNexItemBinding binding;

    public ChatViewHolder(final ChatAdapter adapter, FenviNexItemBinding fenviNexItemBinding) {
        super(fenviNexItemBinding.getConstraintContainer());
        this.adapter = adapter;
        this.binding = fenviNexItemBinding;
    }
}
