/*
 * Wraps the dialog_quick_share_progress layout. inflate builds the tree and calls bind, which
 * checks eleven ids in a fixed order and throws on the first absent one. Nine found views plus the
 * root go into final fields: three share image buttons, the close and later controls, two frames,
 * an empty-chart image and a time text. data_container and tv_saying must exist for binding to
 * pass, but they are not kept.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_quick_share_progress: the views its screen reads, looked up by id.
 */
public final class DialogQuickShareProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final ImageView btnShareInstagram;

  @NonNull
  public final ImageView btnShareLine;

  @NonNull
  public final ImageView btnShareTwitter;

  @NonNull
  public final FrameLayout chartFrame;

  @NonNull
  public final ImageView emptyChart;

  @NonNull
  public final FrameLayout layoutPieChart;

  @NonNull
  public final TextView tvMyTime;

  /**
   * Arguments arrive already checked by bind, in the same order as the fields. data_container and
   * tv_saying have no parameter here.
   */
  public DialogQuickShareProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnLater, @NonNull ImageView btnShareInstagram, @NonNull ImageView btnShareLine, @NonNull ImageView btnShareTwitter, @NonNull FrameLayout chartFrame, @NonNull ImageView emptyChart, @NonNull FrameLayout layoutPieChart, @NonNull TextView tvMyTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLater = btnLater;
    this.btnShareInstagram = btnShareInstagram;
    this.btnShareLine = btnShareLine;
    this.btnShareTwitter = btnShareTwitter;
    this.chartFrame = chartFrame;
    this.emptyChart = emptyChart;
    this.layoutPieChart = layoutPieChart;
    this.tvMyTime = tvMyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickShareProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogQuickShareProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * inflate is always told not to attach, so it returns the layout root that bind expects.
   * Attaching is done by addView only when attachToParent is true, and that path needs a non-null
   * parent.
   */
  @NonNull
  public static DialogQuickShareProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_quick_share_progress, parent, false);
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
  public static DialogQuickShareProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every missing view jump to one shared error path. id still names the
    // lookup that failed when that path runs.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLater;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_share_instagram;
      ImageView btnShareInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnShareInstagram == null) {
        break missingId;
      }

      id = R.id.btn_share_line;
      ImageView btnShareLine = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLine == null) {
        break missingId;
      }

      id = R.id.btn_share_twitter;
      ImageView btnShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnShareTwitter == null) {
        break missingId;
      }

      id = R.id.chartFrame;
      FrameLayout chartFrame = ViewBindings.findChildViewById(rootView, id);
      if (chartFrame == null) {
        break missingId;
      }

      // Presence check only: this LinearLayout is found but not passed on.
      id = R.id.data_container;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.empty_chart;
      ImageView emptyChart = ViewBindings.findChildViewById(rootView, id);
      if (emptyChart == null) {
        break missingId;
      }

      id = R.id.layout_PieChart;
      FrameLayout layoutPieChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutPieChart == null) {
        break missingId;
      }

      id = R.id.tv_my_time;
      TextView tvMyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTime == null) {
        break missingId;
      }

      // Last required view, likewise checked but dropped. Binding fails here even if every stored
      // view exists.
      id = R.id.tv_saying;
      TextView tvSaying = ViewBindings.findChildViewById(rootView, id);
      if (tvSaying == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups succeed.
      return new DialogQuickShareProgressBinding((LinearLayout) rootView, btnClose, btnLater, btnShareInstagram, btnShareLine, btnShareTwitter, chartFrame, emptyChart, layoutPieChart, tvMyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree lacking empty_chart stops after chartFrame and data_container are found, and
    // the message ends with empty_chart's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
