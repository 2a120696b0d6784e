/*
 * Reloads the owning list with its rows cleared whenever a fragment result arrives, whatever the
 * index, key or bundle.
 */
package app.ui

import android.os.Bundle

class ResultCallback2(
    private val owner: ListTimeCastFragment,
    private val index: Int
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        when (index) {
            0 -> owner.reloadData(true)
            else -> owner.reloadData(true)
        }
    }
}
