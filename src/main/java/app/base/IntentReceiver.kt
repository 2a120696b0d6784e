package app.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the study service's stopwatch broadcasts for a timer screen. Both kinds copy the
 * elapsed, study, subject and cast times the broadcast carries into the screen; kind 1
 * (STOPWATCH_TICK) then lets the screen run its per-second work, kind 0 (STOPWATCH_STATUS) only
 * updates the times.
 */
class IntentReceiver(private val fragment: StudyTimerFragment, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        fragment.restoreState(intent)
        if (kind == 1) {
            fragment.tick()
        }
    }
}
