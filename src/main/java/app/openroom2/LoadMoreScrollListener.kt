/*
 * Asks the owning fragment for 20 more members once an upward-moving drag nears the end of the
 * grid; the loading flag blocks repeat requests until MemberListCallback clears it.
 */
package app.openroom2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    private val owner: PrivateOpenRoomFragment
) : RecyclerView.OnScrollListener() {
    var isLoading: Boolean = false

    override fun onScrolled(
        rv: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        with(owner) {
            if (dy <= 0 || isLoading) return
            val layoutManager = rv.layoutManager as GridLayoutManager
            // Triggers when three or fewer items remain past the last visible one, e.g. 40 items
            // with position 37 showing.
            if (layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 3 && !isLoading) {
                isLoading = true
                loadMembers(pageIndex, 20, true)
            }
        }
    }
}
