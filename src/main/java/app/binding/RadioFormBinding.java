/*
 * Collects the views of a message form under a ConstraintLayout root: two buttons, a message
 * field, four radio buttons, two RadioGroup rows, an error list, a scroll container, a nested
 * toolbar binding and three text views. Every reference is handed to the constructor and kept in a
 * final field. getRoot returns the root so the form can be attached.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

public final class RadioFormBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnFirst;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final EditText editTextMessage;

  /**
   * Four individual radio buttons are stored alongside the two RadioGroup rows. A RadioGroup keeps
   * only one of its own children checked, so choices in the two rows are not kept exclusive of
   * each other by the platform or by this class.
   */
  @NonNull
  public final RadioButton radioColor1;

  @NonNull
  public final RadioButton radioColor10;

  @NonNull
  public final RadioButton radioColor2;

  @NonNull
  public final RadioButton radioColor3;

  @NonNull
  public final RadioGroup rdgColorRow1;

  @NonNull
  public final RadioGroup rdgColorRow2;

  @NonNull
  public final RecyclerView rvErrorList;

  @NonNull
  public final ScrollView scrollJoinUs;

  @NonNull
  public final UserFollowBinding toolbarLayout;

  @NonNull
  public final TextView tvInquiryFirst;

  @NonNull
  public final TextView tvInquirySecond;

  @NonNull
  public final TextView tvToastMessage;

  /**
   * 16 arguments in field order. The RadioButton, RadioGroup and TextView runs share types, so any
   * swap inside a run compiles and misbinds the view.
   */
  public RadioFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFirst,
      @NonNull Button btnSecond, @NonNull EditText editTextMessage,
      @NonNull RadioButton radioColor1, @NonNull RadioButton radioColor10,
      @NonNull RadioButton radioColor2, @NonNull RadioButton radioColor3,
      @NonNull RadioGroup rdgColorRow1, @NonNull RadioGroup rdgColorRow2,
      @NonNull RecyclerView rvErrorList, @NonNull ScrollView scrollJoinUs,
      @NonNull UserFollowBinding toolbarLayout, @NonNull TextView tvInquiryFirst,
      @NonNull TextView tvInquirySecond, @NonNull TextView tvToastMessage) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.editTextMessage = editTextMessage;
    this.radioColor1 = radioColor1;
    this.radioColor10 = radioColor10;
    this.radioColor2 = radioColor2;
    this.radioColor3 = radioColor3;
    this.rdgColorRow1 = rdgColorRow1;
    this.rdgColorRow2 = rdgColorRow2;
    this.rvErrorList = rvErrorList;
    this.scrollJoinUs = scrollJoinUs;
    this.toolbarLayout = toolbarLayout;
    this.tvInquiryFirst = tvInquiryFirst;
    this.tvInquirySecond = tvInquirySecond;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
