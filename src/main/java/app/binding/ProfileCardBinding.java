/*
 * Keeps final references to a RelativeLayout root, one ImageView and five TextViews from one
 * layout, set once and exposed as public fields, with getRoot returning the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import e2.a_2;

public final class ProfileCardBinding implements a_2 {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView noteText;

  /**
   * Only assigns the arguments; because the five TextViews share one type, argument order alone
   * decides which view lands in which field.
   */
  public ProfileCardBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView unitText, @NonNull TextView noteText) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
