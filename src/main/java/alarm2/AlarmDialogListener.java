/*
 * Routes load outcomes back into an alarm tutorial dialog, and the index given at construction
 * picks which reaction each callback runs. A failed load either opens the system screen for
 * allowing exact alarms, through the dialog's notificationLauncher, or opens notification
 * settings. A successful load either dismisses the dialog or moves on to
 * scheduleOrRequestPermission. Cancel and start events do nothing.
 */
package alarm2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.content.LoadListener;

public final class AlarmDialogListener implements LoadListener {
    /**
     * Selects the branch in both load callbacks: 0, 1, or any other value, which falls to the
     * default branch.
     */
    public final int index;
    public final AlarmTutorialDialog owner;

    public AlarmDialogListener(AlarmTutorialDialog alarmTutorialDialog, int i) {
        this.index = i;
        this.owner = alarmTutorialDialog;
    }

    @Override // app.content.LoadListener
    public final void onLoadCancelled() {
    }

    @Override // app.content.LoadListener
    public final void onLoadFailed() {
        Context context;
        int index = this.index;
        AlarmTutorialDialog alarmTutorialDialog = this.owner;
        switch (index) {
            case 0:
                // The package: URI aims the exact-alarm settings screen at this app, using the
                // package name from the dialog's context.
                Intent data = new Intent().setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM").setData(Uri.parse("package:" + ((context = alarmTutorialDialog.getContext()) == null ? null : context.getPackageName())));
                alarmTutorialDialog.notificationLauncher.launch(data, null);
                return;
            case 1:
                alarmTutorialDialog.openNotificationSettings();
                return;
            default:
                alarmTutorialDialog.openNotificationSettings();
                return;
        }
    }

    @Override // app.content.LoadListener
    public final void onLoadStarted() {
    }

    @Override // app.content.LoadListener
    public final void onLoadSucceeded() {
        int index = this.index;
        AlarmTutorialDialog alarmTutorialDialog = this.owner;
        switch (index) {
            case 0:
                alarmTutorialDialog.dismiss();
                return;
            case 1:
                // Index 1 only goes on to scheduling on API 31 or later; on older versions it
                // closes the dialog instead.
                if (Build.VERSION.SDK_INT >= 31) {
                    alarmTutorialDialog.scheduleOrRequestPermission();
                    return;
                } else {
                    alarmTutorialDialog.dismiss();
                    return;
                }
            default:
                alarmTutorialDialog.scheduleOrRequestPermission();
                return;
        }
    }
}
