package app.room;

import app.ui2.BaseView;
import jp.co.calsazo.brabebex.model.RoomScheduleDTO;

/**
 * A screen that shows an open room or its broadcast schedule: it hears when the schedule has been
 * loaded, saved or deleted, and gets the server's message when a room request is refused.
 */
public interface RoomView extends BaseView {
    void showMessage(String message);

    void onScheduleLoaded(RoomScheduleDTO schedule);

    void onScheduleSaved(RoomScheduleDTO schedule);

    void onScheduleDeleted(RoomScheduleDTO schedule);
}
