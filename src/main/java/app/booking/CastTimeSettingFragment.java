/*
 * Shows and edits the cast schedule of one room, given as a fragment argument together with a
 * create-mode flag. On view creation it asks the REST service for the room's schedule, and the
 * presenter reports back through the RoomScheduleView callbacks. RoomScheduleClickListener handles
 * the taps and reads the room, schedule and createMode fields directly. After a schedule error the
 * room and schedule are cleared, and navigateBack either moves on to the invite screen (create
 * mode) or pops back. Views are looked up through a cache keyed by view id, which onDestroyView
 * empties.
 */
package app.booking;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiClient;
import app.jalvomex.RoomScheduleView;
import app.context.ApiUtils;
import app.core.AppContextHolder;
import app.observable.AppUtils;
import app.brabebex.presenter.RoomScheduleCallback;
import app.brabebex.presenter.RoomSchedulePresenter;
import app.ui2.BaseFragment;

import com.evtetec.contentframe.ContentActivity;

import java.util.LinkedHashMap;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.RoomDTO;
import jp.co.calsazo.brabebex.model.RoomScheduleDTO;

public final class CastTimeSettingFragment extends BaseFragment implements RoomScheduleView {
   public static final int DEFAULT_ARG = 0;
   /**
    * Null until onViewCreated reads the arguments; while it is null, only the back button gets a
    * listener and no schedule request is made.
    */
   public RoomDTO room;
   /**
    * Set only when a reported schedule has a non-zero type; an absent or zero type leaves the
    * earlier value in place.
    */
   public RoomScheduleDTO schedule;
   public boolean createMode;
   public RoomSchedulePresenter presenter;
   public final LinkedHashMap viewCache = new LinkedHashMap();

   public CastTimeSettingFragment() {
      super(R.layout.fragment__setting__time__cast);
   }

   /**
    * In create mode this copies the schedule's latest date, or null when there is no schedule,
    * into the room and pushes the invite-friend screen; it does nothing if the room is null.
    * Otherwise it presses back on the hosting activity when one is attached.
    */
   public final void navigateBack() {
      if (this.createMode) {
         RoomDTO room = this.room;
         if (room != null) {
            RoomScheduleDTO schedule = this.schedule;
            room.setScheduleDate(schedule != null ? schedule.getDate_latest() : null);
            ContentActivity activity = this.getContentActivity();
            activity.addFragment(AppContextHolder.newInviteFriendFragment(room), true);
         }
      }
      else {
         androidx.fragment.app.FragmentActivity lifecycleActivity = this.getLifecycleActivity();
         if (lifecycleActivity != null) {
            lifecycleActivity.onBackPressed();
         }
      }
   }

   /**
    * Returns the cached view, or else searches the fragment's root view and caches only a non-null
    * hit. It returns null when there is no root view or the id is absent.
    */
   public final View _$_findCachedViewById(int key) {
     LinkedHashMap cache = this.viewCache;
     View view = (View) cache.get(key);
     if (view == null) {
       View root = this.getView();
       if (root != null) {
         view = root.findViewById(key);
         if (view != null) {
           cache.put(key, view);
           return view;
         }
       }
       view = null;
     }

     return view;
   }

   public final void _$_clearFindViewByIdCache() {
     this.viewCache.clear();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Created here so that it already exists when onViewCreated sends the schedule request.
      this.presenter = new RoomSchedulePresenter(this);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      q7.b_2.z(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Bundle argMap = this.getArguments();
      if (argMap != null) {
         // The same keys are written by RoomScheduleClickListener when it opens the booking
         // screens, so room and mode carry through the flow.
         this.room = (RoomDTO) argMap.getParcelable("room_arg");
        this.createMode = argMap.getBoolean("create_mode_arg", false);
      }

      ((ImageView) this._$_findCachedViewById(R.id.btnActionLeft)).setOnClickListener(new RoomScheduleClickListener(this, 0));
      RoomDTO room = this.room;
      if (room != null) {
         RoomSchedulePresenter presenter = this.presenter;
         if (presenter != null) {
            int roomId = room.getId();
            // The room id is sent as a decimal string; the answer arrives later through the
            // presenter, so until then the buttons keep their layout state.
            ApiUtils.subscribe(presenter, AppUtils.getRestService().getRoomSchedule(String.valueOf(roomId)), new RoomScheduleCallback(presenter, 3));
         }

        ((RelativeLayout) this._$_findCachedViewById(R.id.btnCastOneTime)).setOnClickListener(new RoomScheduleClickListener(this, 1));
        ((RelativeLayout) this._$_findCachedViewById(R.id.btnCastRepeat)).setOnClickListener(new RoomScheduleClickListener(this, 2));
        ((RelativeLayout) this._$_findCachedViewById(R.id.btnRemove)).setOnClickListener(new RoomScheduleClickListener(this, 3));
        ((TextView) this._$_findCachedViewById(R.id.btnLater)).setOnClickListener(new RoomScheduleClickListener(this, 4));
      }

   }

   @Override
   public final void onScheduleAdded(RoomScheduleDTO newSchedules) {
      String dateLatest = null;
      if (newSchedules != null) {
         dateLatest = newSchedules.getDate_latest();
      }

      // Only a non-empty latest date overwrites the room's date; a null or empty one keeps the
      // previous date.
      if (dateLatest != null && dateLatest.length() != 0) {
         RoomDTO room = this.room;
         if (room != null) {
            room.setScheduleDate(newSchedules != null ? newSchedules.getDate_latest() : null);
         }
      }
      Integer type = newSchedules == null ? null : newSchedules.getType();
      // A null schedule or null type shows the no-schedule label, hides Remove and shows Later.
      // Type 0 is treated the same below, while a type of 1 is stored and flips the two buttons.
      if (type == null) {
         ((TextView) this._$_findCachedViewById(R.id.tvLabelNonSet)).setText(this.getString(R.string.label_no_schedule_cast));
         ((RelativeLayout) this._$_findCachedViewById(R.id.btnRemove)).setVisibility(View.GONE);
         ((TextView) this._$_findCachedViewById(R.id.btnLater)).setVisibility(View.VISIBLE);
      }
      else {
         type = newSchedules.getType();
         if (type == null || type.intValue() != 0) {
            this.schedule = newSchedules;
            ((TextView) this._$_findCachedViewById(R.id.btnLater)).setVisibility(View.GONE);
            ((RelativeLayout) this._$_findCachedViewById(R.id.btnRemove)).setVisibility(View.VISIBLE);
         }
         else {
            ((TextView) this._$_findCachedViewById(R.id.tvLabelNonSet)).setText(this.getString(R.string.label_no_schedule_cast));
            ((RelativeLayout) this._$_findCachedViewById(R.id.btnRemove)).setVisibility(View.GONE);
            ((TextView) this._$_findCachedViewById(R.id.btnLater)).setVisibility(View.VISIBLE);
         }
      }

   }

   @Override
   public final void onScheduleUpdated(RoomScheduleDTO scheduleRequest) {
   }

   @Override
   public final void onScheduleDeleted(RoomScheduleDTO request) {
   }

   @Override
   public final void showScheduleError(String msg) {
      q7.b_2.z(msg, "msg");
      // Resets the room to schedule type 0 with null date and weekdays, and the schedule to type 0
      // with null date, weekdays and latest date. As a result, navigateBack in create mode then
      // hands the invite screen a null date.
      RoomDTO room = this.room;
      if (room != null) {
         room.setScheduleType(0);
      }
      room = this.room;
      if (room != null) {
         room.setScheduleDate(null);
      }
      room = this.room;
      if (room != null) {
         room.setScheduleWeekdays(null);
      }
      RoomScheduleDTO schedule = this.schedule;
      if (schedule != null) {
         schedule.setDate(null);
      }
      schedule = this.schedule;
      if (schedule != null) {
         schedule.setType(0);
      }
      schedule = this.schedule;
      if (schedule != null) {
         schedule.setWeekdays(null);
      }
      schedule = this.schedule;
      if (schedule != null) {
         schedule.setDate_latest(null);
      }
      this.navigateBack();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Drops the cached views so none of them outlive the destroyed view hierarchy.
      this._$_clearFindViewByIdCache();
   }
}
