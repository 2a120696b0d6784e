/*
 * Applies a time picked in the alarm list to one alarm. It formats the hour and minute into the
 * alarm's time string, saves the alarm through the fragment's alarmHelper with a callback to run
 * after saving, and, when the alarm is enabled, cancels and schedules it again so the new time
 * takes effect.
 */
package alarm2;

import android.content.Context;

import androidx.lifecycle.o0_2;

import app.alarm.AlarmScheduler;

import java.util.Arrays;

import jp.co.calsazo.brabebex.model.AlarmDTO;

import app.ui2.TimeSetListener;

public final class AlarmTimeListener implements TimeSetListener {
    public final AlarmDTO alarm;
    public final AlarmListFragment owner;

    public AlarmTimeListener(AlarmDTO alarmDTO, AlarmListFragment alarmListFragment) {
        this.alarm = alarmDTO;
        this.owner = alarmListFragment;
    }

    @Override // app.ui2.TimeSetListener
    public final void onTimeSet(int hour, int minute) {
        // Both fields are zero-padded, so hour 7 and minute 5 give "07:05".
        String time = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
        AlarmDTO alarm = this.alarm;
        alarm.setTime(time);
        AlarmListFragment owner = this.owner;
        o0_2 refresh = new o0_2(owner, 1);
        owner.alarmHelper.saveAlarm(alarm, () -> {
            refresh.invoke();
            return kotlin.Unit.INSTANCE;
        });
        if (alarm.isEnabled() == 1) {
            // Re-register the enabled alarm with its new time
            Context context = owner.requireContext();
            int id = alarm.getId();
            AlarmScheduler.cancelAlarm(context, id);
            Context context1 = owner.requireContext();
            AlarmScheduler.scheduleAlarm(context1, alarm);
        }
    }
}
