package app.fenvinex.selection

import androidx.recyclerview.widget.RecyclerView
import app.binding.FenviNexItemBinding2

/** One collection (a subject and its materials) in the selection list. */
class CollectionViewHolder(
    @JvmField val adapter: FenvinexCollectionAdapter,
    @JvmField val binding: FenviNexItemBinding2
) : RecyclerView.ViewHolder(binding.root) {

    /** Receives taps on this collection's materials. */
    val listener: CollectionSelectionListener
        get() = adapter.listener
}
