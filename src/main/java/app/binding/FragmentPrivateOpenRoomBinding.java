package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.openroom2.OpenRoomBindingFunction;
import jp.co.benesse.brabebex.R;

/**
 * View binding for fragment__private_open_room: the chat (chat_layout), the left section with the
 * members and the study controls (left_section_layout) and the stamp picker
 * (sticker_picker_layout), each an included layout bound to its own binding.
 */
public final class FragmentPrivateOpenRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeFooterBannerBinding chatLayout;

  @NonNull
  public final ListItemDetailBinding leftSectionLayout;

  @NonNull
  public final FenviNexItemBinding2 stickerPicker;

  public FragmentPrivateOpenRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeFooterBannerBinding chatLayout, @NonNull ListItemDetailBinding leftSectionLayout,
      @NonNull FenviNexItemBinding2 stickerPicker) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.leftSectionLayout = leftSectionLayout;
    this.stickerPicker = stickerPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateOpenRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment__private_open_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds through OpenRoomBindingFunction, which looks up every view of the three sections. */
  @NonNull
  public static FragmentPrivateOpenRoomBinding bind(@NonNull View rootView) {
    return OpenRoomBindingFunction.INSTANCE.invoke(rootView);
  }
}
