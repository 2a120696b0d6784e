package app.jalvomex;

import jp.co.calsazo.brabebex.model.RoomScheduleDTO;

import app.ui2.BaseView;

/**
 * View for room schedule changes. Each callback receives the affected schedule.
 */
public interface RoomScheduleView extends BaseView {
    void onScheduleAdded(RoomScheduleDTO scheduleDTO);
    void onScheduleDeleted(RoomScheduleDTO scheduleDTO);
    void onScheduleUpdated(RoomScheduleDTO scheduleDTO);
    void showScheduleError(String str);
}
