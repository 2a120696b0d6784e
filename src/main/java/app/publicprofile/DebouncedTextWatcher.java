/*
 * Reacts to edits in a profile text field after each change. Changes made while the fragment
 * reports isSettingText() are ignored. Otherwise it hides the hint, drops the chosen club, and may
 * refresh the save button. It then schedules a delayed TaskRunner one second later, cancelling any
 * earlier pending one, so only the last edit in a burst runs it. The handler uses the main looper,
 * so the task runs on the UI thread.
 */
package app.publicprofile;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import app.dispatch.TaskRunner;

public final class DebouncedTextWatcher implements TextWatcher {
    public final PublicProfileFragment owner;
    public final Handler handler;
    /**
     * The last scheduled task, kept so that the next edit can cancel it before it runs.
     */
    public TaskRunner pendingTask;

    public DebouncedTextWatcher(PublicProfileFragment publicProfileFragment) {
        this.owner = publicProfileFragment;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PublicProfileFragment publicProfileFragment = this.owner;
        if (publicProfileFragment.isSettingText()) {
            return;
        }
        // 8 is View.GONE.
        publicProfileFragment.getBinding().hintText.setVisibility(8);
        // -1 means no club selected; any user edit discards an earlier pick.
        publicProfileFragment.selectedClubId = -1;
        if (editable != null) {
            boolean z = true;
            // The save button is refreshed only when ad.k_2.D0 of the text is non-empty.
            if (!(ad.k_2.D0(editable).length() > 0)) {
                z = false;
            }
            if (z) {
                publicProfileFragment.updateSaveButtonEnabled();
            }
            // z is not reset to true, so the task is posted only if both checks passed; text for
            // which D0 is empty never schedules it.
            if (!(editable.length() > 0)) {
                z = false;
            }
            if (z) {
                // Restart the one-second delay on every change
                TaskRunner runnable = this.pendingTask;
                Handler handler = this.handler;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                this.pendingTask = new TaskRunner(28, editable, publicProfileFragment);
                handler.postDelayed(this.pendingTask, 1000);
            }
        }
    }
}
