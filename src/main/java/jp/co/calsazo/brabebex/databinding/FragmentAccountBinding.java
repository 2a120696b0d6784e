/*
 * Wraps the fragment__account layout. inflate builds the tree and passes its root to bind, which
 * checks seventeen ids in a fixed order and throws at the first one missing. Eight results are
 * kept, and several field names differ from their ids: edtNickName becomes inputField, tvLogout
 * becomes titleText, tvNickname becomes subtitleText and tvUnRegisterRemove becomes footerText.
 * The view at scToolbar is handed to UserFollowBinding.bind, and that result is stored as toolbar.
 * btnShare, iv_chevron, labelNickName and six viewCenter views must exist but are not stored.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * View binding for the layout fragment__account: the views its screen reads, looked up by id.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final RoundedImageView imgUserAvatar;

  /**
   * Built by UserFollowBinding.bind from the view found at scToolbar, not a view itself.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  /**
   * Filled from the view with id tvLogout.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view with id tvNickname.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvStudyTimeAll;

  @NonNull
  public final TextView tvStudyTimeThisWeek;

  /**
   * Filled from the view with id tvUnRegisterRemove.
   */
  @NonNull
  public final TextView footerText;

  /**
   * coverImage is stored as imgUserAvatar and tvNickname as subtitleText. Other parameters keep
   * their field names.
   */
  public FragmentAccountBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputField, @NonNull RoundedImageView coverImage, @NonNull UserFollowBinding toolbar, @NonNull TextView titleText, @NonNull TextView tvNickname, @NonNull TextView tvStudyTimeAll, @NonNull TextView tvStudyTimeThisWeek, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.imgUserAvatar = coverImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = tvNickname;
    this.tvStudyTimeAll = tvStudyTimeAll;
    this.tvStudyTimeThisWeek = tvStudyTimeThisWeek;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * inflate is told not to attach so that it returns the layout root. A true attachToParent adds
   * that root afterwards and needs a non-null parent.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment__account, parent, false);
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
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the shared error path after the block names whichever view
    // broke off binding.
    missingId: {
      // Required but not stored, as are iv_chevron, labelNickName and the six viewCenter views
      // below. Any of them missing still fails binding.
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.edtNickName;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.imgUserAvatar;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.labelNickName;
      TextView labelNickName = ViewBindings.findChildViewById(rootView, id);
      if (labelNickName == null) {
        break missingId;
      }

      id = R.id.scToolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs only once scToolbar is found. Anything thrown inside UserFollowBinding.bind is not
      // caught here and ends binding.
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      id = R.id.tvLogout;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvStudyTimeAll;
      TextView tvStudyTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTimeAll == null) {
        break missingId;
      }

      id = R.id.tvStudyTimeThisWeek;
      TextView tvStudyTimeThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTimeThisWeek == null) {
        break missingId;
      }

      id = R.id.tvUnRegisterRemove;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // viewCenter1 through viewCenterX are fetched as plain Views and only checked for presence.
      id = R.id.viewCenter1;
      View viewCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter1 == null) {
        break missingId;
      }

      id = R.id.viewCenter2;
      View viewCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter2 == null) {
        break missingId;
      }

      id = R.id.viewCenter3plus;
      View viewCenter3plus = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter3plus == null) {
        break missingId;
      }

      id = R.id.viewCenter4;
      View viewCenter4 = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter4 == null) {
        break missingId;
      }

      id = R.id.viewCenter5;
      View viewCenter5 = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter5 == null) {
        break missingId;
      }

      id = R.id.viewCenterX;
      View viewCenterX = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterX == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seventeen lookups succeed.
      return new FragmentAccountBinding((ConstraintLayout) rootView, inputField, coverImage, toolbar, titleText, tvNickname, tvStudyTimeAll, tvStudyTimeThisWeek, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvNickname is present but tvStudyTimeAll is absent, id is R.id.tvStudyTimeAll
    // and the message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
