/*
 * Keeps the nine views of the ad details screen as final fields. The constructor sets each field
 * once, so callers read the views directly with no lookups. getRoot hands back rootView, the first
 * object passed to the constructor.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

/** Binding of the ad details screen (fragment__ad_details): a ConstraintLayout root and its views. */
public final class FragmentAdDetailsBinding implements a_2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnMoreDetails;

  @NonNull
  public final TextView mainAdContent;

  @NonNull
  public final ImageView mainAdImage;

  @NonNull
  public final TextView secondAdContent;

  /**
   * This is the only RoundedImageView here; mainAdImage is a plain ImageView.
   */
  @NonNull
  public final RoundedImageView secondAdImage;

  /**
   * The NonNull marks only annotate the parameters; the body does no checks of its own and simply
   * assigns each argument to its field.
   */
  public FragmentAdDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adLabel,
      @NonNull TextView adTitle, @NonNull ImageView btnClose, @NonNull TextView btnMoreDetails,
      @NonNull TextView mainAdContent, @NonNull ImageView mainAdImage,
      @NonNull TextView secondAdContent, @NonNull RoundedImageView secondAdImage) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.adTitle = adTitle;
    this.btnClose = btnClose;
    this.btnMoreDetails = btnMoreDetails;
    this.mainAdContent = mainAdContent;
    this.mainAdImage = mainAdImage;
    this.secondAdContent = secondAdContent;
    this.secondAdImage = secondAdImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
