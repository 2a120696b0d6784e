/*
 * Groups the views of a layout rooted in a ConstraintLayout: a search EditText, an icon, a
 * LinearLayout, a ListView, a ProgressBar, a RecyclerView and a title. Code can then reach them
 * through final fields instead of repeated lookups.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

public final class SearchListBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Only stores references; the constructor neither inflates nor searches, so the caller supplies
   * views already taken from the layout.
   */
  public SearchListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EditText searchInput, @NonNull ImageView icon, @NonNull LinearLayout container,
      @NonNull ListView list, @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.icon = icon;
    this.container = container;
    this.list = list;
    this.progress = progress;
    this.recycler = recycler;
    this.title = title;
  }

  /**
   * Returns the ConstraintLayout passed first, not the inner LinearLayout held in container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
