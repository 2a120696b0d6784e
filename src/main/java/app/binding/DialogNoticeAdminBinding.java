/*
 * Inflates or wraps the notice dialog layout and gives typed references to its close button, cover
 * image, content text and title text. Every inflate overload ends in the three-argument one. That
 * overload inflates without attaching, adds the root to parent if asked, then calls bind. bind
 * builds the holder only after all five child lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_notice_admin: the views its screen reads, looked up by id.
 */
public final class DialogNoticeAdminBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleName;

  public DialogNoticeAdminBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose, @NonNull RoundedImageView imgCover, @NonNull TextView tvContent, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgCover = imgCover;
    this.tvContent = tvContent;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogNoticeAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogNoticeAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by hand before bind runs, so
    // a root that then fails binding stays in parent. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_notice_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a FrameLayout.
   */
  @NonNull
  public static DialogNoticeAdminBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break the code below the block names the exact lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // The scroll view has to be present for binding to succeed, yet it is not kept in any field.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast comes after every lookup. A root that has all its children but is of another type
      // therefore fails with ClassCastException, not the missing-id error.
      return new DialogNoticeAdminBinding((FrameLayout) rootView, btnClose, imgCover, tvContent, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
