/*
 * Wraps the dialog_list_item_picker layout. An inflate overload builds the view tree and passes
 * its root to bind, which finds the cancel button, the complete button and the number picker by
 * id. Those three views and the root end up in final fields. Binding stops at the first view the
 * tree lacks, so a finished binding always holds all three.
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
import com.shawnlin.numberpicker.NumberPicker;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_list_item_picker: the views its screen reads, looked up by id.
 */
public final class DialogListItemPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final NumberPicker numberPicker;

  /**
   * Stores the views exactly as given; bind is the path that first checks each one exists and then
   * calls this.
   */
  public DialogListItemPickerBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull Button completeButton, @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.completeButton = completeButton;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is attached to nothing.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogListItemPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * LayoutInflater.inflate gets false so that it returns the layout's own root, which bind needs,
   * rather than the parent. A true attachToParent then adds the root by hand, and that needs a
   * non-null parent or addView throws.
   */
  @NonNull
  public static DialogListItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_item_picker, parent, false);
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
  public static DialogListItemPickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a break from any check reaches the error
    // lines with the id that failed. A full match returns from inside the block and never gets
    // there.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.completeButton;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      return new DialogListItemPickerBinding((LinearLayout) rootView, cancelButton, completeButton, numberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: the tree has cancelButton but no completeButton, so id is R.id.completeButton and
    // the message ends with that id's full resource name, in package:id/completeButton form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
