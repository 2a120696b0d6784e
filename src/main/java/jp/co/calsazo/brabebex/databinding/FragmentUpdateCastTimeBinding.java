/*
 * Binds the layout for updating a cast time. inflate builds it and passes the root to bind, which
 * looks up nine required children by id, binds the toolbar's own sub-layout, and stores them all
 * in public final fields. The book cover, book title and empty-book text, the date, subject and
 * time texts, and the submit button are then reached through those fields. getRoot returns the
 * LinearLayout root.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.UserFollowBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_update_cast_time: the views its screen reads, looked up by id.
 */
public final class FragmentUpdateCastTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id btnSubmit; the constructor takes it as btnSubmit and stores it under
   * this name.
   */
  @NonNull
  public final Button saveButton;

  /**
   * The lookup's generic result is cast to RoundedImageView, so a view of another class at
   * imgBookCover fails with a ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final RoundedImageView imgBookCover;

  @NonNull
  public final LinearLayout layoutBook;

  /**
   * Not a view but a binding made from the toolbar view by UserFollowBinding.bind, so the
   * toolbar's own layout is bound while this binding is built.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmptyBook;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTime;

  public FragmentUpdateCastTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull RoundedImageView imgBookCover, @NonNull LinearLayout layoutBook, @NonNull UserFollowBinding toolbar, @NonNull TextView tvBookTitle, @NonNull TextView tvDate, @NonNull TextView tvEmptyBook, @NonNull TextView tvSubject, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.saveButton = btnSubmit;
    this.imgBookCover = imgBookCover;
    this.layoutBook = layoutBook;
    this.toolbar = toolbar;
    this.tvBookTitle = tvBookTitle;
    this.tvDate = tvDate;
    this.tvEmptyBook = tvEmptyBook;
    this.tvSubject = tvSubject;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateCastTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentUpdateCastTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentUpdateCastTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching afterwards keeps root the
    // inflated LinearLayout rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_update_cast_time, parent, false);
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
  public static FragmentUpdateCastTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing id. id always names the view last
    // searched for.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgBookCover;
      RoundedImageView imgBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imgBookCover == null) {
        break missingId;
      }

      id = R.id.layoutBook;
      LinearLayout layoutBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutBook == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs before tvBookTitle is looked up, so any failure inside this bind comes before any
      // later id is checked.
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      id = R.id.tvBookTitle;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmptyBook;
      TextView tvEmptyBook = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBook == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentUpdateCastTimeBinding((LinearLayout) rootView, btnSubmit, imgBookCover, layoutBook, toolbar, tvBookTitle, tvDate, tvEmptyBook, tvSubject, tvTime);
    }
    // For example, if tvDate is absent, the block breaks with id equal to R.id.tvDate. The message
    // is the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
