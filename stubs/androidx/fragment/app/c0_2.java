// Stand-in for androidx.fragment.app.FragmentActivity under its renamed name (extends the renamed
// ComponentActivity, which is realised on the real FragmentActivity). f and e are
// FragmentActivity's saved-state provider and context-available hook.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.h_2;
import androidx.lifecycle.Lifecycle;

public class c0_2 extends h_2 {
    /** Marks the fragments created and stops the fragment lifecycle before state is saved. */
    public static Bundle f(c0_2 activity) {
        FragmentActivity fragmentActivity = activity;
        fragmentActivity.markFragmentsCreated();
        fragmentActivity.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return new Bundle();
    }

    /** Attaches the fragment host once a context is available. */
    public static void e(c0_2 activity) {
        FragmentActivity fragmentActivity = activity;
        fragmentActivity.mFragments.attachHost(null);
    }
}
