/*
 * Turns the open-room fragment layout into typed fields for its three included sections: chat,
 * left section and stamp picker. Every inflate overload ends in the three-argument one, which
 * inflates the layout and passes the root to bind. bind finds each required child by id, wraps the
 * included sections in their own binding classes, and calls the four-argument constructor. The
 * second constructor instead rebinds the roots of other section bindings into the section types
 * this class stores.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FenviNexItemBinding2;
import app.binding.HomeFooterBannerBinding;
import app.binding.ListItemDetailBinding;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment__private_open_room: the views its screen reads, looked up by id.
 */
public final class FragmentPrivateOpenRoomBinding implements ViewBinding {
  /**
   * The layout's top view; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutOpenRoomChatBinding chatLayout;

  @NonNull
  public final LayoutOpenRoomLeftSectionBinding leftSectionLayout;

  @NonNull
  public final LayoutOpenRoomStampPickerBinding stampLayout;

  /**
   * Stores what it is given with no lookup or checks, so the fields hold exactly the caller's
   * views.
   */
  public FragmentPrivateOpenRoomBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutOpenRoomChatBinding chatLayout, @NonNull LayoutOpenRoomLeftSectionBinding leftSectionLayout, @NonNull LayoutOpenRoomStampPickerBinding stampLayout) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.leftSectionLayout = leftSectionLayout;
    this.stampLayout = stampLayout;
  }

  /**
   * The form app.openroom2.OpenRoomBindingFunction builds from the included sections' shared
   * bindings: each section's root is bound again with its own binding.
   */
  public FragmentPrivateOpenRoomBinding(@NonNull ConstraintLayout rootView, @NonNull HomeFooterBannerBinding chatLayout, @NonNull ListItemDetailBinding leftSectionLayout, @NonNull FenviNexItemBinding2 stickerPicker) {
    // Only each passed binding's root is used: the stored fields are new section bindings over
    // those same root views, not the objects passed in.
    this(rootView, LayoutOpenRoomChatBinding.bind(chatLayout.getRoot()), LayoutOpenRoomLeftSectionBinding.bind(leftSectionLayout.getRoot()), LayoutOpenRoomStampPickerBinding.bind(stickerPicker.getRoot()));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateOpenRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentPrivateOpenRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentPrivateOpenRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, even when asked for; the add is done by hand so
    // that bind always gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment__private_open_room, parent, false);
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
  public static FragmentPrivateOpenRoomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a failed lookup breaks out with the missing view's id;
    // e.g. with chat_layout found and left_section_layout absent, id is left_section_layout at the
    // break.
    missingId: {
      id = R.id.chat_layout;
      View chatLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (chatLayoutView == null) {
        break missingId;
      }
      LayoutOpenRoomChatBinding chatLayout = LayoutOpenRoomChatBinding.bind(chatLayoutView);

      id = R.id.left_section_layout;
      View leftSectionLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (leftSectionLayoutView == null) {
        break missingId;
      }
      LayoutOpenRoomLeftSectionBinding leftSectionLayout = LayoutOpenRoomLeftSectionBinding.bind(leftSectionLayoutView);

      // leftContainer and rightContainer are only checked for presence and kept in no field, yet
      // removing either id from the layout makes bind throw.
      id = R.id.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.sticker_picker_layout;
      View stampLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (stampLayoutView == null) {
        break missingId;
      }
      LayoutOpenRoomStampPickerBinding stampLayout = LayoutOpenRoomStampPickerBinding.bind(stampLayoutView);

      // Reached only after all five lookups succeed; the cast throws ClassCastException for any
      // other root type.
      return new FragmentPrivateOpenRoomBinding((ConstraintLayout) rootView, chatLayout, leftSectionLayout, stampLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in, for example,
    // id/left_section_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
