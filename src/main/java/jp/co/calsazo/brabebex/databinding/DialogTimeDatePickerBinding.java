/*
 * Wraps the dialog_time_date_picker layout. inflate builds the tree and passes its root to bind,
 * which finds btnCancel, btnSubmit and pickerDate in that order. Those views are kept with the
 * LinearLayout root in final fields. pickerDate is typed as the SingleDateAndTimePicker widget, so
 * the layout must declare that class under that id.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_time_date_picker: the views its screen reads, looked up by id.
 */
public final class DialogTimeDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final SingleDateAndTimePicker pickerDate;

  /**
   * Stores the views bind found. Nothing is checked here, so direct callers must pass the real
   * views themselves.
   */
  public DialogTimeDatePickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull SingleDateAndTimePicker pickerDate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.pickerDate = pickerDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogTimeDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Passing false keeps inflate's return value as the layout root. With attachToParent true,
   * parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static DialogTimeDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a LinearLayout.
   */
  @NonNull
  public static DialogTimeDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup so that a break carries the failing id to the error lines.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.pickerDate;
      SingleDateAndTimePicker pickerDate = ViewBindings.findChildViewById(rootView, id);
      if (pickerDate == null) {
        break missingId;
      }

      return new DialogTimeDatePickerBinding((LinearLayout) rootView, btnCancel, btnSubmit, pickerDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btnCancel and btnSubmit exist but pickerDate does not, id is R.id.pickerDate and
    // the exception message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
