/*
 * Keeps final references to a RelativeLayout root, a second RelativeLayout, one ImageView and six
 * TextViews from one layout, exposed as public fields, with getRoot returning the outer root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import e2.a_2;

public final class StatusCardBinding implements a_2 {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView badgeText;

  /**
   * Six TextViews and two RelativeLayouts share types, so argument order alone decides which view
   * lands in which field; nothing is checked.
   */
  public StatusCardBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull ImageView icon,
      @NonNull RelativeLayout footerLayout, @NonNull TextView statusText,
      @NonNull TextView countText, @NonNull TextView badgeText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.icon = icon;
    this.footerLayout = footerLayout;
    this.statusText = statusText;
    this.countText = countText;
    this.badgeText = badgeText;
  }

  /**
   * Returns rootLayout, never footerLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
