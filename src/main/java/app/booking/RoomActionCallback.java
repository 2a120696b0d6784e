/*
 * Reacts to the end of a load for a CallRoomFragment, with kind choosing the reaction. On failure
 * it does one of these: reports an expired cast, returns to the main tabs, clears the loading
 * state, opens this app's settings page and then closes the activity, or runs CallRoomLayoutTask.
 * On success only kinds 0 and 3 do anything.
 */
package app.booking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.content.LoadListener;
import app.dialog2.MainTabsFragment;
import app.ui2.BaseFragment;

import com.evtetec.contentframe.ContentActivity;

import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment;

public final class RoomActionCallback implements LoadListener {
    // Selects which action this callback performs
    public final int kind;
    public final CallRoomFragment fragment;

    public RoomActionCallback(CallRoomFragment callRoomFragment, int i) {
        this.kind = i;
        this.fragment = callRoomFragment;
    }

    @Override // app.content.LoadListener
    public final void onLoadCancelled() {
    }

    @Override // app.content.LoadListener
    public final void onLoadFailed() {
        switch (this.kind) {
            case 0:
                this.fragment.onCastExpired();
                return;
            case 1:
                this.fragment.setLoading(false);
                // The loading state is cleared before MainTabsFragment is started in the
                // ContentActivity.
                ContentActivity.start(this.fragment.getContentActivity(), new MainTabsFragment());
                return;
            case 2:
                this.fragment.setLoading(false);
                return;
            case 3:
                Context context = this.fragment.getContext();
                if (context != null) {
                    try {
                        // "package:" plus the package name is the data the app-details settings
                        // screen needs to show this app.
                        Uri fromParts = Uri.fromParts("package", context.getPackageName(), null);
                        context.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, fromParts));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs even with no context or a failed launch, so this kind always closes the
                // activity.
                this.fragment.getContentActivity().finish();
                return;
            default:
                // runOnUiThread runs the task at once when already on the UI thread, and posts it
                // otherwise.
                this.fragment.getContentActivity().runOnUiThread(new CallRoomLayoutTask(this.fragment, 1));
                return;
        }
    }

    @Override // app.content.LoadListener
    public final void onLoadStarted() {
    }

    @Override // app.content.LoadListener
    public final void onLoadSucceeded() {
        // Kind 0 re-enters immersive mode and kind 3 clears the loading state; other kinds ignore
        // success.
        switch (this.kind) {
            case 0:
                BaseFragment.Companion.enterImmersiveMode(this.fragment);
                return;
            case 3:
                this.fragment.setLoading(false);
                return;
            default:
                return;
        }
    }
}
