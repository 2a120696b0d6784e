/*
 * Wraps one of two ranking-row layouts. Variant 1 is rooted in a ConstraintLayout that has a
 * divider; variant 2 is rooted in a LinearLayout stored in row, with a separate ConstraintLayout
 * in container. Each constructor fixes the variant and the fields it fills, and getRoot switches
 * on that variant. bind builds the variant-1 form from an existing view by looking up six children
 * and fails with the first id that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;
import jp.co.benesse.brabebex.R;
import v.c_2;

public final class RankingEntryBinding implements a_2 {
  // Selects which layout this binding wraps and thus which view getRoot returns.
  public final int variant;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the divider view in variant 1 and the root LinearLayout in variant 2, which is why it is
   * typed View.
   */
  @NonNull
  public final View row;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView authBadge;

  /**
   * Variant 1 passes an ImageView here and variant 2 a RoundedImageView.
   */
  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView studyTimeText;

  /**
   * Variant 1 constructor, used by bind; container is the root.
   */
  public RankingEntryBinding(@NonNull ConstraintLayout container, @NonNull View row,
      @NonNull ImageView authBadge, @NonNull ImageView rankIcon, @NonNull RoundedImageView avatar,
      @NonNull TextView nicknameText, @NonNull TextView studyTimeText) {
    variant = 1;
    this.container = container;
    this.row = row;
    this.authBadge = authBadge;
    this.rankIcon = rankIcon;
    this.avatar = avatar;
    this.nicknameText = nicknameText;
    this.studyTimeText = studyTimeText;
  }

  /**
   * Variant 2 constructor: the root goes into row, and container holds a different
   * ConstraintLayout.
   */
  public RankingEntryBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView nicknameText, @NonNull ImageView authBadge,
      @NonNull ConstraintLayout container, @NonNull RoundedImageView rankIcon,
      @NonNull TextView studyTimeText) {
    variant = 2;
    this.row = rootView;
    this.avatar = avatar;
    this.nicknameText = nicknameText;
    this.authBadge = authBadge;
    this.container = container;
    this.rankIcon = rankIcon;
    this.studyTimeText = studyTimeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 0 and 1 return container; any other value, including 2, casts row to LinearLayout.
    switch (variant) {
      case 0:
      case 1:
        return container;
      default:
        return (LinearLayout) row;
    }
  }

  /**
   * Takes a view that already exists and creates no views.
   */
  @NonNull
  public static RankingEntryBinding bind(@NonNull View rootView) {
    // Holds the id currently being tried, so the throw below can name the first child that is
    // missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = c_2.p(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_auth_user;
      ImageView authBadge = (ImageView) c_2.p(rootView, id);
      if (authBadge == null) {
        break missingId;
      }

      id = R.id.iv_rank_order;
      ImageView rankIcon = (ImageView) c_2.p(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.iv_ranking_avatar;
      RoundedImageView avatar = (RoundedImageView) c_2.p(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname_school;
      TextView nicknameText = (TextView) c_2.p(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      TextView studyTimeText = (TextView) c_2.p(rootView, id);
      if (studyTimeText == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout because it becomes container; the divider goes
      // into row.
      return new RankingEntryBinding((ConstraintLayout) rootView, divider, authBadge, rankIcon,
          avatar, nicknameText, studyTimeText);
    }
    // Example: if the avatar lookup returns null, id stays R.id.iv_ranking_avatar, the two later
    // lookups never run, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
