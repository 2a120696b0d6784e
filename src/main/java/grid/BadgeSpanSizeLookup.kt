package grid

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.publicprofile.BadgePickerFragment
import jp.co.benesse.brabebex.R

/**
 * Column spans of the badge picker grid: a category title (itemType 0) takes the whole row, each
 * badge takes badgeSpan columns.
 */
class BadgeSpanSizeLookup(
    private val fragment: BadgePickerFragment,
    private val badgeSpan: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        if (fragment.badgeItems[position].itemType != 0) {
            return badgeSpan
        }
        val grid = fragment.view?.findViewById<RecyclerView>(R.id.rvBadgeAchievement)
        return (grid?.layoutManager as? GridLayoutManager)?.spanCount ?: badgeSpan
    }
}
