/*
 * Applies juku API results to JukuConnectFragment by position. Position 0 shows a String error
 * message under the input. Other positions replace the shown ID list with the received list. Both
 * skip all work when the view is not ready.
 */
package app.connect

import android.view.View
import jp.co.benesse.brabebex.R

class JukuIdListCallback(val section: JukuConnectFragment, val position: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (position) {
            0 -> {
                val message = p1 as String
                if (this.section.isViewReady()) {
                    this.section.binding.tvError.text = message
                    this.section.binding.tvError.visibility = View.VISIBLE
                    // Besides the message, the input gets a warning-stroke background.
                    this.section.binding.inputJukuId.setBackgroundResource(R.drawable.bg_round_16_stroke_warm_pink)
                }
            }
            else -> {
                val list = p1 as List<*>
                this.section.apply {
                    if (this.isViewReady()) {
                        // An empty list shows the empty layout; any entries hide it.
                        this.binding.emptyLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                        jukuIds.clear()
                        // The list's elements must be Strings. The cast is unchecked, so a wrong
                        // element type fails only when it is read later.
                        jukuIds.addAll(list as List<String>)
                        adapter.notifyDataSetChanged()
                    }
                }

            }
        }
    }
}
