package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_badge_picker: the views its screen reads, looked up by id.
 */
public final class BadgePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvBadgeAchievement;

  public BadgePickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull RecyclerView rvBadgeAchievement) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvBadgeAchievement = rvBadgeAchievement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static BadgePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static BadgePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_badge_picker, parent, false);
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
  public static BadgePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rvBadgeAchievement;
      RecyclerView rvBadgeAchievement = ViewBindings.findChildViewById(rootView, id);
      if (rvBadgeAchievement == null) {
        break missingId;
      }

      return new BadgePickerBinding((LinearLayout) rootView, btnSubmit, rvBadgeAchievement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
