/*
 * Binds fragment__setting__time__cast, giving its screen an ImageView, three RelativeLayout views
 * and a TextView through fields. bind checks six ids in order and keeps five. tvLabelNonSet must
 * be present but has no field. inflate passes its new root to bind, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment__setting__time__cast: the views its screen reads, looked up by id.
 */
public final class FragmentSettingTimeCastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnActionLeft;

  @NonNull
  public final RelativeLayout btnCastOneTime;

  @NonNull
  public final RelativeLayout btnCastRepeat;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final RelativeLayout btnRemove;

  /**
   * Stores the five children as given; nothing here checks tvLabelNonSet, so only bind enforces
   * its presence.
   */
  public FragmentSettingTimeCastBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnActionLeft, @NonNull RelativeLayout btnCastOneTime, @NonNull RelativeLayout btnCastRepeat, @NonNull TextView btnLater, @NonNull RelativeLayout btnRemove) {
    this.rootView = rootView;
    this.btnActionLeft = btnActionLeft;
    this.btnCastOneTime = btnCastOneTime;
    this.btnCastRepeat = btnCastRepeat;
    this.btnLater = btnLater;
    this.btnRemove = btnRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingTimeCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentSettingTimeCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentSettingTimeCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; with true the inflater would
    // return parent, and bind's LinearLayout cast would then be applied to the parent.
    View root = inflater.inflate(R.layout.fragment__setting__time__cast, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a LinearLayout.
   */
  @NonNull
  public static FragmentSettingTimeCastBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the break path can name it.
    int id;
    missingId: {
      id = R.id.btnActionLeft;
      ImageView btnActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLeft == null) {
        break missingId;
      }

      id = R.id.btnCastOneTime;
      RelativeLayout btnCastOneTime = ViewBindings.findChildViewById(rootView, id);
      if (btnCastOneTime == null) {
        break missingId;
      }

      id = R.id.btnCastRepeat;
      RelativeLayout btnCastRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnCastRepeat == null) {
        break missingId;
      }

      id = R.id.btnLater;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      RelativeLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // Looked up last and only to require it: if every other view is present but this label is
      // absent, the exception names tvLabelNonSet.
      id = R.id.tvLabelNonSet;
      TextView tvLabelNonSet = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNonSet == null) {
        break missingId;
      }

      // tvLabelNonSet is not passed on, and the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new FragmentSettingTimeCastBinding((LinearLayout) rootView, btnActionLeft, btnCastOneTime, btnCastRepeat, btnLater, btnRemove);
    }
    // getResourceName turns the int left in id into its full resource name, for example the one
    // for btnLater when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
