/*
 * Binds the breaking study match layout: a resume control and three text views for match time,
 * subject name and subject time. inflate creates the tree and hands its root to bind. bind checks
 * eight ids in order and stops at the first missing one with a NullPointerException naming it.
 * Four of those views (a card, a background, a subject row and a total-time label) must exist for
 * bind to succeed but are not stored. On success the root is cast to RelativeLayout and passed to
 * the constructor with the four kept views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_breaking_study_match: the views its screen reads, looked up by id.
 */
public final class FragmentBreakingStudyMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView; bind looks it up under id btnResumeStudy.
   */
  @NonNull
  public final TextView btnResumeStudy;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvSubjectTime;

  /**
   * The argument order matches the field order, and bind passes the four kept views in that order.
   */
  public FragmentBreakingStudyMatchBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnResumeStudy, @NonNull TextView tvMatchTime, @NonNull TextView tvSubjectName, @NonNull TextView tvSubjectTime) {
    this.rootView = rootView;
    this.btnResumeStudy = btnResumeStudy;
    this.tvMatchTime = tvMatchTime;
    this.tvSubjectName = tvSubjectName;
    this.tvSubjectTime = tvSubjectTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreakingStudyMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentBreakingStudyMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentBreakingStudyMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here, and an explicit addView follows when requested. That call requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_breaking_study_match, parent, false);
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
  public static FragmentBreakingStudyMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is first in the lookup order, so if every view is missing the message names
      // btnResumeStudy.
      id = R.id.btnResumeStudy;
      TextView btnResumeStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnResumeStudy == null) {
        break missingId;
      }

      // cardView, layout_Background, linear_Subject and textView_LabelTotalTime are checked only
      // for presence; none of them reaches the constructor.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_Background;
      // Typed as plain View, so any view class under layout_Background passes. The other lookups
      // restrict the class through their variable types.
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.linear_Subject;
      LinearLayout linearSubject = ViewBindings.findChildViewById(rootView, id);
      if (linearSubject == null) {
        break missingId;
      }

      id = R.id.textView_LabelTotalTime;
      TextView textViewLabelTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelTotalTime == null) {
        break missingId;
      }

      id = R.id.tvMatchTime;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvSubjectTime;
      TextView tvSubjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast makes a root of another class fail
      // with ClassCastException.
      return new FragmentBreakingStudyMatchBinding((RelativeLayout) rootView, btnResumeStudy, tvMatchTime, tvSubjectName, tvSubjectTime);
    }
    // getResourceName expands the saved id into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
