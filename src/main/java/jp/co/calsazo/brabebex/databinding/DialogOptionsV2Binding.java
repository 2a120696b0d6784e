/*
 * Wraps the dialog_options_v2 layout. inflate builds the tree and passes it to bind, which finds
 * btn_cancel, btnOption1 and btnOption2 in that order and stores them as cancelButton,
 * optionOneButton and optionTwoButton. The cancel view is typed as a TextView, not a Button, so
 * callers get only TextView members on it.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_options_v2: the views its screen reads, looked up by id.
 */
public final class DialogOptionsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Button optionOneButton;

  @NonNull
  public final Button optionTwoButton;

  /**
   * Takes views already found by bind. The field names differ from the layout ids, as the line
   * above describes.
   */
  public DialogOptionsV2Binding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull Button optionOneButton, @NonNull Button optionTwoButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.optionOneButton = optionOneButton;
    this.optionTwoButton = optionTwoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogOptionsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Returns the layout's root because inflate gets false. With attachToParent true the root is
   * added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static DialogOptionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_options_v2, parent, false);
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
  public static DialogOptionsV2Binding bind(@NonNull View rootView) {
    int id;
    // id records each lookup just before it happens, so the code after the block reports the first
    // missing view.
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnOption1;
      Button optionOneButton = ViewBindings.findChildViewById(rootView, id);
      if (optionOneButton == null) {
        break missingId;
      }

      id = R.id.btnOption2;
      Button optionTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoButton == null) {
        break missingId;
      }

      return new DialogOptionsV2Binding((LinearLayout) rootView, cancelButton, optionOneButton, optionTwoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree missing btnOption2 fails after the first two lookups succeed, and the
    // message names btnOption2's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
