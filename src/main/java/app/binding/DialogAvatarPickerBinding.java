package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog__avatar_picker: the views its screen reads, looked up by id.
 */
public final class DialogAvatarPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RecyclerView rvPublicAvatar;

  public DialogAvatarPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull RecyclerView rvPublicAvatar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvPublicAvatar = rvPublicAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogAvatarPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogAvatarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog__avatar_picker, parent, false);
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
  public static DialogAvatarPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rv_public_avatar;
      RecyclerView rvPublicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvPublicAvatar == null) {
        break missingId;
      }

      return new DialogAvatarPickerBinding((LinearLayout) rootView, btnSubmit, rvPublicAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
