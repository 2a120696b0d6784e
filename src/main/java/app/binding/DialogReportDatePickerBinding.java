/*
 * Inflates or wraps the report date picker dialog and exposes its two buttons, its DatePicker and
 * its NumberPicker as typed fields. All inflate overloads reach the three-argument one, which
 * inflates unattached, adds the root to parent if asked and then calls bind. bind walks the ids in
 * a fixed order and builds the holder only when all five children are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.shawnlin.numberpicker.NumberPicker;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_report_date_picker: the views its screen reads, looked up by id.
 */
public final class DialogReportDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final NumberPicker numberPicker;

  public DialogReportDatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull DatePicker datePicker, @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.datePicker = datePicker;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogReportDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogReportDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a ConstraintLayout.
   */
  @NonNull
  public static DialogReportDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // firstButton is filled from the view with id btnCancel, and secondButton, next, from
      // btnSubmit; the field names do not follow the ids.
      id = R.id.btnCancel;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // numberPicker is filled from the view with id single_date_picker.
      id = R.id.single_date_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // The title text must be present for binding to succeed but is not stored in any field.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogReportDatePickerBinding((ConstraintLayout) rootView, firstButton, secondButton, datePicker, numberPicker);
    }
    // Lookups run in a fixed order, so when several ids are missing only the first is reported.
    // With both btnCancel and date_picker absent, the message names btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
