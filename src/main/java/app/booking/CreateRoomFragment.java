/*
 * Adapts the shared room-creation screen to a group call room. It retitles the toolbar, swaps the
 * notice text, and hides the guide and room-type chooser. On confirm it checks the name and
 * schedule time, builds a CreateRoomDTO from the base screen's inputs, and sends it through the
 * presenter. A Firebase screen view is logged on each resume.
 */
package app.booking;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.o0_2;

import app.analytics.AnalyticsUtils;
import app.base.RoomActionLambda;
import app.binding.CreateRoomBinding;
import app.binding.UserFollowBinding;
import app.jalvomex.RoomPresenter;
import app.core.AppContextHolder;
import app.ui.splash.DelayedRunnable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.model.CreateRoomDTO;

public final class CreateRoomFragment extends app.ui2.CreateRoomFragment {
  public final LinkedHashMap viewCache;
  /**
   * Built once per fragment; its a() result is cast to RoomPresenter when a room is created.
   */
  public final jc.g_2 presenter;

  public CreateRoomFragment() {
    super();
    this.viewCache = new LinkedHashMap();
    this.presenter = new jc.g_2(new o0_2(this, 4));
  }

  @Override
  public final void onOptionSelected(View view) {
    q7.b_2.z(view, "view");
    view.setClickable(false);
    // The tapped view stops taking taps first, so a double tap cannot send two create requests;
    // the runnable posted for 500 ms later gets the same view.
    view.postDelayed(new DelayedRunnable(view, 3), 500L);
    Editable roomNameText = this.getBinding().edtRoomName.getText();
    q7.b_2.y(roomNameText, "binding.edtRoomName.text");
    String roomName = ad.k_2.D0(roomNameText).toString();
    // The name is checked before the time, so a bad name stops the request even when the time is
    // also invalid; either failure returns without sending anything.
    if (!this.validateRoomName(roomName)) {
      return;
    }
    if (!this.isScheduleTimeInFuture()) {
      return;
    }
    int scheduleType = this.getScheduleType();
    String reservationDate = formatScheduledTime();
    ArrayList weekdays = this.getSelectedWeekdays();
    // Name, schedule type, formatted time and weekdays come from the base screen's inputs; the
    // other constructor arguments are fixed for every room made here.
    CreateRoomDTO createRoomRequest = new CreateRoomDTO(0, Integer.valueOf(1), roomName, Integer.valueOf(scheduleType), reservationDate, weekdays, null, null);
    RoomActionLambda onCreated = new RoomActionLambda(6, this, createRoomRequest);
    ((RoomPresenter) this.presenter.a()).createRoom(createRoomRequest, created -> {
      onCreated.invoke(created);
      return kotlin.Unit.INSTANCE;
    });
  }

  @Override
  public final void onResume() {
    super.onResume();
    androidx.fragment.app.FragmentActivity lifecycleActivity = this.getLifecycleActivity();
    if (lifecycleActivity != null) {
      FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
      FirebaseAnalytics analytics = AppContextHolder.getAnalytics();
      Bundle bundle = AnalyticsUtils.createBundle("screen_name", "3-7-2_ルーム作成(勉強通話)");
      AnalyticsUtils.logScreen(lifecycleActivity, bundle, "screen_class", analytics, "screen_view", bundle);
    }
  }

  public final void _$_clearFindViewByIdCache() {
    this.viewCache.clear();
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    this._$_clearFindViewByIdCache();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    q7.b_2.z(view, "view");
    CreateRoomBinding binding = this.getBinding();
    // The binding is read before super.onViewCreated, and then its views are changed after the
    // base setup has run.
    super.onViewCreated(view, savedInstanceState);
    UserFollowBinding toolbar = binding.toolbar;
    q7.b_2.y(toolbar, "toolbar");
    String title = this.getString(R.string.create_group_call_room);
    q7.b_2.y(title, "getString(R.string.create_group_call_room)");
    com.bumptech.glide.e_2.C(this, toolbar, title, false, true, 4);
    binding.noticeText.setText(R.string.group_call_room_name_notice);
    // 8 is View.GONE, so the guide and room-type chooser take up no space.
    binding.guideText.setVisibility(8);
    binding.rdgRoomType.setVisibility(8);
  }
}
