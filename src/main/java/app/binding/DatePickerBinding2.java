/*
 * Groups the views of a picker screen under a ConstraintLayout root: two buttons, a platform
 * DatePicker and a NumberPicker from the shawnlin library. The constructor only stores the given
 * references, so the caller must supply each non-null view, and getRoot hands back the root
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.shawnlin.numberpicker.NumberPicker;

import e2.a_2;

public final class DatePickerBinding2 implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnFirst;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final NumberPicker numberPicker;

  public DatePickerBinding2(@NonNull ConstraintLayout rootView, @NonNull Button btnFirst,
      @NonNull Button btnSecond, @NonNull DatePicker datePicker,
      @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.datePicker = datePicker;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
