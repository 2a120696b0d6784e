/*
 * Holds final references to a RelativeLayout header with title and subtitle texts, plus an int
 * layoutType supplied by the caller. getRoot switches on layoutType, but its only branch is
 * default, so it returns the stored root for any value.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import e2.a_2;

public final class RoomHeaderBinding implements a_2 {
  // Tells which of the layouts sharing this binding it was built for.
  public final int layoutType;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public RoomHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (layoutType) {
      default:
        return rootView;
    }
  }

}
