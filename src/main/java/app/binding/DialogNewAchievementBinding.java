package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_new_achievement: the views its screen reads, looked up by id.
 */
public final class DialogNewAchievementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout achievementCardLayout;

  @NonNull
  public final ImageView btnCloseCard;

  @NonNull
  public final ImageView btnShareInstagram;

  @NonNull
  public final ImageView btnShareLine;

  @NonNull
  public final ImageView btnShareTwitter;

  @NonNull
  public final ImageView ivAchievementIcon;

  @NonNull
  public final TextView tvAchievementDate;

  @NonNull
  public final TextView tvAchievementNote;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTotalWinCount;

  @NonNull
  public final TextView tvTotalWinLabel;

  public DialogNewAchievementBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout achievementCardLayout, @NonNull ImageView btnCloseCard, @NonNull ImageView btnShareInstagram, @NonNull ImageView btnShareLine, @NonNull ImageView btnShareTwitter, @NonNull ImageView ivAchievementIcon, @NonNull TextView tvAchievementDate, @NonNull TextView tvAchievementNote, @NonNull TextView tvNickname, @NonNull TextView tvTotalWinCount, @NonNull TextView tvTotalWinLabel) {
    this.rootView = rootView;
    this.achievementCardLayout = achievementCardLayout;
    this.btnCloseCard = btnCloseCard;
    this.btnShareInstagram = btnShareInstagram;
    this.btnShareLine = btnShareLine;
    this.btnShareTwitter = btnShareTwitter;
    this.ivAchievementIcon = ivAchievementIcon;
    this.tvAchievementDate = tvAchievementDate;
    this.tvAchievementNote = tvAchievementNote;
    this.tvNickname = tvNickname;
    this.tvTotalWinCount = tvTotalWinCount;
    this.tvTotalWinLabel = tvTotalWinLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a ScrollView.
   */
  @NonNull
  public static DialogNewAchievementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.achievement_card_layout;
      ConstraintLayout achievementCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (achievementCardLayout == null) {
        break missingId;
      }

      id = R.id.btn_close_card;
      ImageView btnCloseCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCard == null) {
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

      id = R.id.ivAchievementIcon;
      ImageView ivAchievementIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievementIcon == null) {
        break missingId;
      }

      id = R.id.share_card_label;
      TextView shareCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareCardLabel == null) {
        break missingId;
      }

      id = R.id.tv_achieved_times;
      TextView tvAchievedTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievedTimes == null) {
        break missingId;
      }

      id = R.id.tvAchievementDate;
      TextView tvAchievementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementDate == null) {
        break missingId;
      }

      id = R.id.tvAchievementNote;
      TextView tvAchievementNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementNote == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTotalWinCount;
      TextView tvTotalWinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWinCount == null) {
        break missingId;
      }

      id = R.id.tvTotalWinLabel;
      TextView tvTotalWinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWinLabel == null) {
        break missingId;
      }

      return new DialogNewAchievementBinding((ScrollView) rootView, achievementCardLayout, btnCloseCard, btnShareInstagram, btnShareLine, btnShareTwitter, ivAchievementIcon, tvAchievementDate, tvAchievementNote, tvNickname, tvTotalWinCount, tvTotalWinLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
