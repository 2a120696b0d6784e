/*
 * Holds the LinearLayout root, a rounded avatar and three TextViews of one layout in final fields
 * set once by the constructor, with getRoot returning the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

public final class RankingSummaryBinding implements a_2 {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final TextView timeText;

  /**
   * Assigns each argument as given; no view is looked up or checked, and the three TextViews are
   * told apart only by argument order.
   */
  public RankingSummaryBinding(@NonNull LinearLayout rootLayout,
      @NonNull RoundedImageView avatar, @NonNull TextView nameText,
      @NonNull TextView schoolText, @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.nameText = nameText;
    this.schoolText = schoolText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
