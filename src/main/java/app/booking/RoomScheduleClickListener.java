/*
 * Handles taps on the cast time setting screen: 0 goes back, 1 opens one-time booking, 2 opens
 * repeat booking, 3 deletes the schedule, and any other code calls navigateBack. Codes 1 to 4 are
 * wired only when the fragment holds a room, so those branches can rely on owner.room.
 */
package app.booking;

import android.os.Bundle;
import android.view.View;

import app.api.ApiClient;
import app.common.AppHelper;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.brabebex.presenter.RoomScheduleCallback;
import app.brabebex.presenter.RoomSchedulePresenter;

import jp.co.calsazo.brabebex.model.RoomDTO;
import jp.co.calsazo.brabebex.model.RoomScheduleDTO;

public final class RoomScheduleClickListener implements View.OnClickListener {
  public final int action;
  public final CastTimeSettingFragment owner;

  public RoomScheduleClickListener(CastTimeSettingFragment owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    CastTimeSettingFragment owner = this.owner;
    switch (action) {
      case 0: {
        int defaultArg = CastTimeSettingFragment.DEFAULT_ARG;
        q7.b_2.z(owner, "this$0");
        androidx.fragment.app.FragmentActivity lifecycleActivity = owner.getLifecycleActivity();
        if (lifecycleActivity != null) {
          lifecycleActivity.onBackPressed();
        }
        return;
      }
      case 1: {
        int defaultArg = CastTimeSettingFragment.DEFAULT_ARG;
        q7.b_2.z(owner, "this$0");
        RoomDTO room = owner.room;
        q7.b_2.w(room);
        RoomScheduleDTO schedule = owner.schedule;
        boolean createMode = owner.createMode;
        OneTimeBookingFragment fragment = new OneTimeBookingFragment();
        Bundle bundle = new Bundle();
        // The schedule may be null when none is set; the room and create mode are passed under the
        // same keys the time setting screen read them from.
        bundle.putParcelable("schedule_arg", schedule);
        bundle.putBoolean("create_mode_arg", createMode);
        bundle.putParcelable("room_arg", room);
        fragment.setArguments(bundle);
        owner.getContentActivity().addFragment(fragment, true);
        return;
      }
      case 2: {
        int defaultArg = CastTimeSettingFragment.DEFAULT_ARG;
        q7.b_2.z(owner, "this$0");
        RoomDTO room = owner.room;
        q7.b_2.w(room);
        RoomScheduleDTO schedule = owner.schedule;
        boolean createMode = owner.createMode;
        RepeatTimeFragment fragment = new RepeatTimeFragment();
        Bundle bundle = new Bundle();
        // Same three arguments as the one-time branch; the order of the puts has no effect on the
        // Bundle.
        bundle.putParcelable("schedule_arg", schedule);
        bundle.putParcelable("room_arg", room);
        bundle.putBoolean("create_mode_arg", createMode);
        fragment.setArguments(bundle);
        owner.getContentActivity().addFragment(fragment, true);
        return;
      }
      case 3: {
        int defaultArg = CastTimeSettingFragment.DEFAULT_ARG;
        q7.b_2.z(owner, "this$0");
        RoomSchedulePresenter presenter = owner.presenter;
        if (presenter != null) {
          RoomDTO room = owner.room;
          q7.b_2.w(room);
          int roomId = room.getId();
          // The delete request is keyed by the room id as a string, and its result reaches the
          // fragment through the presenter with callback variant 1.
          ApiUtils.subscribe(presenter, AppUtils.getRestService().deleteRoomSchedule(String.valueOf(roomId)), new RoomScheduleCallback(presenter, 1));
        }
        return;
      }
      default: {
        int defaultArg = CastTimeSettingFragment.DEFAULT_ARG;
        q7.b_2.z(owner, "this$0");
        // Reached from the Later button (code 4), so this skips scheduling and continues just as
        // after a schedule error.
        owner.navigateBack();
        return;
      }
    }
  }
}
