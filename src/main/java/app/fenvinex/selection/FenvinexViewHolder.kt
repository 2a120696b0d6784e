package app.fenvinex.selection

import androidx.recyclerview.widget.RecyclerView
import app.binding.FenviNexItemBinding
import app.ui.statistics.DispatchClickListener

/**
 * One material in a collection's row. A tap toggles its selection and reports it to the
 * adapter's listener (DispatchClickListener kind 9).
 */
class FenvinexViewHolder(
    @JvmField val adapter: FenviNexSelectionV2Adapter,
    @JvmField val binding: FenviNexItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(DispatchClickListener(9, this, adapter))
    }
}
