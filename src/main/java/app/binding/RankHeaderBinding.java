/*
 * Holds the root ConstraintLayout, a divider, a rounded avatar, a badge image and a name TextView
 * of one layout, plus a caller-supplied variant number that does not change what getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

public final class RankHeaderBinding implements a_2 {
  // Identifies which layout this binding wraps.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView rankBadge;

  @NonNull
  public final TextView nameText;

  /**
   * variant is stored as given and no member of this class reads it; getRoot always returns
   * rootLayout.
   */
  public RankHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
      @NonNull RoundedImageView avatar, @NonNull ImageView rankBadge, @NonNull TextView nameText,
      int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.avatar = avatar;
    this.rankBadge = rankBadge;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
