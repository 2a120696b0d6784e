/*
 * Binds either a room row or a timeline row to one shared set of fields. Each static factory
 * inflates its layout without attaching it, passes each required child id through c_2.p in a fixed
 * order, and hands the results to the constructor for that layout, which records layoutType 0 or
 * 1. If a lookup returns null, the factory throws NullPointerException naming that id. Fields are
 * typed as wide as both layouts need, so callers cast to the widget type that layoutType implies.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;
import jp.co.benesse.brabebex.R;
import v.c_2;

public final class RoomTimelineBinding implements a_2 {
  // 0 for the room item layout, 1 for the timeline item layout.
  public final int layoutType;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as View because the room layout supplies an ImageButton here and the timeline layout
   * a CardView.
   */
  @NonNull
  public final View editButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A TextView (tvRoomInfo) when layoutType is 0 but an ImageView (iv_option_btn) when it is 1, so
   * casting it to TextView fails on timeline bindings; extraView likewise holds a TextView or a
   * RecyclerView.
   */
  @NonNull
  public final View infoText;

  @NonNull
  public final View extraView;

  /**
   * layoutType 0, used by inflate. Arguments land in fields by position, so titleText receives
   * tv_room_count and subtitleText receives tv_room_host.
   */
  public RoomTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton editButton,
      @NonNull View dividerView, @NonNull RoundedImageView avatarImage,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView infoText, @NonNull TextView extraView) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.editButton = editButton;
    this.dividerView = dividerView;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.extraView = extraView;
  }

  /**
   * layoutType 1, used by inflateTimeline. The CardView and RecyclerView parameter types are what
   * make overload resolution pick this constructor, and its order differs from the first one
   * (iconImage before avatarImage, infoText and extraView before the texts).
   */
  public RoomTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull CardView editButton,
      @NonNull View dividerView, @NonNull ImageView iconImage, @NonNull ImageView avatarImage,
      @NonNull ImageView infoText, @NonNull RecyclerView extraView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.editButton = editButton;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.infoText = infoText;
    this.extraView = extraView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both constructors take a ConstraintLayout root, so returning rootView serves layoutType 0
    // and 1 alike.
    switch (layoutType) {
      default:
        return rootView;
    }
  }

  @NonNull
  public static RoomTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so a non-null parent only shapes the layout params; the returned view
    // is not yet in the hierarchy.
    View rootView = inflater.inflate(R.layout.item_room_typical, parent, false);
    // Set before each lookup, so that after a break it still holds the id whose lookup failed.
    int id;
    // The labeled block exits at the first null. Falling out of it reaches the throw below; full
    // success returns from inside.
    missingId: {
      id = R.id.btEditRoom;
      // Each cast matches the widget type the layout declares; a different type under the same id
      // throws ClassCastException before the null check is reached.
      ImageButton btEditRoom = (ImageButton) c_2.p(rootView, id);
      if (btEditRoom == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = c_2.p(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_auth_avatar;
      RoundedImageView ivAuthAvatar = (RoundedImageView) c_2.p(rootView, id);
      if (ivAuthAvatar == null) {
        break missingId;
      }

      id = R.id.ivIconRoom;
      ImageView ivIconRoom = (ImageView) c_2.p(rootView, id);
      if (ivIconRoom == null) {
        break missingId;
      }

      id = R.id.tv_room_count;
      TextView tvRoomCount = (TextView) c_2.p(rootView, id);
      if (tvRoomCount == null) {
        break missingId;
      }

      id = R.id.tv_room_host;
      TextView tvRoomHost = (TextView) c_2.p(rootView, id);
      if (tvRoomHost == null) {
        break missingId;
      }

      id = R.id.tvRoomInfo;
      TextView tvRoomInfo = (TextView) c_2.p(rootView, id);
      if (tvRoomInfo == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = (TextView) c_2.p(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The ImageButton and
      // RoundedImageView arguments select the first constructor; by position, tvRoomCount becomes
      // titleText, tvRoomHost subtitleText, tvRoomInfo infoText and tvRoomName extraView.
      return new RoomTimelineBinding((ConstraintLayout) rootView, btEditRoom, divider, ivAuthAvatar,
          ivIconRoom, tvRoomCount, tvRoomHost, tvRoomInfo, tvRoomName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomTimelineBinding inflateTimeline(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item__timeline, parent, false);
    int id;
    missingId: {
      id = R.id.avatar_combinator_layout;
      CardView avatarCombinatorLayout = (CardView) c_2.p(rootView, id);
      if (avatarCombinatorLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = c_2.p(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_auth_user;
      ImageView ivAuthUser = (ImageView) c_2.p(rootView, id);
      if (ivAuthUser == null) {
        break missingId;
      }

      id = R.id.ivBadgeIcon;
      ImageView ivBadgeIcon = (ImageView) c_2.p(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.iv_option_btn;
      ImageView ivOptionBtn = (ImageView) c_2.p(rootView, id);
      if (ivOptionBtn == null) {
        break missingId;
      }

      id = R.id.rvTeachbooks;
      RecyclerView rvTeachbooks = (RecyclerView) c_2.p(rootView, id);
      if (rvTeachbooks == null) {
        break missingId;
      }

      id = R.id.tv_time_school;
      TextView tvTimeSchool = (TextView) c_2.p(rootView, id);
      if (tvTimeSchool == null) {
        break missingId;
      }

      id = R.id.tv_timeline_title;
      TextView tvTimelineTitle = (TextView) c_2.p(rootView, id);
      if (tvTimelineTitle == null) {
        break missingId;
      }

      // Resolves to the second constructor. Traced: iconImage = ivAuthUser, avatarImage =
      // ivBadgeIcon, infoText = ivOptionBtn, extraView = rvTeachbooks, titleText = tvTimeSchool,
      // subtitleText = tvTimelineTitle, and layoutType = 1.
      return new RoomTimelineBinding((ConstraintLayout) rootView, avatarCombinatorLayout, divider,
          ivAuthUser, ivBadgeIcon, ivOptionBtn, rvTeachbooks, tvTimeSchool, tvTimelineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
