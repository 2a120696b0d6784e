/*
 * Holds direct references to the views of one card item: a FrameLayout root, two text views and a
 * rounded image. Nothing is looked up here; the caller passes in every view already resolved, and
 * getRoot returns the root so it can be attached.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

public final class CardItemBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView appExists;

  @NonNull
  public final RoundedImageView courseImage;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView txtDownloadAmount;

  public CardItemBinding(@NonNull FrameLayout rootView, @NonNull TextView appExists,
      @NonNull RoundedImageView courseImage, @NonNull TextView tvCourseName,
      @NonNull TextView txtDownloadAmount) {
    this.rootView = rootView;
    this.appExists = appExists;
    this.courseImage = courseImage;
    this.tvCourseName = tvCourseName;
    this.txtDownloadAmount = txtDownloadAmount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
