package fenvinex.ui

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbar callback of [BarcodeScanFragment]: when a result snackbar goes away, scanning resumes
 * one second later. Kind 1 (a found book) also forgets the message, so the same book can be
 * reported again; kind 0 is the "no book found" snackbar.
 */
class DeferredUiUpdate(private val fragment: BarcodeScanFragment, private val kind: Int) :
    BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        if (kind == 1) {
            fragment.lastShownMessage = null
        }
        fragment.scheduleRescan()
    }
}
