/*
 * Wraps a back action for MainTabsFragment: handle calls handleBackPress, and both action ids do
 * the same. The parcel methods carry no state, since describeContents returns 0 and writeToParcel
 * writes nothing.
 */
package app.dialog2;

import android.os.Parcel;

import app.common.AppHelper;

import com.evtetec.contentframe.Handlers.VoidCallHandler;

import kotlin.jvm.internal.Intrinsics;

public final class VoidActionHandler implements VoidCallHandler {
    /**
     * SettingsClickListener creates mode 1 as the drawer close handler; mode 0 behaves the same
     * way.
     */
    public final int actionId;

    public final MainTabsFragment owner;

    public VoidActionHandler(MainTabsFragment mainTabsFragment, int i) {
        this.actionId = i;
        this.owner = mainTabsFragment;
    }

    @Override
    public final void handle() {
        int i = this.actionId;
        MainTabsFragment mainTabsFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                mainTabsFragment.handleBackPress();
                return;
            default:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                mainTabsFragment.handleBackPress();
                return;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
    }
}
