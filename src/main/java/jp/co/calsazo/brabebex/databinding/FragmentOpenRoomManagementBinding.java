/*
 * Wraps an inflated fragment__open_room_management layout so a screen reaches its share buttons,
 * room name and schedule rows, seven weekday checkboxes and nested toolbar binding through typed
 * fields. The inflate overloads all end in the three-argument inflate, which inflates detached,
 * optionally adds the root to the parent, and calls bind. bind checks 23 ids in a fixed order and
 * stops at the first one absent; 19 become public fields, one of them the toolbar as a nested
 * UserFollowBinding. The ids divider, room_name_label, schedule_label and tv_share_sns_warning are
 * checked only for presence, so the layout must contain them even though no field refers to them.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.UserFollowBinding;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment__open_room_management: the views its screen reads, looked up by id.
 */
public final class FragmentOpenRoomManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from btn_copy; btnSns likewise comes from btn_sns.
   */
  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnSns;

  /**
   * Filled from ic_chevron_1; icChevron2 comes from ic_chevron_2.
   */
  @NonNull
  public final ImageView icChevron1;

  @NonNull
  public final ImageView icChevron2;

  @NonNull
  public final TextView labelDeleteRoom;

  /**
   * Filled from repeat_schedule_layout, a LinearLayout, while roomNameLayout and scheduleLayout
   * below must be RelativeLayouts.
   */
  @NonNull
  public final LinearLayout repeatScheduleLayout;

  @NonNull
  public final RelativeLayout roomNameLayout;

  @NonNull
  public final RelativeLayout scheduleLayout;

  /**
   * Nested binding made by UserFollowBinding.bind on the view with id toolbar.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  @NonNull
  public final TextView tvDailyTime;

  /**
   * The weekday fields are CheckBoxes despite their tv prefix, so each id tvMonday to tvSunday
   * must name a CheckBox or subclass.
   */
  @NonNull
  public final CheckBox tvFriday;

  @NonNull
  public final CheckBox tvMonday;

  /**
   * Filled from tv_reservation_time; tvRoomName likewise comes from tv_room_name.
   */
  @NonNull
  public final TextView tvReservationTime;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final CheckBox tvSaturday;

  @NonNull
  public final CheckBox tvSunday;

  @NonNull
  public final CheckBox tvThursday;

  @NonNull
  public final CheckBox tvTuesday;

  @NonNull
  public final CheckBox tvWednesday;

  /**
   * Arguments are positional and the seven CheckBoxes share a type, so swapping two days at the
   * call in bind would compile and bind the wrong checkbox to each day.
   */
  public FragmentOpenRoomManagementBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopy, @NonNull Button btnSns, @NonNull ImageView icChevron1, @NonNull ImageView icChevron2, @NonNull TextView labelDeleteRoom, @NonNull LinearLayout repeatScheduleLayout, @NonNull RelativeLayout roomNameLayout, @NonNull RelativeLayout scheduleLayout, @NonNull UserFollowBinding toolbar, @NonNull TextView tvDailyTime, @NonNull CheckBox tvFriday, @NonNull CheckBox tvMonday, @NonNull TextView tvReservationTime, @NonNull TextView tvRoomName, @NonNull CheckBox tvSaturday, @NonNull CheckBox tvSunday, @NonNull CheckBox tvThursday, @NonNull CheckBox tvTuesday, @NonNull CheckBox tvWednesday) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnSns = btnSns;
    this.icChevron1 = icChevron1;
    this.icChevron2 = icChevron2;
    this.labelDeleteRoom = labelDeleteRoom;
    this.repeatScheduleLayout = repeatScheduleLayout;
    this.roomNameLayout = roomNameLayout;
    this.scheduleLayout = scheduleLayout;
    this.toolbar = toolbar;
    this.tvDailyTime = tvDailyTime;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvReservationTime = tvReservationTime;
    this.tvRoomName = tvRoomName;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenRoomManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentOpenRoomManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentOpenRoomManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name has a double underscore after fragment. The inflater is always told not to
    // attach so it returns the layout root for bind; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment__open_room_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a LinearLayout.
   */
  @NonNull
  public static FragmentOpenRoomManagementBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and stop at the first miss, which id then names; if divider and
    // tvMonday were both absent, only divider would be reported.
    missingId: {
      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_sns;
      Button btnSns = ViewBindings.findChildViewById(rootView, id);
      if (btnSns == null) {
        break missingId;
      }

      // Required only as a presence check: binding fails without it, yet the result keeps no
      // reference; room_name_label, schedule_label and tv_share_sns_warning below work the same
      // way.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_chevron_1;
      ImageView icChevron1 = ViewBindings.findChildViewById(rootView, id);
      if (icChevron1 == null) {
        break missingId;
      }

      id = R.id.ic_chevron_2;
      ImageView icChevron2 = ViewBindings.findChildViewById(rootView, id);
      if (icChevron2 == null) {
        break missingId;
      }

      id = R.id.label_delete_room;
      TextView labelDeleteRoom = ViewBindings.findChildViewById(rootView, id);
      if (labelDeleteRoom == null) {
        break missingId;
      }

      id = R.id.repeat_schedule_layout;
      LinearLayout repeatScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatScheduleLayout == null) {
        break missingId;
      }

      id = R.id.room_name_label;
      TextView roomNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomNameLabel == null) {
        break missingId;
      }

      id = R.id.room_name_layout;
      RelativeLayout roomNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomNameLayout == null) {
        break missingId;
      }

      id = R.id.schedule_label;
      TextView scheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLabel == null) {
        break missingId;
      }

      id = R.id.schedule_layout;
      RelativeLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // UserFollowBinding.bind runs on the found view here, before the remaining checks, so a
      // failure inside it comes before any report of a missing weekday.
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      id = R.id.tvDailyTime;
      TextView tvDailyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTime == null) {
        break missingId;
      }

      // The weekday checks run Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday, so
      // with several days missing the first one in that order is named.
      id = R.id.tvFriday;
      CheckBox tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvMonday;
      CheckBox tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_reservation_time;
      TextView tvReservationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTime == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      CheckBox tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_share_sns_warning;
      TextView tvShareSnsWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSnsWarning == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      CheckBox tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      CheckBox tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvTuesday;
      CheckBox tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tvWednesday;
      CheckBox tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; the days are passed
      // in the constructor's parameter order, not in lookup order.
      return new FragmentOpenRoomManagementBinding((LinearLayout) rootView, btnCopy, btnSns, icChevron1, icChevron2, labelDeleteRoom, repeatScheduleLayout, roomNameLayout, scheduleLayout, toolbar, tvDailyTime, tvFriday, tvMonday, tvReservationTime, tvRoomName, tvSaturday, tvSunday, tvThursday, tvTuesday, tvWednesday);
    }
    // Reached only through a break; getResourceName gives the missing id's package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
