/*
 * Binds an edit screen for a subject name and color. bind looks up a save button, a name field,
 * ten color radio buttons, two RadioGroup rows and a toolbar in a fixed order. It stops at the
 * first view that is absent. On success, the toolbar view is converted into a nested
 * UserFollowBinding and the root is cast to LinearLayout. Only the button, the field, the two
 * groups and the toolbar binding are kept; the constructor can also be called directly with views
 * resolved elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import e2.a_2;
import jp.co.benesse.brabebex.R;
import v.c_2;

public final class SubjectEditBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText inputSubjectName;

  @NonNull
  public final RadioGroup rdgColorRow1;

  @NonNull
  public final RadioGroup rdgColorRow2;

  @NonNull
  public final UserFollowBinding toolbar;

  public SubjectEditBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull EditText inputSubjectName, @NonNull RadioGroup rdgColorRow1,
      @NonNull RadioGroup rdgColorRow2, @NonNull UserFollowBinding toolbar) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.inputSubjectName = inputSubjectName;
    this.rdgColorRow1 = rdgColorRow1;
    this.rdgColorRow2 = rdgColorRow2;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SubjectEditBinding bind(@NonNull View rootView) {
    int id = R.id.btSave;
    // Every null lookup breaks to the single throw after this block. Because id is set just before
    // each lookup, the message names the first missing view. For example, if only radio_color_4 is
    // missing, the first six lookups pass, id is then R.id.radio_color_4, and that name appears in
    // the exception.
    missing_block: {
      Button btSave = (Button) c_2.p(rootView, R.id.btSave);
      if (btSave == null) {
        break missing_block;
      }

      id = R.id.inputSubjectName;
      EditText inputSubjectName = (EditText) c_2.p(rootView, R.id.inputSubjectName);
      if (inputSubjectName == null) {
        break missing_block;
      }

      // The ten radio buttons are checked in the order 1, 10, then 2 through 9. All of them must
      // exist for bind to succeed, yet none is passed to the constructor.
      id = R.id.radio_color_1;
      RadioButton radioColor1 = (RadioButton) c_2.p(rootView, R.id.radio_color_1);
      if (radioColor1 == null) {
        break missing_block;
      }

      id = R.id.radio_color_10;
      RadioButton radioColor10 = (RadioButton) c_2.p(rootView, R.id.radio_color_10);
      if (radioColor10 == null) {
        break missing_block;
      }

      id = R.id.radio_color_2;
      RadioButton radioColor2 = (RadioButton) c_2.p(rootView, R.id.radio_color_2);
      if (radioColor2 == null) {
        break missing_block;
      }

      id = R.id.radio_color_3;
      RadioButton radioColor3 = (RadioButton) c_2.p(rootView, R.id.radio_color_3);
      if (radioColor3 == null) {
        break missing_block;
      }

      id = R.id.radio_color_4;
      RadioButton radioColor4 = (RadioButton) c_2.p(rootView, R.id.radio_color_4);
      if (radioColor4 == null) {
        break missing_block;
      }

      id = R.id.radio_color_5;
      RadioButton radioColor5 = (RadioButton) c_2.p(rootView, R.id.radio_color_5);
      if (radioColor5 == null) {
        break missing_block;
      }

      id = R.id.radio_color_6;
      RadioButton radioColor6 = (RadioButton) c_2.p(rootView, R.id.radio_color_6);
      if (radioColor6 == null) {
        break missing_block;
      }

      id = R.id.radio_color_7;
      RadioButton radioColor7 = (RadioButton) c_2.p(rootView, R.id.radio_color_7);
      if (radioColor7 == null) {
        break missing_block;
      }

      id = R.id.radio_color_8;
      RadioButton radioColor8 = (RadioButton) c_2.p(rootView, R.id.radio_color_8);
      if (radioColor8 == null) {
        break missing_block;
      }

      id = R.id.radio_color_9;
      RadioButton radioColor9 = (RadioButton) c_2.p(rootView, R.id.radio_color_9);
      if (radioColor9 == null) {
        break missing_block;
      }

      id = R.id.rdg_color_row1;
      RadioGroup rdgColorRow1 = (RadioGroup) c_2.p(rootView, R.id.rdg_color_row1);
      if (rdgColorRow1 == null) {
        break missing_block;
      }

      id = R.id.rdg_color_row2;
      RadioGroup rdgColorRow2 = (RadioGroup) c_2.p(rootView, R.id.rdg_color_row2);
      if (rdgColorRow2 == null) {
        break missing_block;
      }

      id = R.id.toolbar;
      View toolbar = c_2.p(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missing_block;
      }
      // The binding stores the result of UserFollowBinding.bind, not the raw toolbar view.
      // Anything that bind throws propagates out of this method unchanged.
      UserFollowBinding toolbarBinding = UserFollowBinding.bind(toolbar);

      // The LinearLayout cast runs only after every lookup succeeds. A root of another class
      // therefore throws ClassCastException, not the NullPointerException below.
      return new SubjectEditBinding((LinearLayout) rootView, btSave, inputSubjectName, rdgColorRow1,
          rdgColorRow2, toolbarBinding);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
