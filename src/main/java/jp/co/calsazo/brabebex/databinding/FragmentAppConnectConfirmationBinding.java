/*
 * Wraps an inflated fragment_app_connect_confirmation layout so a screen reaches its two buttons,
 * image, two texts and nested toolbar binding through typed fields. The inflate overloads all end
 * in the three-argument inflate, which inflates detached, adds to the parent only on request, and
 * then calls bind on the new root. bind checks eight ids in a fixed order and fails on the first
 * one absent; six of them become public fields, the toolbar one as a nested UserFollowBinding. Two
 * image ids are checked only for presence, so the layout must still contain them even though no
 * field refers to them.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.UserFollowBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_app_connect_confirmation: the views its screen reads, looked up by id.
 */
public final class FragmentAppConnectConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConnectApp;

  /**
   * Typed as RoundedImageView, so the layout element with id ivClientApp must be that class or a
   * subclass.
   */
  @NonNull
  public final RoundedImageView ivClientApp;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Nested binding over the view with id toolbar, not the toolbar view itself.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  public FragmentAppConnectConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel, @NonNull Button btConnectApp, @NonNull RoundedImageView ivClientApp, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull UserFollowBinding toolbar) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConnectApp = btConnectApp;
    this.ivClientApp = ivClientApp;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppConnectConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentAppConnectConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentAppConnectConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind needs; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_app_connect_confirmation, parent, false);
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
  public static FragmentAppConnectConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below leaves id set to the failing lookup's id for the message after
    // the block.
    missingId: {
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btConnectApp;
      Button btConnectApp = ViewBindings.findChildViewById(rootView, id);
      if (btConnectApp == null) {
        break missingId;
      }

      id = R.id.ivClientApp;
      RoundedImageView ivClientApp = ViewBindings.findChildViewById(rootView, id);
      if (ivClientApp == null) {
        break missingId;
      }

      // Required only as a presence check: binding fails without it, and the result keeps no
      // reference to it; the same holds for ivHostApp below.
      id = R.id.ivConnectArrow;
      ImageView ivConnectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectArrow == null) {
        break missingId;
      }

      id = R.id.ivHostApp;
      ImageView ivHostApp = ViewBindings.findChildViewById(rootView, id);
      if (ivHostApp == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // UserFollowBinding.bind is applied to the found view, so that view must satisfy
      // UserFollowBinding's own lookups too.
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAppConnectConfirmationBinding((ConstraintLayout) rootView, btCancel, btConnectApp, ivClientApp, textView1, textView2, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
