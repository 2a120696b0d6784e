/*
 * Handles activity results for an alarm tutorial dialog, and the index chosen at construction
 * decides what each result means. Index 0 marks the notification permission request as settled,
 * then schedules or asks again. Index 1 schedules the dialog's alarm only when the launched screen
 * returned success, and closes the dialog either way. Other indexes continue on API 31 or later
 * and close otherwise.
 */
package alarm2;

import android.content.Context;
import android.os.Build;

import androidx.activity.result.ActivityResult;

import app.alarm.AlarmScheduler;

import app.content.UserPrefs;

import app.observable.AppUtils;

import jp.co.calsazo.brabebex.model.AlarmDTO;

public final class AlarmDialogResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int index;
    public final AlarmTutorialDialog owner;

    public AlarmDialogResultCallback(AlarmTutorialDialog alarmTutorialDialog, int i) {
        this.index = i;
        this.owner = alarmTutorialDialog;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int index = this.index;
        AlarmTutorialDialog alarmTutorialDialog = this.owner;
        switch (index) {
            case 0:
                UserPrefs userPrefs = AppUtils.getHttpClientInstance();
                // Writes false for the notification permission into the shared permissionRequests
                // map before moving on; the result object is not read in this branch.
                userPrefs.permissionRequests.put("android.permission.POST_NOTIFICATIONS", Boolean.FALSE);
                alarmTutorialDialog.scheduleOrRequestPermission();
                return;
            case 1:
                ActivityResult activityResult = (ActivityResult) result;
                // -1 is Activity.RESULT_OK, so only a successful return schedules the alarm; a
                // cancelled screen still dismisses the dialog.
                if (activityResult.getResultCode() == -1) {
                    Context context = alarmTutorialDialog.requireContext();
                    AlarmScheduler.scheduleAlarm(context, alarmTutorialDialog.getAlarm());
                }
                alarmTutorialDialog.dismiss();
                return;
            default:
                if (Build.VERSION.SDK_INT >= 31) {
                    alarmTutorialDialog.scheduleOrRequestPermission();
                    return;
                } else {
                    alarmTutorialDialog.dismiss();
                    return;
                }
        }
    }
}
