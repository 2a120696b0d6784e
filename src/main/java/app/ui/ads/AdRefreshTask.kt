package app.ui.ads

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Timer
import java.util.TimerTask

// Ad timer task: once the interval since the last update has passed, moves the ad list on by one item.
public class AdRefreshTask(val host: AdsViewHolder, val timer: Timer) : TimerTask() {
    public override fun run() {
        val now = System.currentTimeMillis() / 1000
        // Both sides are in whole seconds. For example, an intervalMs of 5000 waits until more
        // than 5 s have passed.
        if (now - host.lastUpdate > host.intervalMs / 1000) {
            (host.binding.secondBanner as RecyclerView).post {
                val lm = (host.binding.secondBanner as RecyclerView).layoutManager as LinearLayoutManager
                (host.binding.secondBanner as RecyclerView).smoothScrollToPosition(lm.findFirstCompletelyVisibleItemPosition() + 1)
            }
        }
    }
}
