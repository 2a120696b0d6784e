/*
 * Groups the views of a layout rooted in a ConstraintLayout (a confirm Button, a message TextView,
 * three RadioButtons, a RecyclerView and a CheckBox) into final fields that are set once in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

public final class OptionsDialogBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * Arguments map one to one onto fields in declaration order; nothing is validated, and swapping
   * two RadioButtons compiles but binds the wrong option.
   */
  public OptionsDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button confirmButton,
      @NonNull TextView messageText, @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo, @NonNull RadioButton optionThree,
      @NonNull RecyclerView list, @NonNull CheckBox agreeCheckBox) {
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.list = list;
    this.agreeCheckBox = agreeCheckBox;
  }

  /**
   * The root is fixed at construction, so repeated calls return the same ConstraintLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
