/*
 * Binds the layout fragment__study_alone with a RelativeLayout root: a content LinearLayout and
 * seven TextViews, among them footer, label, value and the change-subject, exit and relax texts.
 * Every view bind looks up is also stored, so the constructor's parameters match the lookup order
 * one to one. inflate always goes through bind, which throws on the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment__study_alone: the views its screen reads, looked up by id.
 */
public final class FragmentStudyAloneBinding implements ViewBinding {
  /**
   * The RelativeLayout root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView textViewChangeSubject;

  @NonNull
  public final TextView textViewExit;

  @NonNull
  public final TextView textViewRelax;

  @NonNull
  public final TextView valueText;

  /**
   * Takes the eight views in the same order bind finds them and stores them unchecked.
   */
  public FragmentStudyAloneBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView footerText, @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView textViewChangeSubject, @NonNull TextView textViewExit, @NonNull TextView textViewRelax, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.textViewChangeSubject = textViewChangeSubject;
    this.textViewExit = textViewExit;
    this.textViewRelax = textViewRelax;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyAloneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentStudyAloneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentStudyAloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root rather than the parent;
    // attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment__study_alone, parent, false);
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
  public static FragmentStudyAloneBinding bind(@NonNull View rootView) {
    // id keeps the last id tried so that a break can report which view was missing.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // Ids with underscores, textView_ChangeSubject, textView_Exit and textView_Relax, map to
      // fields without them.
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

      id = R.id.textView_Relax;
      TextView textViewRelax = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelax == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires a RelativeLayout root.
      return new FragmentStudyAloneBinding((RelativeLayout) rootView, contentLayout, footerText, labelOne, labelThree, textViewChangeSubject, textViewExit, textViewRelax, valueText);
    }
    // Names the first missing id; for a layout lacking labelThree and valueText, only labelThree
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
