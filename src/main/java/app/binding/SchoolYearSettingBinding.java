/*
 * Binds a LinearLayout-rooted layout holding btnSubmit, a notice text, an included toolbar and
 * tvSchoolYear. inflate hands the root to bind, which checks the four ids in order. Each view it
 * finds goes into a field, with the toolbar wrapped in its own binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment__public_school_year_setting: the views its screen reads, looked up by id.
 */
public final class SchoolYearSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView and found under the id btn_submit.
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * Found under the id text_select_school_year_notice, not txtConfirmMessage.
   */
  @NonNull
  public final TextView txtConfirmMessage;

  @NonNull
  public final UserFollowBinding toolbar;

  /**
   * Found under the id tv_school_year.
   */
  @NonNull
  public final TextView tvSchoolYear;

  public SchoolYearSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull TextView txtConfirmMessage, @NonNull UserFollowBinding toolbar, @NonNull TextView tvSchoolYear) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.txtConfirmMessage = txtConfirmMessage;
    this.toolbar = toolbar;
    this.tvSchoolYear = tvSchoolYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolYearSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static SchoolYearSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static SchoolYearSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment__public_school_year_setting, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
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
  public static SchoolYearSettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.text_select_school_year_notice;
      TextView txtConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists, so a missing include reports the toolbar id.
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      // Checked after the toolbar. A layout missing both the toolbar and tv_school_year reports
      // only the toolbar.
      id = R.id.tv_school_year;
      TextView tvSchoolYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolYear == null) {
        break missingId;
      }

      return new SchoolYearSettingBinding((LinearLayout) rootView, btnSubmit, txtConfirmMessage, toolbar, tvSchoolYear);
    }
    // For example, a missing btn_submit leaves id at R.id.btn_submit, and the message ends in
    // id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
