package app.fenvinex.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.battle.MultiActionClickListener
import app.binding.FenviNexItemBinding
import app.ui2.ViewPositionListener
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.calsazo.brabebex.model.FenvinexDTO

/**
 * A single-choice list of materials (for example when adding a study record). A tap selects that
 * material only and tells listener its position (MultiActionClickListener kind 1).
 */
class FenvinexListAdapter(
    @JvmField val items: List<FenvinexDTO>,
    @JvmField val listener: ViewPositionListener
) : RecyclerView.Adapter<FenvinexListAdapter.ItemHolder>() {

    /** The selected row, or -1 before the first tap. */
    @JvmField
    var selectedPosition = -1

    /** One material row; its tap goes through MultiActionClickListener kind 1. */
    class ItemHolder(
        @JvmField val adapter: FenvinexListAdapter,
        @JvmField val binding: FenviNexItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(MultiActionClickListener(this, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(this, FenviNexItemBinding.inflateFenviNexItem(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val dto = items[position]
        with(holder.binding) {
            com.bumptech.glide.Glide.with(firstView as RoundedImageView).load(dto.bookCover).into(firstView as RoundedImageView)
            labelView.text = dto.bookTitle
            constraintContainer.isActivated = dto.selected
            (secondView as ImageView).visibility = if (dto.selected) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun getItemCount() = items.size
}
