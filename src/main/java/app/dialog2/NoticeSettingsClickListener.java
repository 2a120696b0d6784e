package app.dialog2;

import android.view.View;

import yc.h_2;

import q7.b_2;

/**
 * Each index maps to one switch: 0 switchNotice, 1 switchNoticeScheduleMe, 2
 * switchNoticeScheduleFollower, 3 switchNoticeNewFollower, 4 switchNoticeStudyFollower, any other
 * switchNoticeFollowerCreateRoom. Every branch writes the user flag first and saves last.
 */
public final class NoticeSettingsClickListener implements View.OnClickListener {
    public final NotificationSettingFragment dialog;
    public final int index;

    public NoticeSettingsClickListener(NotificationSettingFragment notificationSettingFragment, int i) {
        this.index = i;
        this.dialog = notificationSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        NotificationSettingFragment notificationSettingFragment = this.dialog;
        switch (i) {
            case 0:
                h_2[] propertyRefArr = NotificationSettingFragment.properties;
                b_2.z(notificationSettingFragment, "this$0");
                boolean isChecked = !notificationSettingFragment.getBinding29().switchNotice.isChecked();
                notificationSettingFragment.user.setFlagNotice(isChecked);
                // Only the main switch refreshes sub-section visibility. It runs after the flag
                // change and before the save.
                notificationSettingFragment.updateSubSectionVisibility();
                // Saved after the flag is set, so the stored settings include this change.
                notificationSettingFragment.saveSettings();
                return;
            case 1:
                h_2[] propertyRefArr2 = NotificationSettingFragment.properties;
                b_2.z(notificationSettingFragment, "this$0");
                boolean isChecked2 = notificationSettingFragment.getBinding29().switchNoticeScheduleMe.isChecked();
                notificationSettingFragment.user.setFlagNoticeScheduleMe(isChecked2);
                notificationSettingFragment.saveSettings();
                return;
            case 2:
                h_2[] propertyRefArr3 = NotificationSettingFragment.properties;
                b_2.z(notificationSettingFragment, "this$0");
                boolean isChecked3 = notificationSettingFragment.getBinding29().switchNoticeScheduleFollower.isChecked();
                notificationSettingFragment.user.setFlagNoticeScheduleFollower(isChecked3);
                notificationSettingFragment.saveSettings();
                return;
            case 3:
                h_2[] propertyRefArr4 = NotificationSettingFragment.properties;
                b_2.z(notificationSettingFragment, "this$0");
                boolean isChecked4 = notificationSettingFragment.getBinding29().switchNoticeNewFollower.isChecked();
                notificationSettingFragment.user.setFlagNoticeNewFollower(isChecked4);
                notificationSettingFragment.saveSettings();
                return;
            case 4:
                h_2[] propertyRefArr5 = NotificationSettingFragment.properties;
                b_2.z(notificationSettingFragment, "this$0");
                boolean isChecked5 = notificationSettingFragment.getBinding29().switchNoticeStudyFollower.isChecked();
                notificationSettingFragment.user.setFlagNoticeStudyFollower(isChecked5);
                notificationSettingFragment.saveSettings();
                return;
            // Covers index 5 and any unexpected index.
            default:
                h_2[] propertyRefArr6 = NotificationSettingFragment.properties;
                b_2.z(notificationSettingFragment, "this$0");
                boolean isChecked6 = notificationSettingFragment.getBinding29().switchNoticeFollowerCreateRoom.isChecked();
                notificationSettingFragment.user.setFlagNoticeFollowerCreateRoom(isChecked6);
                notificationSettingFragment.saveSettings();
                return;
        }
    }
}
