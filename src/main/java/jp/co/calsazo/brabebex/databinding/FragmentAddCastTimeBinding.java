/*
 * Wraps an inflated fragment_add_cast_time layout so a screen reaches its views through typed
 * fields instead of repeated id lookups. Both shorter inflate overloads pass through to the
 * three-argument inflate, which inflates the layout detached, optionally adds it to the parent,
 * and hands the root to bind. bind resolves each id under the root in a fixed order and passes the
 * results to the constructor, so every public field is set once and is final.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.UserFollowBinding;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_add_cast_time: the views its screen reads, looked up by id.
 */
public final class FragmentAddCastTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RecyclerView rvTeachbooks;

  @NonNull
  public final UserFollowBinding userBinding;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvSubject;

  public FragmentAddCastTimeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit, @NonNull RecyclerView rvTeachbooks, @NonNull UserFollowBinding userBinding, @NonNull TextView tvStudyTime, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.saveButton = btnSubmit;
    this.rvTeachbooks = rvTeachbooks;
    this.userBinding = userBinding;
    this.timeText = tvStudyTime;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCastTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build LayoutParams, so the root's
    // layout_ attributes take effect only once a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentAddCastTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentAddCastTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; with true it would
    // return parent, and bind would search from the wrong view. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_add_cast_time, parent, false);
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
  public static FragmentAddCastTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that id, so the
    // code below names exactly the first missing view.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rvTeachbooks;
      RecyclerView rvTeachbooks = ViewBindings.findChildViewById(rootView, id);
      if (rvTeachbooks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View userBindingView = ViewBindings.findChildViewById(rootView, id);
      if (userBindingView == null) {
        break missingId;
      }
      UserFollowBinding userBinding = UserFollowBinding.bind(userBindingView);

      id = R.id.tvStudyTime;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new FragmentAddCastTimeBinding((RelativeLayout) rootView, btnSubmit, rvTeachbooks, userBinding, tvStudyTime, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
