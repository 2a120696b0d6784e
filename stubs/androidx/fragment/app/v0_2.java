// Stand-in for androidx.fragment.app.FragmentManager's saved-state provider under its renamed
// name: W() saves the whole fragment state of the wrapped real FragmentManager into a Bundle.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcelable;

public final class v0_2 {
    private final FragmentManager manager;

    public v0_2(FragmentManager manager) {
        this.manager = manager;
    }

    public Bundle W() {
        Bundle bundle = new Bundle();
        Parcelable state = manager.saveAllState();
        if (state != null) {
            bundle.putParcelable("android:support:fragments", state);
        }
        return bundle;
    }
}
