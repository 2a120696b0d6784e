/*
 * Stores final references to a profile card under a ConstraintLayout: name, handle, bio, count and
 * status texts, two plain ImageViews for avatar and badge, and a RoundedImageView for the photo.
 * Several parameters share a type (five TextViews, two ImageViews), so the constructor cannot
 * catch arguments given in the wrong order; getRoot returns the card root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

public final class ProfileCardBinding2 implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView handleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as RoundedImageView, unlike avatarImage and badgeImage, so that class's own methods are
   * reachable here without a cast.
   */
  @NonNull
  public final RoundedImageView photoImage;

  public ProfileCardBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull TextView handleText, @NonNull ImageView avatarImage, @NonNull TextView bioText,
      @NonNull TextView countText, @NonNull ImageView badgeImage, @NonNull TextView statusText,
      @NonNull RoundedImageView photoImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.handleText = handleText;
    this.avatarImage = avatarImage;
    this.bioText = bioText;
    this.countText = countText;
    this.badgeImage = badgeImage;
    this.statusText = statusText;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
