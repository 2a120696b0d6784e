/*
 * Wraps the dialog__waiting_clock layout. inflate builds the tree and passes its root to bind,
 * which checks seven ids in order and throws at the first absent one. Six of the found views are
 * kept: a minimize image and five text views. textView_ReadyTittle must be present for binding to
 * succeed, but it is not stored. getRoot returns the RelativeLayout root.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog__waiting_clock: the views its screen reads, looked up by id.
 */
public final class DialogWaitingClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewMinimize;

  @NonNull
  public final TextView textViewBegin;

  @NonNull
  public final TextView textViewChangeSubject;

  @NonNull
  public final TextView textViewExit;

  @NonNull
  public final TextView textViewSubjectName;

  @NonNull
  public final TextView textViewTimeClock;

  /**
   * Parameters match bind's final call one for one. textView_ReadyTittle is not among them.
   */
  public DialogWaitingClockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewMinimize, @NonNull TextView textViewBegin, @NonNull TextView textViewChangeSubject, @NonNull TextView textViewExit, @NonNull TextView textViewSubjectName, @NonNull TextView textViewTimeClock) {
    this.rootView = rootView;
    this.imageViewMinimize = imageViewMinimize;
    this.textViewBegin = textViewBegin;
    this.textViewChangeSubject = textViewChangeSubject;
    this.textViewExit = textViewExit;
    this.textViewSubjectName = textViewSubjectName;
    this.textViewTimeClock = textViewTimeClock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingClockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogWaitingClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * inflate gets false so it returns the layout root. Attaching is done afterwards by addView and
   * only when attachToParent is true, which makes a null parent fail there.
   */
  @NonNull
  public static DialogWaitingClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog__waiting_clock, parent, false);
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
  public static DialogWaitingClockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id always names the latest one. A miss breaks out with
    // that id, so later views are never searched.
    missingId: {
      id = R.id.imageView_Minimize;
      ImageView imageViewMinimize = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMinimize == null) {
        break missingId;
      }

      id = R.id.textView_Begin;
      TextView textViewBegin = ViewBindings.findChildViewById(rootView, id);
      if (textViewBegin == null) {
        break missingId;
      }

      id = R.id.textView_ChangeSubject;
      TextView textViewChangeSubject = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeSubject == null) {
        break missingId;
      }

      id = R.id.textView_Exit;
      TextView textViewExit = ViewBindings.findChildViewById(rootView, id);
      if (textViewExit == null) {
        break missingId;
      }

      // Required only for presence. Its view is not passed to the constructor, so a tree without
      // it fails even though no field reads it.
      id = R.id.textView_ReadyTittle;
      TextView textViewReadyTittle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadyTittle == null) {
        break missingId;
      }

      id = R.id.textView_SubjectName;
      TextView textViewSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubjectName == null) {
        break missingId;
      }

      id = R.id.textView_TimeClock;
      TextView textViewTimeClock = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeClock == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is then cast to RelativeLayout.
      return new DialogWaitingClockBinding((RelativeLayout) rootView, imageViewMinimize, textViewBegin, textViewChangeSubject, textViewExit, textViewSubjectName, textViewTimeClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with imageView_Minimize and textView_Begin found but textView_ChangeSubject absent,
    // the message ends with textView_ChangeSubject's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
