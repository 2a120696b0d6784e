/*
 * Wraps an inflated fragment_battle_room layout so a screen reaches its two facing user panels
 * (left and right avatar, badge, stamp, nickname, category and hashtag), its session buttons and
 * its timing texts through typed fields. The inflate overloads all end in the three-argument
 * inflate, which inflates detached, optionally adds the root to the parent, and calls bind. bind
 * checks 32 ids in a fixed order; 24 of them become public fields, several under names that differ
 * from their ids, and 8 are checked only for presence. Because the constructor takes its views by
 * position, the argument order at bind's return is what ties each id to each field.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_battle_room: the views its screen reads, looked up by id.
 */
public final class FragmentBattleRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id breaking_layout.
   */
  @NonNull
  public final FrameLayout breakingLayout;

  @NonNull
  public final Button btnChangeSubject;

  @NonNull
  public final Button btnEndSession;

  @NonNull
  public final Button btnShowStamp;

  /**
   * Filled from the view with id btnToggleBreak; the field name differs from the id.
   */
  @NonNull
  public final Button btnBreak;

  /**
   * Filled from iv_auth_user_left; ivAuthRight likewise comes from iv_auth_user_right.
   */
  @NonNull
  public final ImageView ivAuthLeft;

  @NonNull
  public final ImageView ivAuthRight;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivBadgeIconLeft;

  @NonNull
  public final ImageView ivBadgeIconRight;

  @NonNull
  public final ImageView ivStampLeft;

  @NonNull
  public final ImageView ivStampRight;

  @NonNull
  public final TextView tvCategoryLeft;

  @NonNull
  public final TextView tvCategoryRight;

  @NonNull
  public final TextView tvHashtagLeft;

  @NonNull
  public final TextView tvHashtagRight;

  @NonNull
  public final TextView tvNicknameLeft;

  @NonNull
  public final TextView tvNicknameRight;

  /**
   * Filled from the view with id tvRoomName.
   */
  @NonNull
  public final TextView tvRoomTitle;

  /**
   * Filled from the view with id tvSubject.
   */
  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvSubjectTime;

  /**
   * Filled from the view with id tvTimeCountDown.
   */
  @NonNull
  public final TextView tvRemainTime;

  /**
   * Filled from the view with id tvTotalTime, not from a view named tvStudyTime.
   */
  @NonNull
  public final TextView tvStudyTime;

  /**
   * Arguments are positional, so swapping two same-typed views at the call in bind, such as the
   * two nickname TextViews, would compile and silently cross the panels.
   */
  public FragmentBattleRoomBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout breakingLayout, @NonNull Button btnChangeSubject, @NonNull Button btnEndSession, @NonNull Button btnShowStamp, @NonNull Button btnBreak, @NonNull ImageView ivAuthLeft, @NonNull ImageView ivAuthRight, @NonNull ImageView ivAvatarLeft, @NonNull ImageView ivAvatarRight, @NonNull ImageView ivBadgeIconLeft, @NonNull ImageView ivBadgeIconRight, @NonNull ImageView ivStampLeft, @NonNull ImageView ivStampRight, @NonNull TextView tvCategoryLeft, @NonNull TextView tvCategoryRight, @NonNull TextView tvHashtagLeft, @NonNull TextView tvHashtagRight, @NonNull TextView tvNicknameLeft, @NonNull TextView tvNicknameRight, @NonNull TextView tvRoomTitle, @NonNull TextView tvSubjectName, @NonNull TextView tvSubjectTime, @NonNull TextView tvRemainTime, @NonNull TextView tvStudyTime) {
    this.rootView = rootView;
    this.breakingLayout = breakingLayout;
    this.btnChangeSubject = btnChangeSubject;
    this.btnEndSession = btnEndSession;
    this.btnShowStamp = btnShowStamp;
    this.btnBreak = btnBreak;
    this.ivAuthLeft = ivAuthLeft;
    this.ivAuthRight = ivAuthRight;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivBadgeIconLeft = ivBadgeIconLeft;
    this.ivBadgeIconRight = ivBadgeIconRight;
    this.ivStampLeft = ivStampLeft;
    this.ivStampRight = ivStampRight;
    this.tvCategoryLeft = tvCategoryLeft;
    this.tvCategoryRight = tvCategoryRight;
    this.tvHashtagLeft = tvHashtagLeft;
    this.tvHashtagRight = tvHashtagRight;
    this.tvNicknameLeft = tvNicknameLeft;
    this.tvNicknameRight = tvNicknameRight;
    this.tvRoomTitle = tvRoomTitle;
    this.tvSubjectName = tvSubjectName;
    this.tvSubjectTime = tvSubjectTime;
    this.tvRemainTime = tvRemainTime;
    this.tvStudyTime = tvStudyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBattleRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until a
    // caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentBattleRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentBattleRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach so it returns the layout root; with true it would
    // return parent and bind would search from there. attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_battle_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentBattleRoomBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and stop at the first miss, so if both divider and tvSubject were
    // absent, id would hold R.id.divider and only divider would be named.
    missingId: {
      // bg_count_down, control_bar, divider, label_remaining_time, the three layout_ containers
      // and tvTotalTimeLabel are required only as presence checks: binding fails without any of
      // them, yet the result keeps no reference to them.
      id = R.id.bg_count_down;
      ImageView bgCountDown = ViewBindings.findChildViewById(rootView, id);
      if (bgCountDown == null) {
        break missingId;
      }

      id = R.id.breaking_layout;
      FrameLayout breakingLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakingLayout == null) {
        break missingId;
      }

      id = R.id.btnChangeSubject;
      Button btnChangeSubject = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSubject == null) {
        break missingId;
      }

      id = R.id.btnEndSession;
      Button btnEndSession = ViewBindings.findChildViewById(rootView, id);
      if (btnEndSession == null) {
        break missingId;
      }

      id = R.id.btnShowStamp;
      Button btnShowStamp = ViewBindings.findChildViewById(rootView, id);
      if (btnShowStamp == null) {
        break missingId;
      }

      // Stored as btnBreak.
      id = R.id.btnToggleBreak;
      Button btnToggleBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleBreak == null) {
        break missingId;
      }

      id = R.id.control_bar;
      LinearLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The snake_case ids here and below map to camelCase fields: iv_auth_user_left becomes
      // ivAuthLeft.
      id = R.id.iv_auth_user_left;
      ImageView ivAuthUserLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthUserLeft == null) {
        break missingId;
      }

      id = R.id.iv_auth_user_right;
      ImageView ivAuthUserRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthUserRight == null) {
        break missingId;
      }

      id = R.id.ivAvatarLeft;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarRight;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.ivBadgeIconLeft;
      ImageView ivBadgeIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIconLeft == null) {
        break missingId;
      }

      id = R.id.ivBadgeIconRight;
      ImageView ivBadgeIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIconRight == null) {
        break missingId;
      }

      id = R.id.ivStampLeft;
      ImageView ivStampLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivStampLeft == null) {
        break missingId;
      }

      id = R.id.ivStampRight;
      ImageView ivStampRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStampRight == null) {
        break missingId;
      }

      id = R.id.label_remaining_time;
      TextView labelRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (labelRemainingTime == null) {
        break missingId;
      }

      id = R.id.layout_left_user_info;
      ConstraintLayout layoutLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_right_user_info;
      ConstraintLayout layoutRightUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_room_title;
      ConstraintLayout layoutRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomTitle == null) {
        break missingId;
      }

      id = R.id.tvCategoryLeft;
      TextView tvCategoryLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLeft == null) {
        break missingId;
      }

      id = R.id.tvCategoryRight;
      TextView tvCategoryRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryRight == null) {
        break missingId;
      }

      id = R.id.tvHashtagLeft;
      TextView tvHashtagLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagLeft == null) {
        break missingId;
      }

      id = R.id.tvHashtagRight;
      TextView tvHashtagRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagRight == null) {
        break missingId;
      }

      id = R.id.tvNicknameLeft;
      TextView tvNicknameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLeft == null) {
        break missingId;
      }

      id = R.id.tvNicknameRight;
      TextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      // The four ids from tvRoomName to tvTotalTime below become tvRoomTitle, tvSubjectName,
      // tvRemainTime and tvStudyTime respectively.
      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvSubjectTime;
      TextView tvSubjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTime == null) {
        break missingId;
      }

      id = R.id.tvTimeCountDown;
      TextView tvTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeLabel;
      TextView tvTotalTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; every argument
      // here has already been checked non-null.
      return new FragmentBattleRoomBinding((ConstraintLayout) rootView, breakingLayout, btnChangeSubject, btnEndSession, btnShowStamp, btnToggleBreak, ivAuthUserLeft, ivAuthUserRight, ivAvatarLeft, ivAvatarRight, ivBadgeIconLeft, ivBadgeIconRight, ivStampLeft, ivStampRight, tvCategoryLeft, tvCategoryRight, tvHashtagLeft, tvHashtagRight, tvNicknameLeft, tvNicknameRight, tvRoomName, tvSubject, tvSubjectTime, tvTimeCountDown, tvTotalTime);
    }
    // Reached only through a break, so id is the first missing one; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
