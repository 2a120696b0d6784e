package app.util

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores taps coming sooner than `intervalMillis` after the last accepted
 * one, so a double tap opens one screen.
 */
class DebounceClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMillis) {
            return
        }
        lastClick = now
        action(v)
    }
}
