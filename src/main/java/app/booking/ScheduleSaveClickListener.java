/*
 * Saves a room schedule when a save button is tapped, taking the time from one of two fragments
 * depending on the mode. Mode 0 takes a single date from OneTimeBookingFragment, rejects past
 * times and sends a schedule with type 1. Any other mode takes the time and the checked weekday
 * boxes from RepeatTimeFragment and sends type 2 with a day list. Both paths drop seconds and
 * milliseconds and format the time as "yyyy-MM-dd HH:mm" in GMT+09. They then call the fragment's
 * presenter to create the schedule when the room's schedule type is 0, or to update it otherwise.
 */
package app.booking;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import app.common.AppHelper;
import app.content.DebouncedClickListener;
import app.brabebex.presenter.RoomSchedulePresenter;
import app.ui2.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.RoomDTO;
import jp.co.calsazo.brabebex.model.RoomScheduleDTO;

public final class ScheduleSaveClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onDebouncedClick; the fragment must be the subclass that branch
     * expects or the cast fails.
     */
    public final int mode;
    public final BaseFragment fragment;

    /** A tap runs onDebouncedClick through DebouncedClickListener, which blocks repeats for 500 ms. */
    @Override
    public final void onClick(View view) {
        new DebouncedClickListener(500L, v -> {
            onDebouncedClick((View) v);
            return kotlin.Unit.INSTANCE;
        }).onClick(view);
    }

    public final void onDebouncedClick(View view) {
        int i = this.mode;
        boolean z10 = true;
        switch (i) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                OneTimeBookingFragment oneTimeBookingFragment = (OneTimeBookingFragment) this.fragment;
                // The comparison uses the selected time before seconds are cleared below, so a
                // time a few seconds ahead of now still passes.
                if (oneTimeBookingFragment.selectedDate.getTime() < calendar.getTimeInMillis()) {
                    Context requireContext = oneTimeBookingFragment.requireContext();
                    String string = oneTimeBookingFragment.getString(R.string.please_specify_time_in_future);
                    // A past time only shows an alert and returns, so nothing reaches the
                    // presenter.
                    AppHelper.showAlertDialogDefaults(requireContext, R.string.label_action_ok, string, false, null, 56);
                    return;
                }
                calendar.setTime(oneTimeBookingFragment.selectedDate);
                // Fields 13 and 14 are Calendar.SECOND and Calendar.MILLISECOND; a pick at
                // 14:30:45.123 becomes 14:30:00.000, and the truncated date is written back to the
                // fragment.
                calendar.set(13, 0);
                calendar.set(14, 0);
                Date time = calendar.getTime();
                oneTimeBookingFragment.selectedDate = time;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.JAPAN);
                // Fixing the zone to GMT+09 makes the string independent of the device's zone:
                // 14:30 on a device set to UTC+0 is sent as 23:30.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+09"));
                String format = simpleDateFormat.format(time);
                RoomScheduleDTO roomScheduleDTO = new RoomScheduleDTO(1, format, null, null);
                RoomDTO roomDTO = oneTimeBookingFragment.room;
                // When the room or the presenter is null, the tap ends silently with no request
                // and no message.
                if (roomDTO != null) {
                    int id2 = roomDTO.getId();
                    String.valueOf(oneTimeBookingFragment.room);
                    RoomDTO roomDTO2 = oneTimeBookingFragment.room;
                    // Schedule type 0 leads to createSchedule and any other type to
                    // updateSchedule, both keyed by the room id.
                    if (roomDTO2 == null || roomDTO2.getScheduleType() != 0) {
                        z10 = false;
                    }
                    if (z10) {
                        RoomSchedulePresenter roomSchedulePresenter = oneTimeBookingFragment.presenter;
                        if (roomSchedulePresenter != null) {
                            roomSchedulePresenter.createSchedule(id2, roomScheduleDTO);
                            return;
                        }
                        return;
                    }
                    RoomSchedulePresenter roomSchedulePresenter2 = oneTimeBookingFragment.presenter;
                    if (roomSchedulePresenter2 != null) {
                        roomSchedulePresenter2.updateSchedule(id2, roomScheduleDTO);
                        return;
                    }
                    return;
                }
                return;
            default:
                RepeatTimeFragment repeatTimeFragment = (RepeatTimeFragment) this.fragment;
                RoomDTO roomDTO3 = repeatTimeFragment.room;
                if (roomDTO3 != null) {
                    ArrayList arrayList = repeatTimeFragment.items;
                    // The fragment's items list is cleared and refilled on every tap, so it
                    // reflects only the boxes checked at this moment.
                    arrayList.clear();
                    // Days map Monday 1 through Saturday 6 and Sunday 0, added in Monday-to-Sunday
                    // order; checking Monday and Sunday gives [1, 0], and checking none sends an
                    // empty list.
                    if (((CheckBox) repeatTimeFragment.requireView().findViewById(R.id.tvMonday)).isChecked()) {
                        arrayList.add(1);
                    }
                    if (((CheckBox) repeatTimeFragment.requireView().findViewById(R.id.tvTuesday)).isChecked()) {
                        arrayList.add(2);
                    }
                    if (((CheckBox) repeatTimeFragment.requireView().findViewById(R.id.tvWednesday)).isChecked()) {
                        arrayList.add(3);
                    }
                    if (((CheckBox) repeatTimeFragment.requireView().findViewById(R.id.tvThursday)).isChecked()) {
                        arrayList.add(4);
                    }
                    if (((CheckBox) repeatTimeFragment.requireView().findViewById(R.id.tvFriday)).isChecked()) {
                        arrayList.add(5);
                    }
                    if (((CheckBox) repeatTimeFragment.requireView().findViewById(R.id.tvSaturday)).isChecked()) {
                        arrayList.add(6);
                    }
                    if (((CheckBox) repeatTimeFragment.requireView().findViewById(R.id.tvSunday)).isChecked()) {
                        arrayList.add(0);
                    }
                    // The fragment's own calendar is changed in place, so its seconds and
                    // milliseconds stay zeroed after the save.
                    Calendar calendar2 = repeatTimeFragment.calendar;
                    calendar2.set(13, 0);
                    calendar2.set(14, 0);
                    Date time2 = calendar2.getTime();
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.JAPAN);
                    simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("GMT+09"));
                    String format2 = simpleDateFormat2.format(time2);
                    RoomScheduleDTO roomScheduleDTO2 = new RoomScheduleDTO(2, format2, arrayList, null);
                    if (roomDTO3.getScheduleType() == 0) {
                        RoomSchedulePresenter roomSchedulePresenter3 = repeatTimeFragment.presenter;
                        if (roomSchedulePresenter3 != null) {
                            roomSchedulePresenter3.createSchedule(roomDTO3.getId(), roomScheduleDTO2);
                            return;
                        }
                        return;
                    }
                    RoomSchedulePresenter roomSchedulePresenter4 = repeatTimeFragment.presenter;
                    if (roomSchedulePresenter4 != null) {
                        roomSchedulePresenter4.updateSchedule(roomDTO3.getId(), roomScheduleDTO2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ScheduleSaveClickListener(BaseFragment baseFragment, int i) {
        super();
        this.mode = i;
        this.fragment = baseFragment;
    }
}
