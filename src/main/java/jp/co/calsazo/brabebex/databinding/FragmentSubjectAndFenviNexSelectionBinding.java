/*
 * Turns the fragment_subject_and_teach_book_selection layout into typed fields: an included
 * selection section, a LinearLayout, a NestedScrollView, an included toolbar and a begin-learning
 * TextView. Every inflate overload reaches bind, which checks five ids in order. Included layouts
 * are wrapped in their own binding classes. The first missing id ends binding with an exception.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.TeachingMaterialsBinding;
import app.binding.UserFollowBinding;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_subject_and_teach_book_selection: the views its screen reads, looked up by id.
 */
public final class FragmentSubjectAndFenviNexSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TeachingMaterialsBinding layoutSubjectAndTextBookSelection;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final UserFollowBinding toolbar;

  /** The begin-learning button (tvBeginLearning) inside linearLayout. */
  @NonNull
  public final TextView submitButton;

  /**
   * Assigns the views and section bindings as given; bind is the only path here that checks them.
   */
  public FragmentSubjectAndFenviNexSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull TeachingMaterialsBinding layoutSubjectAndTextBookSelection, @NonNull LinearLayout linearLayout, @NonNull NestedScrollView scrollView, @NonNull UserFollowBinding toolbar, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.layoutSubjectAndTextBookSelection = layoutSubjectAndTextBookSelection;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectAndFenviNexSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentSubjectAndFenviNexSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentSubjectAndFenviNexSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout file's name differs from the class name, so a search for the layout under the
    // class's name will not find it.
    View root = inflater.inflate(R.layout.fragment_subject_and_teach_book_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentSubjectAndFenviNexSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup under way, so a break carries the first missing id to the error message.
    missingId: {
      id = R.id.layoutSubjectAndTextBookSelection;
      View layoutSubjectAndTextBookSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubjectAndTextBookSelectionView == null) {
        break missingId;
      }
      // This id names an included layout, so its root is wrapped in TeachingMaterialsBinding
      // instead of stored as a plain view.
      TeachingMaterialsBinding layoutSubjectAndTextBookSelection = TeachingMaterialsBinding.bind(layoutSubjectAndTextBookSelectionView);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      // The view with id tvBeginLearning is stored under the field submitButton; the error message
      // still uses the layout id, tvBeginLearning.
      id = R.id.tvBeginLearning;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only after all five ids are found; a root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new FragmentSubjectAndFenviNexSelectionBinding((ConstraintLayout) rootView, layoutSubjectAndTextBookSelection, linearLayout, scrollView, toolbar, submitButton);
    }
    // getResourceName gives the full package:type/entry name, e.g. one ending in
    // id/tvBeginLearning when the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
