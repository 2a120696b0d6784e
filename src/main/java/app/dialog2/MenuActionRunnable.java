/*
 * Runs one deferred action on MainTabsFragment, chosen by the actionId given at construction:
 * locking the drawer, showing the background time-limit notice, offering the day's label picker,
 * or opening the app's store page. Every id above 2 opens the store page. Because run reads
 * fragment state at the moment it is invoked, the picker branch first rechecks that the fragment
 * is alive and started.
 */
package app.dialog2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.common.AppHelper;
import app.ranking.LabelPickerFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.model.StatisticDTO;

import kotlin.jvm.internal.Intrinsics;

public final class MenuActionRunnable implements Runnable {
    public final int actionId;

    public final MainTabsFragment owner;

    public MenuActionRunnable(MainTabsFragment mainTabsFragment, int i) {
        this.actionId = i;
        this.owner = mainTabsFragment;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        MainTabsFragment mainTabsFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED: the drawer stays closed and
                // swipes cannot open it.
                mainTabsFragment.getBinding().mainDrawer.setDrawerLockMode(1);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                Context requireContext = mainTabsFragment.requireContext();
                String string = mainTabsFragment.getString(R.string.msg_limit_time_in_background_notice);
                DialogActionListener dialogActionListener = new DialogActionListener(mainTabsFragment, 3);
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_l…ime_in_background_notice)");
                // The notice uses the OK label, and DialogActionListener mode 3 receives the
                // button callbacks.
                AppHelper.showAlertDialogDefaults(requireContext, R.string.label_action_ok, string, false, dialogActionListener, 24);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                // A fragment that is no longer alive stops here, before the activity intent or the
                // arguments are read.
                if (!mainTabsFragment.isAlive()) {
                    return;
                }
                StatisticDTO statisticDTO = (StatisticDTO) mainTabsFragment.getContentActivity().getIntent().getParcelableExtra("todayStats");
                BaseBundle arguments = mainTabsFragment.getArguments();
                // Null when there are no arguments or no such key; the picker receives it as is.
                String string2 = arguments != null ? arguments.getString("last_joined_room_name") : null;
                // Both conditions are required: without today's stats from the activity intent
                // there is nothing to show, and below STARTED the picker is skipped rather than
                // shown.
                if (statisticDTO != null && mainTabsFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    LabelPickerFragment labelPickerFragment = new LabelPickerFragment();
                    // The picker's stats and roomName arguments.
                    Bundle pickerArguments = new Bundle();
                    pickerArguments.putParcelable("stats", statisticDTO);
                    pickerArguments.putString("roomName", string2);
                    labelPickerFragment.setArguments(pickerArguments);
                    // The class's canonical name is the fragment tag.
                    labelPickerFragment.show(mainTabsFragment.getParentFragmentManager(), LabelPickerFragment.class.getCanonicalName());
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
                Context contentActivity = mainTabsFragment.getContentActivity();
                Intrinsics.checkNotNullExpressionValue(contentActivity, "activity()");
                String packageName = contentActivity.getPackageName();
                try {
                    // Tries the store app link first; if no activity handles it, the web store
                    // page for the same package opens instead, and a failure there is not caught.
                    contentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException unused) {
                    contentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
        }
    }
}
