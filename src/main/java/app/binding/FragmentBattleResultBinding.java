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
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExitRoom;

  @NonNull
  public final ImageView ivAuthUserLeft;

  @NonNull
  public final ImageView ivAuthUserRight;

  @NonNull
  public final ImageView ivRivalBackground;

  @NonNull
  public final ImageView ivRivalBadge;

  @NonNull
  public final RoundedImageView ivRivalIcon;

  @NonNull
  public final ImageView ivUserBackground;

  @NonNull
  public final ImageView ivUserBadge;

  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final ImageView ivWinLabelLeft;

  @NonNull
  public final ImageView ivWinLabelRight;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvRivalName;

  @NonNull
  public final TextView tvRivalTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  public FragmentBattleResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExitRoom, @NonNull ImageView ivAuthUserLeft, @NonNull ImageView ivAuthUserRight, @NonNull ImageView ivRivalBackground, @NonNull ImageView ivRivalBadge, @NonNull RoundedImageView ivRivalIcon, @NonNull ImageView ivUserBackground, @NonNull ImageView ivUserBadge, @NonNull RoundedImageView ivUserIcon, @NonNull ImageView ivWinLabelLeft, @NonNull ImageView ivWinLabelRight, @NonNull ProgressBar progressBar, @NonNull TextView tvRivalName, @NonNull TextView tvRivalTime, @NonNull TextView tvUserName, @NonNull TextView tvUserTime) {
    this.rootView = rootView;
    this.btnExitRoom = btnExitRoom;
    this.ivAuthUserLeft = ivAuthUserLeft;
    this.ivAuthUserRight = ivAuthUserRight;
    this.ivRivalBackground = ivRivalBackground;
    this.ivRivalBadge = ivRivalBadge;
    this.ivRivalIcon = ivRivalIcon;
    this.ivUserBackground = ivUserBackground;
    this.ivUserBadge = ivUserBadge;
    this.ivUserIcon = ivUserIcon;
    this.ivWinLabelLeft = ivWinLabelLeft;
    this.ivWinLabelRight = ivWinLabelRight;
    this.progressBar = progressBar;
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

  @NonNull
  public static FragmentBattleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_battle_result, parent, false);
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
  public static FragmentBattleResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnExitRoom;
      Button btnExitRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnExitRoom == null) {
        break missingId;
      }

      id = R.id.iv_auth_user_left;
      ImageView ivAuthUserLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthUserLeft == null) {
        break missingId;
      }

      id = R.id.iv_auth_user_right;
      ImageView ivAuthUserRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthUserRight == null) {
        break missingId;
      }

      id = R.id.ivRivalBackground;
      ImageView ivRivalBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRivalBackground == null) {
        break missingId;
      }

      id = R.id.ivRivalBadge;
      ImageView ivRivalBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivRivalBadge == null) {
        break missingId;
      }

      id = R.id.ivRivalIcon;
      RoundedImageView ivRivalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRivalIcon == null) {
        break missingId;
      }

      id = R.id.ivUserBackground;
      ImageView ivUserBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBackground == null) {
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
      ImageView ivWinLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWinLabelLeft == null) {
        break missingId;
      }

      id = R.id.ivWinLabelRight;
      ImageView ivWinLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWinLabelRight == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      return new FragmentBattleResultBinding((ConstraintLayout) rootView, btnExitRoom, ivAuthUserLeft, ivAuthUserRight, ivRivalBackground, ivRivalBadge, ivRivalIcon, ivUserBackground, ivUserBadge, ivUserIcon, ivWinLabelLeft, ivWinLabelRight, progressBar, tvRivalName, tvRivalTime, tvUserName, tvUserTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
