/*
 * Binds an already inflated search-result screen. bind walks the root for an empty-state block,
 * two RecyclerViews and a bottom view, stopping at the first one that is absent. The empty-state
 * block is wrapped in its own HorizontalBookLineBinding, built from a hint text view found inside
 * it. On success, the root is cast to LinearLayout and the found views are stored.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;
import jp.co.benesse.brabebex.R;
import v.c_2;

public final class FilterSearchResultBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalBookLineBinding emptyLayoutBinding;

  @NonNull
  public final RecyclerView rcvFilterType;

  @NonNull
  public final RecyclerView rcvSearchResult;

  public FilterSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBookLineBinding emptyLayout, @NonNull RecyclerView rcvFilterType,
      @NonNull RecyclerView rcvSearchResult) {
    this.rootView = rootView;
    this.emptyLayoutBinding = emptyLayout;
    this.rcvFilterType = rcvFilterType;
    this.rcvSearchResult = rcvSearchResult;
  }

  @NonNull
  public static FilterSearchResultBinding bind(@NonNull View rootView) {
    int id = R.id.emptyLayout;
    // Each missing view breaks out of this labelled block to the single throw after it. id is
    // updated before each lookup, so the message names the view that failed.
    missing_block: {
      View emptyLayout = c_2.p(rootView, R.id.emptyLayout);
      HorizontalBookLineBinding emptyLayoutBinding;
      if (emptyLayout == null) {
        break missing_block;
      }
      TextView tvEmptySearchResultHint = (TextView) c_2.p(emptyLayout, R.id.tv_empty_search_result_hint);
      // A missing hint inside the empty block throws here, not at the shared throw. Its name is
      // resolved through the empty block's resources.
      if (tvEmptySearchResultHint == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(
            emptyLayout.getResources().getResourceName(R.id.tv_empty_search_result_hint)));
      }
      // The trailing 1 is passed through to the HorizontalBookLineBinding constructor as is.
      emptyLayoutBinding = new HorizontalBookLineBinding((LinearLayout) emptyLayout, tvEmptySearchResultHint, 1);

      id = R.id.rcvFilterType;
      RecyclerView rcvFilterType = (RecyclerView) c_2.p(rootView, R.id.rcvFilterType);
      if (rcvFilterType == null) {
        break missing_block;
      }

      id = R.id.rcvSearchResult;
      RecyclerView rcvSearchResult = (RecyclerView) c_2.p(rootView, R.id.rcvSearchResult);
      if (rcvSearchResult == null) {
        break missing_block;
      }

      id = R.id.viewBottom;
      // The bottom view is only checked for presence; the constructor below takes no such view, so
      // it is not kept after bind returns.
      View viewBottom = c_2.p(rootView, R.id.viewBottom);
      if (viewBottom == null) {
        break missing_block;
      }

      // The LinearLayout cast means a root of another class throws ClassCastException even when
      // every child view was found.
      return new FilterSearchResultBinding((LinearLayout) rootView, emptyLayoutBinding, rcvFilterType,
          rcvSearchResult);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
