/*
 * Binds the views of the battle result layout to typed fields, so a screen can read them without
 * doing its own lookups. The three-argument inflate creates the view tree, adds it to a parent
 * when asked, and hands the root to bind. The shorter inflate overloads forward to it with
 * attachment off. bind looks up sixteen ids in a fixed order, and only when every one is found
 * does it call the constructor with the cast root and all the views. Several fields take their
 * view from an id with a different name, so the id list in bind decides which view each field
 * holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_battle_result: the views its screen reads, looked up by id.
 */
public final class FragmentBattleResultBinding implements ViewBinding {
  /**
   * getRoot returns this. bind fills it by casting the view it was given, so this type must match
   * the layout's root element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the button found under id btnExitRoom.
   */
  @NonNull
  public final Button btnNext;

  /**
   * Holds the image found under id iv_auth_user_left.
   */
  @NonNull
  public final ImageView ivUserAuth;

  /**
   * Holds the image found under id iv_auth_user_right, the right-hand counterpart of ivUserAuth.
   */
  @NonNull
  public final ImageView ivRivalAuth;

  /**
   * Holds the image found under id ivRivalBackground.
   */
  @NonNull
  public final ImageView ivRivalBg;

  @NonNull
  public final ImageView ivRivalBadge;

  @NonNull
  public final RoundedImageView ivRivalIcon;

  /**
   * Holds the image found under id ivUserBackground.
   */
  @NonNull
  public final ImageView ivUserBg;

  @NonNull
  public final ImageView ivUserBadge;

  @NonNull
  public final RoundedImageView ivUserIcon;

  /**
   * Holds the image found under id ivWinLabelLeft; ivRivalWin below comes from ivWinLabelRight.
   */
  @NonNull
  public final ImageView ivUserWin;

  @NonNull
  public final ImageView ivRivalWin;

  /**
   * Holds the ProgressBar found under id progressBar.
   */
  @NonNull
  public final ProgressBar viewWaiting;

  @NonNull
  public final TextView tvRivalName;

  @NonNull
  public final TextView tvRivalTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  /**
   * Stores the views as given. bind checks every view for null before calling this, while a direct
   * call relies on the caller honouring the NonNull annotations.
   */
  public FragmentBattleResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext, @NonNull ImageView ivUserAuth, @NonNull ImageView ivRivalAuth, @NonNull ImageView ivRivalBg, @NonNull ImageView ivRivalBadge, @NonNull RoundedImageView ivRivalIcon, @NonNull ImageView ivUserBg, @NonNull ImageView ivUserBadge, @NonNull RoundedImageView ivUserIcon, @NonNull ImageView ivUserWin, @NonNull ImageView ivRivalWin, @NonNull ProgressBar viewWaiting, @NonNull TextView tvRivalName, @NonNull TextView tvRivalTime, @NonNull TextView tvUserName, @NonNull TextView tvUserTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivUserAuth = ivUserAuth;
    this.ivRivalAuth = ivRivalAuth;
    this.ivRivalBg = ivRivalBg;
    this.ivRivalBadge = ivRivalBadge;
    this.ivRivalIcon = ivRivalIcon;
    this.ivUserBg = ivUserBg;
    this.ivUserBadge = ivUserBadge;
    this.ivUserIcon = ivUserIcon;
    this.ivUserWin = ivUserWin;
    this.ivRivalWin = ivRivalWin;
    this.viewWaiting = viewWaiting;
    this.tvRivalName = tvRivalName;
    this.tvRivalTime = tvRivalTime;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBattleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentBattleResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentBattleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from that parent, but attach is always false
    // here. Attaching, when asked, happens through the addView call below.
    View root = inflater.inflate(R.layout.fragment_battle_result, parent, false);
    // When attachToParent is true, a null parent fails here with NullPointerException, so callers
    // that ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a view is missing the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentBattleResultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails it still holds that id, which is all the
    // error path after the block needs.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. Only passing every
    // check reaches the return inside it.
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the first
      // one: btnExitRoom before iv_auth_user_left, and so on.
      id = R.id.btnExitRoom;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_auth_user_left;
      ImageView ivUserAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAuth == null) {
        break missingId;
      }

      id = R.id.iv_auth_user_right;
      ImageView ivRivalAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivRivalAuth == null) {
        break missingId;
      }

      id = R.id.ivRivalBackground;
      ImageView ivRivalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRivalBg == null) {
        break missingId;
      }

      id = R.id.ivRivalBadge;
      ImageView ivRivalBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivRivalBadge == null) {
        break missingId;
      }

      id = R.id.ivRivalIcon;
      // findChildViewById is generic, so the variable's type sets the result type. A view of
      // another class under this id fails with ClassCastException instead of returning null.
      RoundedImageView ivRivalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRivalIcon == null) {
        break missingId;
      }

      id = R.id.ivUserBackground;
      ImageView ivUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBg == null) {
        break missingId;
      }

      id = R.id.ivUserBadge;
      ImageView ivUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBadge == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      RoundedImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.ivWinLabelLeft;
      ImageView ivUserWin = ViewBindings.findChildViewById(rootView, id);
      if (ivUserWin == null) {
        break missingId;
      }

      id = R.id.ivWinLabelRight;
      ImageView ivRivalWin = ViewBindings.findChildViewById(rootView, id);
      if (ivRivalWin == null) {
        break missingId;
      }

      // Found under id progressBar and stored as viewWaiting.
      id = R.id.progressBar;
      ProgressBar viewWaiting = ViewBindings.findChildViewById(rootView, id);
      if (viewWaiting == null) {
        break missingId;
      }

      id = R.id.tvRivalName;
      TextView tvRivalName = ViewBindings.findChildViewById(rootView, id);
      if (tvRivalName == null) {
        break missingId;
      }

      id = R.id.tvRivalTime;
      TextView tvRivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRivalTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserTime;
      TextView tvUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast of rootView is where a root of
      // another class throws ClassCastException.
      return new FragmentBattleResultBinding((ConstraintLayout) rootView, btnNext, ivUserAuth, ivRivalAuth, ivRivalBg, ivRivalBadge, ivRivalIcon, ivUserBg, ivUserBadge, ivUserIcon, ivUserWin, ivRivalWin, viewWaiting, tvRivalName, tvRivalTime, tvUserName, tvUserTime);
    }
    // getResourceName turns the saved id into its full resource name for the message, for example
    // package:id/tvUserTime when tvUserTime is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and also any inflate call that led to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
