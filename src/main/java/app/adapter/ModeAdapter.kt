/*
 * Feeds a RecyclerView in one of two modes fixed by whichever constructor runs: stamp drawables,
 * each with a radio ring showing selection, or books shown as cover and title. Every override
 * branches on mode and casts the untyped items, listener and holders to that mode's types, so they
 * must agree. Stamp rows accept a partial rebind where a Boolean payload flips only the ring,
 * while book rows always rebind fully and recompute their margins from position.
 */
package app.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ViewPositionListener
import app.binding.BindingInflater
import app.binding.HomeFooterBannerBinding
import app.binding.FenviNexItemBinding
import app.fenvinex.FenvinexViewHolder
import app.fenvinex.selection.CollectionSelectionListener
import androidx.viewbinding.ViewBindings as ViewFinder
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.FenvinexDTO

/** Shows selectable stamps (mode 0) or teach books (mode 1). */
@Suppress("UNCHECKED_CAST")
class ModeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 means stamps from an Array<Drawable>, 1 means teach books from a List<FenvinexDTO>. Every
     * cast on items and listener below assumes mode matches the constructor used.
     */
    val mode: Int
    /**
     * Holds an Array<Drawable> in mode 0 or a List<FenvinexDTO> in mode 1, typed Any so one class
     * serves both.
     */
    val items: Any
    /**
     * Only the book constructor assigns this; in stamp mode it stays 0.
     */
    var selectedPosition: Int = 0
    /**
     * A ViewPositionListener in mode 0 or a CollectionSelectionListener in mode 1, untyped like
     * items.
     */
    val listener: Any

    constructor(
        itemsList: List<FenvinexDTO>,
        selectedPosition: Int,
        listener: CollectionSelectionListener
    ) : super() {
        mode = 1
        items = itemsList
        this.selectedPosition = selectedPosition
        this.listener = listener
    }

    constructor(items: Array<Drawable>, listener: ViewPositionListener) : super() {
        mode = 0
        this.items = items
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> (items as Array<Drawable>).size
            else -> (items as List<FenvinexDTO>).size
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored; the mode alone picks the layout, so every row in one adapter uses
        // the same holder type.
        when (mode) {
            0 -> {
                val view = BindingInflater.inflate(parent, R.layout.item_stamp_selectable, parent, false)
                // missingId follows the ID being looked up, so the exception below names whichever
                // child was absent: ivStamp if the image is missing, selected_ring if only the
                // ring is.
                var missingId = R.id.ivStamp
                val ivStamp = ViewFinder.findChildViewById(view, R.id.ivStamp) as RoundedImageView?
                if (ivStamp != null) {
                    missingId = R.id.selected_ring
                    val selectedRing = ViewFinder.findChildViewById(view, R.id.selected_ring) as RadioButton?
                    if (selectedRing != null) {
                        // The inflated root must be a FrameLayout, otherwise this cast throws
                        // ClassCastException.
                        val layout = view as FrameLayout
                        val binding = HomeFooterBannerBinding(layout, ivStamp as View, selectedRing as View, 8)
                        return RadioButtonViewHolder(this, binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                val binding: FenviNexItemBinding = FenviNexItemBinding.inflateFenviNexItem(
                    LayoutInflater.from(parent.context),
                    parent
                )
                return FenvinexViewHolder(this, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val holderb = holder as RadioButtonViewHolder
                val item = (items as Array<Drawable>)[position]
                // The ring is checked only at the position equal to the holder listener's
                // selectedPosition and cleared everywhere else, so a recycled holder never keeps a
                // stale check.
                with(holderb.binding) {
                    com.bumptech.glide.d_2.I(firstBanner as RoundedImageView, item, false, 0.0f, 0, 30)
                    (secondBanner as RadioButton).isChecked = position == holderb.listener.selectedPosition
                }
            }
            else -> {
                val holderb = holder as FenvinexViewHolder
                val list = items as List<FenvinexDTO>
                val item = list[position]
                com.bumptech.glide.d_2.J(holderb.binding.firstView as RoundedImageView, item.bookCover)
                holderb.binding.labelView.text = item.bookTitle
                holderb.binding.root.run {
                    val layoutParams: RecyclerView.LayoutParams =
                        holderb.binding.root.layoutParams as RecyclerView.LayoutParams
                    val scale: Float = Resources.getSystem().displayMetrics.density
                    // Margins are in dp scaled by system density: first item 24 start and 16 end,
                    // last item 0 start and 24 end, others 0 start and 16 end. At density 2.0 the
                    // first item gets 48px start and 32px end. A one-item list matches position 0
                    // first and takes the first-item margins.
                    when (position) {
                        0 -> {
                            layoutParams.marginEnd = 16f.times(scale).toInt()
                            layoutParams.marginStart = 24f.times(scale).toInt()
                        }
                        list.size - 1 -> {
                            layoutParams.marginEnd = 24f.times(scale).toInt()
                            layoutParams.marginStart = 0
                        }
                        else -> {
                            layoutParams.marginEnd = 16f.times(scale).toInt()
                            layoutParams.marginStart = 0
                        }
                    }
                    // Reassigning the params applies the new margins; every branch writes both
                    // margins so values from a previously bound position never remain.
                    holderb.binding.root.layoutParams = layoutParams
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (mode) {
            0 -> {
                val holderb = holder as RadioButtonViewHolder
                // Any non-empty payload list is read as a Boolean from its first element; later
                // payloads are ignored and a non-Boolean throws ClassCastException.
                if (payloads.isNotEmpty()) {
                    // A payload only carries the new checked state
                    (holderb.binding.secondBanner as RadioButton).isChecked = payloads[0] as Boolean
                } else {
                    // With no payloads the base class falls through to the full two-argument bind.
                    super.onBindViewHolder(holderb, position, payloads)
                }
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }
}
