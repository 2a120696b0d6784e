package app.fenvinex.collection

import androidx.recyclerview.widget.RecyclerView
import app.binding.FenviNexItemBinding2
import app.home.adapter.HomeAdapter

/** One collection (a subject and its materials) in the home lists; HomeAdapter binds it. */
class FenvinexCollectionViewHolder(
    @JvmField val adapter: HomeAdapter,
    @JvmField val binding: FenviNexItemBinding2
) : RecyclerView.ViewHolder(binding.root)
