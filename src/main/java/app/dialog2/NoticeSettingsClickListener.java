/*
 * Copies one notification toggle from a NotificationSettingFragment into its user object and
 * persists it, and the constructor's index says which control this listener serves. Each branch
 * reads a checked state from the fragment's view binding, writes the matching user flag and calls
 * saveSettings(). Only the master toggle also refreshes which sub-sections are visible.
 */
package app.dialog2;

import android.view.View;


import q7.b_2;

/**
 * Each index maps to one switch: 0 switchNotice, 1 btnPush5MinScheduleMe, 2
 * btnPush5MinScheduleFollower, 3 btnPushNewFollow, 4 btnPushStudyFollower, any other
 * pushCreateForFollowUser. Every branch writes the user flag first and saves last.
 */
public final class NoticeSettingsClickListener implements View.OnClickListener {
    public final NotificationSettingFragment dialog;
    /**
     * Set once at construction; any value above 4, and any negative value, falls through to the
     * follower-create-room branch.
     */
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
                b_2.z(notificationSettingFragment, "this$0");
                // The master flag is the negation of btnPushOff: checking that button turns
                // notices off, and unchecking it turns them on.
                boolean isChecked = !notificationSettingFragment.getBinding().btnPushOff.isChecked();
                notificationSettingFragment.getUser().setFlagNotice(isChecked);
                // Visibility is refreshed after the flag is written, so the sub-sections show the
                // new master setting before it is saved.
                notificationSettingFragment.updateSubSectionVisibility();
                notificationSettingFragment.saveSettings();
                return;
            case 1:
                b_2.z(notificationSettingFragment, "this$0");
                boolean isChecked2 = notificationSettingFragment.getBinding().btnPush5MinScheduleMe.isChecked();
                notificationSettingFragment.getUser().setFlagNoticeScheduleMe(isChecked2);
                // Each sub-toggle saves on its own click, so every change is persisted at once
                // rather than batched.
                notificationSettingFragment.saveSettings();
                return;
            case 2:
                b_2.z(notificationSettingFragment, "this$0");
                boolean isChecked3 = notificationSettingFragment.getBinding().btnPush5MinScheduleFollower.isChecked();
                notificationSettingFragment.getUser().setFlagNoticeScheduleFollower(isChecked3);
                notificationSettingFragment.saveSettings();
                return;
            case 3:
                b_2.z(notificationSettingFragment, "this$0");
                boolean isChecked4 = notificationSettingFragment.getBinding().btnPushNewFollow.isChecked();
                notificationSettingFragment.getUser().setFlagNoticeNewFollower(isChecked4);
                notificationSettingFragment.saveSettings();
                return;
            case 4:
                b_2.z(notificationSettingFragment, "this$0");
                boolean isChecked5 = notificationSettingFragment.getBinding().btnPushStudyFollower.isChecked();
                notificationSettingFragment.getUser().setFlagNoticeStudyFollower(isChecked5);
                notificationSettingFragment.saveSettings();
                return;
            default:
                b_2.z(notificationSettingFragment, "this$0");
                boolean isChecked6 = notificationSettingFragment.getBinding().pushCreateForFollowUser.isChecked();
                notificationSettingFragment.getUser().setFlagNoticeFollowerCreateRoom(isChecked6);
                notificationSettingFragment.saveSettings();
                return;
        }
    }
}
