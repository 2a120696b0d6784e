package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.benesse.brabebex.R;

/**
 * One book row of the home lists. Variant 0 wraps item_app_listing (the ranking row) and variant 1
 * item_book_ranking_by_school; both layouts hold the same views. The holders read the add button
 * also as moreButton and the cover also as thumbnail.
 */
public final class ItemBookListingBinding implements ViewBinding {
  /** 0 for item_app_listing, 1 for item_book_ranking_by_school. */
  public final int variant;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final RoundedImageView imgBookCover;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView titleText;

  public ItemBookListingBinding(@NonNull RelativeLayout root, @NonNull TextView addButton,
      @NonNull RoundedImageView imgBookCover, @NonNull TextView rankText,
      @NonNull TextView titleText, int variant) {
    this.variant = variant;
    this.root = root;
    this.addButton = addButton;
    this.imgBookCover = imgBookCover;
    this.rankText = rankText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates item_book_ranking_by_school when variant is 1, otherwise item_app_listing, without
   * attaching it to parent.
   */
  @NonNull
  public static ItemBookListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, int variant) {
    View root = inflater.inflate(variant == 1 ? R.layout.item_book_ranking_by_school
        : R.layout.item_app_listing, parent, false);
    return bind(root, variant);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a RelativeLayout.
   */
  @NonNull
  public static ItemBookListingBinding bind(@NonNull View rootView, int variant) {
    int id;
    missingId: {
      id = R.id.btnAddFenviNex;
      TextView btnAddFenviNex = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFenviNex == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgBookCover;
      RoundedImageView imgBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imgBookCover == null) {
        break missingId;
      }

      id = R.id.tvBookRank;
      TextView tvBookRank = ViewBindings.findChildViewById(rootView, id);
      if (tvBookRank == null) {
        break missingId;
      }

      id = R.id.tvBookTitle;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      return new ItemBookListingBinding((RelativeLayout) rootView, btnAddFenviNex, imgBookCover,
          tvBookRank, tvBookTitle, variant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
