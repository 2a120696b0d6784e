package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

/**
 * Holds an error-message screen under a ConstraintLayout root: two inner ConstraintLayout
 * sections, a RecyclerView for the error list and four text views for name, date, title and error.
 * The constructor stores each given reference, and getRoot returns the root.
 */
public final class TextListBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRequestErrorMessage;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rvErrorList;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRequestDate;

  @NonNull
  public final TextView tvTitleNameErrorMessage;

  /**
   * The three ConstraintLayout parameters come first and share a type with the root. Passing the
   * root in place of an inner section compiles, but makes getRoot and that field point at the same
   * view.
   */
  public TextListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRequestErrorMessage,
      @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView rvErrorList,
      @NonNull TextView tvError, @NonNull TextView tvName, @NonNull TextView tvRequestDate,
      @NonNull TextView tvTitleNameErrorMessage) {
    this.rootView = rootView;
    this.layoutRequestErrorMessage = layoutRequestErrorMessage;
    this.layoutTitle = layoutTitle;
    this.rvErrorList = rvErrorList;
    this.tvError = tvError;
    this.tvName = tvName;
    this.tvRequestDate = tvRequestDate;
    this.tvTitleNameErrorMessage = tvTitleNameErrorMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
