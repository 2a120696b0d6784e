/*
 * Binds the layout fragment_subject_picker: an add button, a submit button, a RecyclerView and an
 * included toolbar bound as a UserFollowBinding. inflate always ends in bind, which looks up each
 * id under the root and builds the binding or throws on the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.UserFollowBinding;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_subject_picker: the views its screen reads, looked up by id.
 */
public final class FragmentSubjectPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAddSubject;

  /**
   * Holds the Button found by id btSubmitSubject.
   */
  @NonNull
  public final Button rootLayout;

  /**
   * Holds the RecyclerView found by id rvSubjects.
   */
  @NonNull
  public final RecyclerView secondButton;

  /**
   * The included toolbar, bound as a UserFollowBinding rather than a ToolbarBinding.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  public FragmentSubjectPickerBinding(@NonNull LinearLayout rootView, @NonNull Button btAddSubject, @NonNull Button rootLayout, @NonNull RecyclerView secondButton, @NonNull UserFollowBinding toolbar) {
    this.rootView = rootView;
    this.btAddSubject = btAddSubject;
    this.rootLayout = rootLayout;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentSubjectPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentSubjectPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root; attaching is then done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subject_picker, parent, false);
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
  public static FragmentSubjectPickerBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.btAddSubject;
      Button btAddSubject = ViewBindings.findChildViewById(rootView, id);
      if (btAddSubject == null) {
        break missingId;
      }

      id = R.id.btSubmitSubject;
      Button rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rvSubjects;
      RecyclerView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar root was found by id above; UserFollowBinding.bind then binds the views inside
      // that included layout.
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      return new FragmentSubjectPickerBinding((LinearLayout) rootView, btAddSubject, rootLayout, secondButton, toolbar);
    }
    // Reports the resource name of the first missing id in lookup order, for example
    // btSubmitSubject when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
