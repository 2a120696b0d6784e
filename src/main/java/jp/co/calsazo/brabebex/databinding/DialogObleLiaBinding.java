/*
 * Wraps the dialog__casting_clock layout. inflate builds the tree from that layout and hands the
 * root to bind, which looks up nine views by id in a fixed order and throws at the first one
 * missing. Seven of the found views are kept in final fields, and the root is kept twice, as
 * rootView for getRoot and as layoutRoot. layout_timer and linear_TimeCount must be present for
 * binding to succeed, but neither is stored.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog__casting_clock: the views its screen reads, looked up by id.
 */
public final class DialogObleLiaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonBreak;

  @NonNull
  public final TextView buttonChooseSubject;

  @NonNull
  public final TextView buttonExit;

  @NonNull
  public final ImageView imageViewMinimize;

  /**
   * Always the same object as rootView, because bind passes the cast root for both. No separate
   * lookup fills this field.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView textViewStudyTime;

  @NonNull
  public final TextView textViewSubjectName;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Parameters follow bind's argument order. Only layoutRoot repeats another argument; each of the
   * rest comes from its own id lookup.
   */
  public DialogObleLiaBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonBreak, @NonNull TextView buttonChooseSubject, @NonNull TextView buttonExit, @NonNull ImageView imageViewMinimize, @NonNull RelativeLayout layoutRoot, @NonNull TextView textViewStudyTime, @NonNull TextView textViewSubjectName, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.buttonBreak = buttonBreak;
    this.buttonChooseSubject = buttonChooseSubject;
    this.buttonExit = buttonExit;
    this.imageViewMinimize = imageViewMinimize;
    this.layoutRoot = layoutRoot;
    this.textViewStudyTime = textViewStudyTime;
    this.textViewSubjectName = textViewSubjectName;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObleLiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogObleLiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * attachToRoot is always false, so inflate returns the layout's root and not the parent.
   * Attaching happens afterwards, only when attachToParent is true, and then parent must not be
   * null.
   */
  @NonNull
  public static DialogObleLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog__casting_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a RelativeLayout.
   */
  @NonNull
  public static DialogObleLiaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so the lines after the block can name whichever
    // view was absent. Lookups run in the order listed, and later ones are skipped after a miss.
    missingId: {
      id = R.id.button_break;
      TextView buttonBreak = ViewBindings.findChildViewById(rootView, id);
      if (buttonBreak == null) {
        break missingId;
      }

      id = R.id.button_ChooseSubject;
      TextView buttonChooseSubject = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseSubject == null) {
        break missingId;
      }

      id = R.id.button_Exit;
      TextView buttonExit = ViewBindings.findChildViewById(rootView, id);
      if (buttonExit == null) {
        break missingId;
      }

      id = R.id.imageView_Minimize;
      ImageView imageViewMinimize = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMinimize == null) {
        break missingId;
      }

      // Checked only for presence. The found view is never passed to the constructor.
      id = R.id.layout_timer;
      RelativeLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      // Also required and dropped: a tree without linear_TimeCount fails here even though no field
      // reads it.
      id = R.id.linear_TimeCount;
      LinearLayout linearTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (linearTimeCount == null) {
        break missingId;
      }

      id = R.id.textView_StudyTime;
      TextView textViewStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewStudyTime == null) {
        break missingId;
      }

      id = R.id.textView_SubjectName;
      TextView textViewSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubjectName == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast root fills both the rootView and layoutRoot parameters.
      return new DialogObleLiaBinding((RelativeLayout) rootView, buttonBreak, buttonChooseSubject, buttonExit, imageViewMinimize, (RelativeLayout) rootView, textViewStudyTime, textViewSubjectName, tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with button_break and button_ChooseSubject found but button_Exit absent, id is
    // R.id.button_Exit and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
