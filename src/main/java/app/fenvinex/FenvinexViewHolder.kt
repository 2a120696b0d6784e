package app.fenvinex

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ModeAdapter
import app.binding.FenviNexItemBinding
import app.ui.statistics.DispatchClickListener

/**
 * A material in a ModeAdapter row of the home collections. A tap reports the material and the
 * row's collection to the adapter's listener (DispatchClickListener kind 10).
 */
class FenvinexViewHolder(
    @JvmField val adapter: ModeAdapter,
    @JvmField val binding: FenviNexItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(DispatchClickListener(10, adapter, this))
    }
}
