/*
 * Shows badge entries in a RecyclerView that mixes category header rows with selectable badge
 * rows, and each item's itemType picks the row kind (0 header, 1 badge). onCreateViewHolder
 * inflates and checks the row layout for that type, and onBindViewHolder fills it from the item at
 * the same position. The payload overload lets a caller change only a row's radio check state.
 * selectedPosition is read during full binds to decide which unlocked row shows as checked, and
 * nothing in this adapter writes it.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.badge.loadMatchBadge
import app.binding.DualTextBinding
import app.binding.FenviNexItemBinding2
import app.common.XRRTargetType
import app.ui2.ViewPositionListener
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.BadgeItemDTO

/**
 * When enabled is false, every radio button is disabled, including those of unlocked badges.
 */
class BadgeListAdapter(
    items: ArrayList<BadgeItemDTO>,
    val listener: ViewPositionListener?,
    private val enabled: Boolean)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), XRRTargetType {
    private val items: List<BadgeItemDTO> = items
    /**
     * -1 matches no position, so every radio binds unchecked. A new value shows only on rows that
     * are bound again.
     */
    var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RoomItemHolder -> {
                val item = items[position]
                val b = holder.binding
                (b.recyclerViewList as TextView).text = item.badgeValue.toString()

                // A locked badge ignores its badgeValue for color and always uses link_water.
                val color = if (item.isLocked) holder.itemView.resources.getColor(R.color.link_water, null)
                else getBadgeColor(holder.itemView.context, item.badgeValue)

                (b.recyclerViewList as TextView).setTextColor(color)
                loadMatchBadge(b.txtCategory as ImageView, item.matchType, item.badgeValue, item.isLocked)

                (b.divider as RadioButton).apply {
                    // A row can be picked only when both the adapter and the item allow it; for
                    // example, enabled true with isLocked true gives a disabled button.
                    isEnabled = enabled && !item.isLocked
                    // A locked item never shows as checked, even when it sits at selectedPosition.
                    isChecked = (position == selectedPosition && !item.isLocked)
                }
            }

            is HeaderHolder -> {
                // Header rows read the same item list and show only its badgeCategory.
                val item = items[position]
                val b = holder.binding
                b.subtitleView.text = item.badgeCategory
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The root of item_badge_title must itself be a TextView or the cast throws; that one
            // view is passed twice to DualTextBinding.
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_badge_title, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as TextView
                HeaderHolder(DualTextBinding(textView, textView, 0))
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_badge_selectable, parent, false)
                // missingId follows the lookup in progress, so the exception below names the first
                // of the three required children that was not found.
                var missingId = R.id.ivBadgeIcon
                val badgeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBadgeIcon)
                if (badgeIcon != null) {
                    missingId = R.id.selected_ring
                    val selectedRing = ViewBindings.findChildViewById<RadioButton>(view, R.id.selected_ring)
                    if (selectedRing != null) {
                        missingId = R.id.tvBadgeValue
                        val badgeValue = ViewBindings.findChildViewById<TextView>(view, R.id.tvBadgeValue)
                        if (badgeValue != null) {
                            val binding = FenviNexItemBinding2(view as ConstraintLayout, badgeIcon, selectedRing, badgeValue, 1)
                            return RoomItemHolder(this, binding)
                        }
                    }
                }
                // This is reached only when one of the three findChildViewById calls returned
                // null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> throw IllegalArgumentException("invalid view type")
        }
    }

    /**
     * The first payload must be a Boolean. It updates only the check state and leaves text, color
     * and icon untouched, while header rows and empty payloads fall back to a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && holder is RoomItemHolder) {
            val b = holder.binding
            (b.divider as RadioButton).isChecked = payloads[0] as Boolean
        } else super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int = items.size

    /**
     * itemType must be 0 or 1, or onCreateViewHolder throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }
}
