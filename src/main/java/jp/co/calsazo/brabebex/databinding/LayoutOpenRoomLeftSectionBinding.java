/*
 * Binds the left section of the open-room screen. inflate builds the layout and passes the root to
 * bind, which looks up fifteen required children by id in a fixed order and keeps twelve of them
 * in public final fields. The other three (divider, open_room_title, tvTotalTimeLabel) only have
 * to exist. Several fields hold views found under ids with other names, so the id each field holds
 * is noted at the field.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout layout_open_room_left_section: the views its screen reads, looked up by id.
 */
public final class LayoutOpenRoomLeftSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundOpenRoom;

  @NonNull
  public final TextView btnChangeSubject;

  @NonNull
  public final TextView btnEndSession;

  /**
   * Holds the TextView with id btnInviteRoom.
   */
  @NonNull
  public final TextView labelText;

  /**
   * Holds the ImageView with id btnOptions.
   */
  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView btnToggleBreak;

  /**
   * Holds the LinearLayout with id control_bar.
   */
  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Holds the RecyclerView with id rvMemberOpenRoom.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final TextView tvRoomName;

  /**
   * secondCountText, thirdCountText and fourthCountText hold the TextViews with ids tvSubject,
   * tvSubjectTime and tvTotalTime, in that order.
   */
  @NonNull
  public final TextView secondCountText;

  @NonNull
  public final TextView thirdCountText;

  @NonNull
  public final TextView fourthCountText;

  /**
   * The thirteen arguments map one to one onto the fields in declaration order. bind passes them
   * in the same order, so any reordering here must be matched there, since several arguments share
   * the type TextView and a swap would still compile.
   */
  public LayoutOpenRoomLeftSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundOpenRoom, @NonNull TextView btnChangeSubject, @NonNull TextView btnEndSession, @NonNull TextView labelText, @NonNull ImageView thumbnailImage, @NonNull TextView btnToggleBreak, @NonNull LinearLayout actionLayout, @NonNull RecyclerView listRecycler, @NonNull TextView tvRoomName, @NonNull TextView secondCountText, @NonNull TextView thirdCountText, @NonNull TextView fourthCountText) {
    this.rootView = rootView;
    this.backgroundOpenRoom = backgroundOpenRoom;
    this.btnChangeSubject = btnChangeSubject;
    this.btnEndSession = btnEndSession;
    this.labelText = labelText;
    this.thumbnailImage = thumbnailImage;
    this.btnToggleBreak = btnToggleBreak;
    this.actionLayout = actionLayout;
    this.listRecycler = listRecycler;
    this.tvRoomName = tvRoomName;
    this.secondCountText = secondCountText;
    this.thirdCountText = thirdCountText;
    this.fourthCountText = fourthCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenRoomLeftSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static LayoutOpenRoomLeftSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static LayoutOpenRoomLeftSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching by hand afterwards keeps root the inflated
    // ConstraintLayout that bind casts. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_open_room_left_section, parent, false);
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
  public static LayoutOpenRoomLeftSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found, and
    // the lines after the block run only then.
    missingId: {
      id = R.id.background_open_room;
      ImageView backgroundOpenRoom = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOpenRoom == null) {
        break missingId;
      }

      id = R.id.btnChangeSubject;
      TextView btnChangeSubject = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSubject == null) {
        break missingId;
      }

      id = R.id.btnEndSession;
      TextView btnEndSession = ViewBindings.findChildViewById(rootView, id);
      if (btnEndSession == null) {
        break missingId;
      }

      id = R.id.btnInviteRoom;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.btnOptions;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.btnToggleBreak;
      TextView btnToggleBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleBreak == null) {
        break missingId;
      }

      id = R.id.control_bar;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // divider, open_room_title and tvTotalTimeLabel are searched only so that binding fails if
      // any of them is missing; none is stored.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.open_room_title;
      ConstraintLayout openRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (openRoomTitle == null) {
        break missingId;
      }

      id = R.id.rvMemberOpenRoom;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView secondCountText = ViewBindings.findChildViewById(rootView, id);
      if (secondCountText == null) {
        break missingId;
      }

      id = R.id.tvSubjectTime;
      TextView thirdCountText = ViewBindings.findChildViewById(rootView, id);
      if (thirdCountText == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView fourthCountText = ViewBindings.findChildViewById(rootView, id);
      if (fourthCountText == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeLabel;
      TextView tvTotalTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all fifteen lookups succeed, so a missing
      // child is always reported first.
      return new LayoutOpenRoomLeftSectionBinding((ConstraintLayout) rootView, backgroundOpenRoom, btnChangeSubject, btnEndSession, labelText, thumbnailImage, btnToggleBreak, actionLayout, listRecycler, tvRoomName, secondCountText, thirdCountText, fourthCountText);
    }
    // If btnOptions is missing, the lookups for background_open_room through btnInviteRoom succeed
    // and the block breaks with id set to R.id.btnOptions. The message names that resource, and no
    // later id such as control_bar is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
