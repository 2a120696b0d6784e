/*
 * Routes one asynchronous result to a screen, and kind decides how p0 and target are read. Kind 0
 * is a boolean result for the room list, kind 1 is a page of school book ranking rows, and any
 * other value reports a failure to a ResponseHandler. The casts in each branch throw if p0 or
 * target do not match the kind.
 */
package app.room.ui

import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO

import app.ranking.BookRankingBySchoolFragment

import app.network.ResponseHandler

class RoomListCallback(
        val position: Int,
        val kind: Int,
        val target: Any?
) : (Any?)->Unit {
    override fun invoke(p0: Any?) {
        when(kind){
            0 -> {
                val checked = p0 as Boolean
                val activity = target as UnifiedRoomListFragment
                if(checked){
                    activity.openCastRoom(position)
                }else{
                    activity.onRefresh()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p0 as List<BookRankingSchoolDTO>
                val fragment = target as BookRankingBySchoolFragment
                fragment.itemDecoration.loading = false
                val items = fragment.bookRankingList
                if (fragment.schoolType == 1) {
                    if (position == 0) {
                        items.clear()
                        // Marker row that stays last; new rows go before it
                        items.add(BookRankingSchoolDTO(-2278, null, null, 0, 0))
                    }
                    // Inserting at size - 1 keeps the marker last: with 4 rows plus the marker, a
                    // 3-row page goes in at index 4. A later page needs the marker already
                    // present, since an empty list would give index -1.
                    items.addAll(items.size - 1, list)
                } else {
                    if (position == 0) {
                        items.clear()
                    }
                    items.addAll(list)
                }
                if (position == 0) {
                    fragment.adapter.notifyDataSetChanged()
                } else {
                    fragment.adapter.notifyItemRangeInserted(position, list.size)
                }
            }
            else -> {
                val activity = target as ResponseHandler
                synchronized(activity.lock){
                    activity.onFailure()
                }
            }
        }
    }
}
