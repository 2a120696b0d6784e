// Stand-in for androidx.activity.ComponentActivity under its renamed name. It is realised on the
// real FragmentActivity (a ComponentActivity) so that the renamed FragmentActivity
// (androidx.fragment.app.c0_2) can extend it. c and b are ComponentActivity's saved-state provider
// and context-available hook for the activity-result registry.
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class h_2 extends FragmentActivity {
    private static final String ACTIVITY_RESULT_TAG = "android:support:activity-result";

    /** Saves the activity-result registry. */
    public static Bundle c(h_2 activity) {
        Bundle outState = new Bundle();
        activity.getActivityResultRegistry().onSaveInstanceState(outState);
        return outState;
    }

    /** Restores the activity-result registry once a context is available. */
    public static void b(h_2 activity) {
        Bundle savedInstanceState = activity.getSavedStateRegistry().consumeRestoredStateForKey(ACTIVITY_RESULT_TAG);
        if (savedInstanceState != null) {
            activity.getActivityResultRegistry().onRestoreInstanceState(savedInstanceState);
        }
    }

    public void invalidateMenu() {
        invalidateOptionsMenu();
    }
}
