/*
 * Lists book collections, and each row holds a category label, a divider and a nested list driven
 * by FenviNexSelectionV2Adapter over that collection's books. Selection state is kept in two
 * layers: the books' selected flags, and the selectedPosition indexes of this adapter and of the
 * inner ones. clearSelection resets both layers for the row stored in this adapter's
 * selectedPosition. This file only reads that index or sets it to -1.
 */
package app.fenvinex.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FenviNexItemBinding2
import jp.co.calsazo.brabebex.model.FenvinexCollectionDTO

class FenvinexCollectionAdapter(
    val recyclerView: RecyclerView,
    val collections: ArrayList<FenvinexCollectionDTO>,
    val listener: CollectionSelectionListener
) : RecyclerView.Adapter<CollectionViewHolder>() {

    var selectedPosition = -1

    fun clearSelection() {
        if (selectedPosition != -1) {
            // Clears every book flag in the row first. Any later rebind of a book then shows it
            // unselected, even if the row is not on screen.
            collections[selectedPosition].teachbooks.forEach { it.selected = false }
            recyclerView.findViewHolderForAdapterPosition(selectedPosition)?.let { holder ->
                with(holder as CollectionViewHolder) {
                    (binding.recyclerViewList as RecyclerView).also { bookRecyclerView ->
                        with(bookRecyclerView.adapter as FenviNexSelectionV2Adapter) {
                            if (selectedPosition != -1) {
                                collections[this@FenvinexCollectionAdapter.selectedPosition].teachbooks[selectedPosition].selected = false
                                notifyItemChanged(selectedPosition)
                            }
                            selectedPosition = -1
                        }
                    }
                }
            } ?: notifyItemChanged(selectedPosition)
        }
        // Runs even when the lookup yields null. In that case the row is rebound so its inner
        // adapter re-derives the selection from the cleared DTO flags, and this index is reset.
        selectedPosition = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        return CollectionViewHolder(this,
            FenviNexItemBinding2.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        with(holder.binding) {
            (recyclerViewList as RecyclerView).also {
                it.setHasFixedSize(true)
                // A new inner adapter is created on each bind. It starts with selectedPosition at
                // -1 and rebuilds that index from the DTO flags as its books are bound.
                it.adapter = FenviNexSelectionV2Adapter(
                    holder.adapter.collections[position].teachbooks,
                    position,
                    holder.listener
                )
            }
            (txtCategory as TextView).also {
                it.text = holder.adapter.collections[position].findCategoryName()
            }
            // Only the last row hides its divider.
            divider.visibility = if (position == collections.size - 1)
                View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount() = collections.size
}
