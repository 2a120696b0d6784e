/*
 * Binds the dialog_new_achievement layout, rooted at a ScrollView, to typed fields for an
 * achievement card, its icon, close and share image buttons, and five text labels. Several fields
 * are named apart from their ids: btn_close_card fills iconOne, and the five tv ids fill labelOne
 * through labelFive in lookup order. Every inflate path ends in bind, which checks thirteen ids in
 * order, including two text views that must exist but are not kept. It then builds the binding or
 * throws, naming the first id it could not find.
 */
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
  /**
   * The scrolling root of the dialog, cast to ScrollView in bind and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The card container found under achievement_card_layout; it is kept apart from the individual
   * views it holds.
   */
  @NonNull
  public final ConstraintLayout achievementCardLayout;

  /**
   * Bound from R.id.btn_close_card, so despite the name this is the card's close control.
   */
  @NonNull
  public final ImageView iconOne;

  /**
   * This field and the two after it are the image buttons bound from the three btn_share_ ids.
   */
  @NonNull
  public final ImageView btnShareInstagram;

  @NonNull
  public final ImageView btnShareLine;

  @NonNull
  public final ImageView btnShareTwitter;

  @NonNull
  public final ImageView ivAchievementIcon;

  /**
   * labelOne through labelFive come from tvAchievementDate, tvAchievementNote, tvNickname,
   * tvTotalWinCount and tvTotalWinLabel, in that order.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * All eleven views after the root are matched by position, so the argument order here must stay
   * in step with the order bind passes them. Swapping two labels would silently put each label's
   * text into the other's view.
   */
  public DialogNewAchievementBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout achievementCardLayout, @NonNull ImageView iconOne, @NonNull ImageView btnShareInstagram, @NonNull ImageView btnShareLine, @NonNull ImageView btnShareTwitter, @NonNull ImageView ivAchievementIcon, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive) {
    this.rootView = rootView;
    this.achievementCardLayout = achievementCardLayout;
    this.iconOne = iconOne;
    this.btnShareInstagram = btnShareInstagram;
    this.btnShareLine = btnShareLine;
    this.btnShareTwitter = btnShareTwitter;
    this.ivAchievementIcon = ivAchievementIcon;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static DialogNewAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogNewAchievementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogNewAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the returned view is the ScrollView root rather than the
    // parent. The manual addView below then requires a non-null parent when attachToParent is
    // true.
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
    // Reassigned before each of the thirteen lookups, so after a break it still holds the id that
    // could not be found.
    int id;
    missingId: {
      id = R.id.achievement_card_layout;
      ConstraintLayout achievementCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (achievementCardLayout == null) {
        break missingId;
      }

      // The close control's id feeds the field iconOne.
      id = R.id.btn_close_card;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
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

      // share_card_label and tv_achieved_times, checked next, only have to be present; binding
      // fails without them, but the binding stores neither.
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

      // From here the five label lookups run in the same order as the labelOne to labelFive fields
      // they fill.
      id = R.id.tvAchievementDate;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.tvAchievementNote;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.tvTotalWinCount;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.tvTotalWinLabel;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // Reached only after all thirteen views are found; a root that is not a ScrollView throws
      // ClassCastException at this cast.
      return new DialogNewAchievementBinding((ScrollView) rootView, achievementCardLayout, iconOne, btnShareInstagram, btnShareLine, btnShareTwitter, ivAchievementIcon, labelOne, labelTwo, labelThree, labelFour, labelFive);
    }
    // Example: if tvNickname is missing, the last two label lookups are skipped and the message
    // names tvNickname's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
