/*
 * Gives the room-creation screen typed access to the views of the layout fragment_create_room.
 * Each inflate builds the view tree and passes it to bind. bind looks up every required view by id
 * in a fixed order and calls the constructor only when all were found, so a binding exists only
 * for a complete layout. The screen then reads the public fields, and getRoot returns the top
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_create_room: the views its screen reads, looked up by id.
 */
public final class CreateRoomBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the root it is given to LinearLayout, so a layout with
   * another root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Container of the weekday check boxes. bind requires each box but keeps none of them as a field
   * here.
   */
  @NonNull
  public final LinearLayout chipGroupWeek;

  @NonNull
  public final EditText edtRoomName;

  @NonNull
  public final LinearLayout layoutScheduleTime;

  @NonNull
  public final LinearLayout layoutScheduleWeek;

  @NonNull
  public final RadioButton rbtAllUsers;

  @NonNull
  public final RadioButton rbtLimitedRoom;

  @NonNull
  public final RadioButton rbtNoSchedule;

  @NonNull
  public final RadioButton rbtOnlyFollow;

  @NonNull
  public final RadioButton rbtScheduleOnce;

  @NonNull
  public final RadioButton rbtSchedulePeriodically;

  /**
   * The room-type and schedule groups are RelativeLayouts, not RadioGroups, so they do not make
   * their radio buttons exclusive by themselves.
   */
  @NonNull
  public final RelativeLayout rdgRoomType;

  @NonNull
  public final RelativeLayout rdgSchedule;

  /**
   * The included toolbar layout, held as its own nested binding rather than as a plain view.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  @NonNull
  public final TextView tvReservationDate;

  /**
   * Holds the view whose id is tvRoomNameNotice; the field name differs from the id, so search the
   * layout by that id.
   */
  @NonNull
  public final TextView noticeText;

  /**
   * Holds the view whose id is tvRoomTypeLabel.
   */
  @NonNull
  public final TextView guideText;

  /**
   * Arguments come in the order bind passes them; the last two parameters are stored in noticeText
   * and guideText.
   */
  public CreateRoomBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull LinearLayout chipGroupWeek, @NonNull EditText edtRoomName, @NonNull LinearLayout layoutScheduleTime, @NonNull LinearLayout layoutScheduleWeek, @NonNull RadioButton rbtAllUsers, @NonNull RadioButton rbtLimitedRoom, @NonNull RadioButton rbtNoSchedule, @NonNull RadioButton rbtOnlyFollow, @NonNull RadioButton rbtScheduleOnce, @NonNull RadioButton rbtSchedulePeriodically, @NonNull RelativeLayout rdgRoomType, @NonNull RelativeLayout rdgSchedule, @NonNull UserFollowBinding toolbar, @NonNull TextView tvReservationDate, @NonNull TextView tvRoomNameNotice, @NonNull TextView tvRoomTypeLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chipGroupWeek = chipGroupWeek;
    this.edtRoomName = edtRoomName;
    this.layoutScheduleTime = layoutScheduleTime;
    this.layoutScheduleWeek = layoutScheduleWeek;
    this.rbtAllUsers = rbtAllUsers;
    this.rbtLimitedRoom = rbtLimitedRoom;
    this.rbtNoSchedule = rbtNoSchedule;
    this.rbtOnlyFollow = rbtOnlyFollow;
    this.rbtScheduleOnce = rbtScheduleOnce;
    this.rbtSchedulePeriodically = rbtSchedulePeriodically;
    this.rdgRoomType = rdgRoomType;
    this.rdgSchedule = rdgSchedule;
    this.toolbar = toolbar;
    this.tvReservationDate = tvReservationDate;
    this.noticeText = tvRoomNameNotice;
    this.guideText = tvRoomTypeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static CreateRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Always inflates unattached and adds the root afterwards when asked, so bind receives the
   * layout's own root rather than parent. Passing attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static CreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_room, parent, false);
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
  public static CreateRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id being
    // sought. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The weekday boxes are checked in alphabetical id order (Fri, Mon, Sat, Sun, Thu, Tue,
      // Wed), not week order; a layout missing any of them fails binding.
      id = R.id.chipFri;
      CheckBox chipFri = ViewBindings.findChildViewById(rootView, id);
      if (chipFri == null) {
        break missingId;
      }

      id = R.id.chipGroupWeek;
      LinearLayout chipGroupWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupWeek == null) {
        break missingId;
      }

      id = R.id.chipMon;
      CheckBox chipMon = ViewBindings.findChildViewById(rootView, id);
      if (chipMon == null) {
        break missingId;
      }

      id = R.id.chipSat;
      CheckBox chipSat = ViewBindings.findChildViewById(rootView, id);
      if (chipSat == null) {
        break missingId;
      }

      id = R.id.chipSun;
      CheckBox chipSun = ViewBindings.findChildViewById(rootView, id);
      if (chipSun == null) {
        break missingId;
      }

      id = R.id.chipThu;
      CheckBox chipThu = ViewBindings.findChildViewById(rootView, id);
      if (chipThu == null) {
        break missingId;
      }

      id = R.id.chipTue;
      CheckBox chipTue = ViewBindings.findChildViewById(rootView, id);
      if (chipTue == null) {
        break missingId;
      }

      id = R.id.chipWed;
      CheckBox chipWed = ViewBindings.findChildViewById(rootView, id);
      if (chipWed == null) {
        break missingId;
      }

      id = R.id.edtRoomName;
      EditText edtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (edtRoomName == null) {
        break missingId;
      }

      id = R.id.layout_schedule_time;
      LinearLayout layoutScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleTime == null) {
        break missingId;
      }

      id = R.id.layout_schedule_week;
      LinearLayout layoutScheduleWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleWeek == null) {
        break missingId;
      }

      id = R.id.rbt_all_users;
      RadioButton rbtAllUsers = ViewBindings.findChildViewById(rootView, id);
      if (rbtAllUsers == null) {
        break missingId;
      }

      id = R.id.rbt_limited_room;
      RadioButton rbtLimitedRoom = ViewBindings.findChildViewById(rootView, id);
      if (rbtLimitedRoom == null) {
        break missingId;
      }

      id = R.id.rbt_no_schedule;
      RadioButton rbtNoSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rbtNoSchedule == null) {
        break missingId;
      }

      id = R.id.rbt_only_follow;
      RadioButton rbtOnlyFollow = ViewBindings.findChildViewById(rootView, id);
      if (rbtOnlyFollow == null) {
        break missingId;
      }

      id = R.id.rbt_schedule_once;
      RadioButton rbtScheduleOnce = ViewBindings.findChildViewById(rootView, id);
      if (rbtScheduleOnce == null) {
        break missingId;
      }

      id = R.id.rbt_schedule_periodically;
      RadioButton rbtSchedulePeriodically = ViewBindings.findChildViewById(rootView, id);
      if (rbtSchedulePeriodically == null) {
        break missingId;
      }

      id = R.id.rdg_room_type;
      RelativeLayout rdgRoomType = ViewBindings.findChildViewById(rootView, id);
      if (rdgRoomType == null) {
        break missingId;
      }

      id = R.id.rdg_schedule;
      RelativeLayout rdgSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rdgSchedule == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and then bound as a UserFollowBinding, so the
      // included layout's own lookups run inside this step.
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      id = R.id.tvReservationDate;
      TextView tvReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDate == null) {
        break missingId;
      }

      id = R.id.tvRoomNameNotice;
      TextView tvRoomNameNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNameNotice == null) {
        break missingId;
      }

      id = R.id.tvRoomTypeLabel;
      TextView tvRoomTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTypeLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to LinearLayout comes last, so a wrong
      // root type fails only after all ids were found.
      return new CreateRoomBinding((LinearLayout) rootView, btnSubmit, chipGroupWeek, edtRoomName, layoutScheduleTime, layoutScheduleWeek, rbtAllUsers, rbtLimitedRoom, rbtNoSchedule, rbtOnlyFollow, rbtScheduleOnce, rbtSchedulePeriodically, rdgRoomType, rdgSchedule, toolbar, tvReservationDate, tvRoomNameNotice, tvRoomTypeLabel);
    }
    // getResourceName returns the full name of the missing id. For example, with chipMon absent,
    // the lookups for btnSubmit, chipFri and chipGroupWeek pass, and the message ends with
    // id/chipMon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
