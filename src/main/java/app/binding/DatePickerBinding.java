/*
 * Holds direct references to the views of one layout: a LinearLayout root, two NumberPicker
 * wheels, a submit Button, two ImageViews, a ConstraintLayout panel and a title TextView, so
 * callers reach each child through a final field instead of looking it up again.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.shawnlin.numberpicker.NumberPicker;

import e2.a_2;

public final class DatePickerBinding implements a_2 {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each argument unchanged; nothing here finds or checks the views, so the caller must
   * supply the children of the matching layout.
   */
  public DatePickerBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView icon,
      @NonNull Button submitButton, @NonNull NumberPicker dayPicker, @NonNull ImageView banner,
      @NonNull ConstraintLayout panel, @NonNull NumberPicker minutePicker,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.submitButton = submitButton;
    this.dayPicker = dayPicker;
    this.banner = banner;
    this.panel = panel;
    this.minutePicker = minutePicker;
    this.titleText = titleText;
  }

  /**
   * Returns the LinearLayout passed first to the constructor; the field is final, so every call
   * returns the same view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
