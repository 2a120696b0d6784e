/*
 * Shows one collection's books as a list of cards, each with a cover, a title and a selection mark
 * driven by the DTO's selected flag. FenvinexCollectionAdapter creates one of these per row, and
 * it reads and resets selectedPosition, while this adapter fills that field in during binding.
 * Margins are set per position so the first and last cards get wider outer spacing.
 */
package app.fenvinex.selection

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FenviNexItemBinding
import com.bumptech.glide.d_2
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.calsazo.brabebex.model.FenvinexDTO

class FenviNexSelectionV2Adapter(val teachbooks: List<FenvinexDTO>, val collectionIndex: Int, listener: CollectionSelectionListener)
    : RecyclerView.Adapter<FenvinexViewHolder>() {

    val listener: CollectionSelectionListener = listener

    /**
     * Index of the selected book, or -1 when none has been recorded. It is written only during
     * binding, so it stays -1 until a selected item has been bound.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenvinexViewHolder {
        return FenvinexViewHolder(
            this,
            FenviNexItemBinding.inflateFenviNexItem(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun onBindViewHolder(holder: FenvinexViewHolder, position: Int) {
        val dto = teachbooks[position]
        with(holder.binding) {
            (firstView as RoundedImageView).also {
                d_2.J(it, dto.bookCover)
            }
            labelView.text = dto.bookTitle
            constraintContainer.isActivated = dto.selected
            (secondView as ImageView).also {
                it.visibility = if (dto.selected) {
                    // Only the first selected item that is bound records its position. If two DTOs
                    // are flagged, the later one still shows its mark but does not overwrite the
                    // index.
                    if (holder.adapter.selectedPosition == -1) {
                        holder.adapter.selectedPosition = holder.adapterPosition
                    }
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
            // Wider outer margins on the first and last item of the row
            (thirdView as ConstraintLayout).let {
                with(it.layoutParams as RecyclerView.LayoutParams) {
                    if (position == 0) {
                        // Display density converts dp to pixels; at density 2.0 this gives 32 px
                        // at the end and 48 px at the start. Position 0 is tested first, so in a
                        // one-item list the only card gets these first-item margins.
                        marginEnd = (Resources.getSystem().displayMetrics.density * 16f).toInt()
                        marginStart = (Resources.getSystem().displayMetrics.density * 24f).toInt()
                    } else if (position == teachbooks.size - 1) {
                        marginStart = 0
                        marginEnd = (Resources.getSystem().displayMetrics.density * 24f).toInt()
                    } else {
                        marginEnd = (Resources.getSystem().displayMetrics.density * 16f).toInt()
                        marginStart = 0
                    }
                    // Assigning the params back makes the view apply the changed margins.
                    it.layoutParams = this
                }
            }
        }
    }

    override fun getItemCount() = teachbooks.size
}
