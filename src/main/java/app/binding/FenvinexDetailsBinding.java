/*
 * Inflates or wraps the details layout and exposes its views as fields: the cover image, ranking
 * and title texts, three buttons, a subject layout, the notice and subject texts, and a nested
 * toolbar binding. Every inflate overload ends in the three-argument one, which inflates
 * unattached, attaches if asked and calls bind. bind walks fourteen ids in a fixed order and
 * builds the nested toolbar binding along the way. It constructs the holder only when every lookup
 * has passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_details_fenvinex: the views its screen reads, looked up by id.
 */
public final class FenvinexDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bookCover;

  @NonNull
  public final TextView bookRankingInfo;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button appButton;

  @NonNull
  public final Button appLabel;

  @NonNull
  public final ConstraintLayout subjectLayout;

  /**
   * Binding for the included toolbar view. It is built by UserFollowBinding.bind from the view
   * with id toolbar, not kept as a plain view.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  @NonNull
  public final TextView tvAppConnectNotice;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView timeText;

  /**
   * Takes twelve references and stores them without checks; bind is the only code here that
   * guarantees they are non-null.
   */
  public FenvinexDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView bookCover, @NonNull TextView bookRankingInfo, @NonNull TextView bookTitle, @NonNull Button addButton, @NonNull Button appButton, @NonNull Button appLabel, @NonNull ConstraintLayout subjectLayout, @NonNull UserFollowBinding toolbar, @NonNull TextView tvAppConnectNotice, @NonNull TextView categoryText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookRankingInfo = bookRankingInfo;
    this.bookTitle = bookTitle;
    this.addButton = addButton;
    this.appButton = appButton;
    this.appLabel = appLabel;
    this.subjectLayout = subjectLayout;
    this.toolbar = toolbar;
    this.tvAppConnectNotice = tvAppConnectNotice;
    this.categoryText = categoryText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenvinexDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FenvinexDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FenvinexDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. When attachToParent is true, the
    // root is added next, before bind, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_details_fenvinex, parent, false);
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
  public static FenvinexDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookCover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.bookRankingInfo;
      TextView bookRankingInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookRankingInfo == null) {
        break missingId;
      }

      id = R.id.bookTitle;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // addButton, appButton and appLabel take the views with ids btnAddFenviNex, btnMoreActions
      // and btnShareBook; the field names do not follow the ids.
      id = R.id.btnAddFenviNex;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.btnMoreActions;
      Button appButton = ViewBindings.findChildViewById(rootView, id);
      if (appButton == null) {
        break missingId;
      }

      id = R.id.btnShareBook;
      Button appLabel = ViewBindings.findChildViewById(rootView, id);
      if (appLabel == null) {
        break missingId;
      }

      // divider, label_1 and label_2 must all exist for binding to succeed, but none of them is
      // kept in a field.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      ConstraintLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // This runs before the remaining lookups. Anything UserFollowBinding.bind throws leaves this
      // method at once, so tvAppConnectNotice, txtSubject and txtSubjectTime are never checked.
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      id = R.id.tvAppConnectNotice;
      TextView tvAppConnectNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAppConnectNotice == null) {
        break missingId;
      }

      // categoryText takes the view with id txtSubject, and timeText next takes txtSubjectTime.
      id = R.id.txtSubject;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.txtSubjectTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all fourteen lookups. A root of another type
      // with every child present therefore throws ClassCastException, not the missing-id error.
      return new FenvinexDetailsBinding((ConstraintLayout) rootView, bookCover, bookRankingInfo, bookTitle, addButton, appButton, appLabel, subjectLayout, toolbar, tvAppConnectNotice, categoryText, timeText);
    }
    // When several views are missing, only the first in lookup order is named. If bookTitle and
    // divider are both absent, the message names bookTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
