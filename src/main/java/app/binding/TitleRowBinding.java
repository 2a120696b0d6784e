/*
 * Holds a RelativeLayout row, its title text and a layoutType supplied by the caller. getRoot
 * switches on that value, but with only a default branch it returns the stored row for any
 * layoutType.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import e2.a_2;

public final class TitleRowBinding implements a_2 {
  // Tells which of the layouts sharing this binding it was built for.
  public final int layoutType;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  public TitleRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.titleText = titleText;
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
