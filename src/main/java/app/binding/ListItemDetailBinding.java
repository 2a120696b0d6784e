/*
 * Holds the views of an item-detail screen under a ConstraintLayout root: two images, seven text
 * rows and info texts, a LinearLayout used as a get button, and a RecyclerView. Every reference
 * arrives through the constructor and is stored in a final field. getRoot returns the root so the
 * screen can be attached.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

public final class ListItemDetailBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final TextView rowTextFive;

  @NonNull
  public final TextView rowTextFour;

  @NonNull
  public final TextView rowTextOne;

  @NonNull
  public final ImageView imgApkRow;

  @NonNull
  public final TextView rowTextSix;

  @NonNull
  public final LinearLayout btnGet;

  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView txtTags;

  @NonNull
  public final TextView txtUpdate;

  @NonNull
  public final TextView rowTextSeven;

  /**
   * The 13 arguments follow field order, not the numbering in the row names (Five, Four, One, then
   * Six, then Seven last). Most are TextViews, so a misplaced argument compiles and only surfaces
   * as text landing in the wrong row.
   */
  public ListItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadImage, @NonNull TextView rowTextFive,
      @NonNull TextView rowTextFour, @NonNull TextView rowTextOne, @NonNull ImageView imgApkRow,
      @NonNull TextView rowTextSix, @NonNull LinearLayout btnGet,
      @NonNull RecyclerView recyclerViewItem, @NonNull TextView tvAppInfo,
      @NonNull TextView txtTags, @NonNull TextView txtUpdate, @NonNull TextView rowTextSeven) {
    this.rootView = rootView;
    this.downloadImage = downloadImage;
    this.rowTextFive = rowTextFive;
    this.rowTextFour = rowTextFour;
    this.rowTextOne = rowTextOne;
    this.imgApkRow = imgApkRow;
    this.rowTextSix = rowTextSix;
    this.btnGet = btnGet;
    this.recyclerViewItem = recyclerViewItem;
    this.tvAppInfo = tvAppInfo;
    this.txtTags = txtTags;
    this.txtUpdate = txtUpdate;
    this.rowTextSeven = rowTextSeven;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
