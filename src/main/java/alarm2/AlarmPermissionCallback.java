/*
 * Receives the result of a permission request started from the alarm list; for index 0 it clears
 * the pending notification permission flag in the shared preferences map, and other indexes do
 * nothing.
 */
package alarm2;

import app.content.UserPrefs;

import app.observable.AppUtils;

public final class AlarmPermissionCallback implements androidx.activity.result.ActivityResultCallback {
    /**
     * Only 0 has an effect, and the result object itself is never read.
     */
    public final int index;
    public final AlarmListFragment owner;

    public AlarmPermissionCallback(AlarmListFragment alarmListFragment, int i) {
        this.index = i;
        this.owner = alarmListFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int index = this.index;
        switch (index) {
            case 0:
                // Whatever the user chose, the notification permission is no longer pending
                UserPrefs userPrefs = AppUtils.getHttpClientInstance();
                userPrefs.permissionRequests.put("android.permission.POST_NOTIFICATIONS", Boolean.FALSE);
                return;
            default:
                return;
        }
    }
}
