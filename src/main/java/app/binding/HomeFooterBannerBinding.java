/*
 * Serves several banner layouts with one class by storing the root as a ViewGroup together with an
 * integer code that getRoot maps to the root's real class. inflate builds the footer banner block
 * and requires both rounded banner images. It returns a binding with code 2 and a ConstraintLayout
 * root. The two constructors store the same fields; they differ in parameter order and in typing
 * the first banner as a TextView in the second.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;
import jp.co.benesse.brabebex.R;
import v.c_2;

// Shared by several layouts; layoutType tells which root class rootView has.
public final class HomeFooterBannerBinding implements a_2 {
  /**
   * getRoot reads 0 through 3 and 6 as ConstraintLayout, 4, 7 and 8 as FrameLayout, 5 as
   * RelativeLayout, and any other value as LinearLayout. Both constructors take it from the caller
   * unchecked.
   */
  public final int layoutType;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View firstBanner;

  @NonNull
  public final View secondBanner;

  public HomeFooterBannerBinding(@NonNull ViewGroup rootView, @NonNull View firstBanner,
      @NonNull View secondBanner, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.firstBanner = firstBanner;
    this.secondBanner = secondBanner;
  }

  public HomeFooterBannerBinding(@NonNull ViewGroup rootView, @NonNull View secondBanner,
      @NonNull TextView firstBanner, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.secondBanner = secondBanner;
    this.firstBanner = firstBanner;
  }

  @NonNull
  public static HomeFooterBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    var inflatedView = inflater.inflate(R.layout.item_home_footer_banner_block, parent, false);
    int id = R.id.first_banner;
    // id is advanced before each lookup, so a missing second banner produces a message naming
    // R.id.second_banner.
    var firstBanner = (RoundedImageView) c_2.p(inflatedView, R.id.first_banner);
    if(firstBanner != null) {
      id = R.id.second_banner;
      var secondBanner = (RoundedImageView) c_2.p(inflatedView, R.id.second_banner);
      if(secondBanner != null) {
        // Code 2 has to agree with the ConstraintLayout cast, because getRoot sends 2 through
        // getConstraintRoot.
        return new HomeFooterBannerBinding((ConstraintLayout) inflatedView, firstBanner, secondBanner, 2);
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(id)));
  }

  /**
   * All branches perform the same cast, so a root that is not a FrameLayout throws
   * ClassCastException regardless of the code.
   */
  public final FrameLayout getFrameRoot() {
    return switch(layoutType) {
      case 4 -> (FrameLayout) rootView;
      case 7 -> (FrameLayout) rootView;
      default -> (FrameLayout) rootView;
    };
  }

  /**
   * Likewise casts in every branch. It is valid only when rootView is a ConstraintLayout, that is,
   * for codes 0 through 3 and 6.
   */
  public final ConstraintLayout getConstraintRoot() {
    return switch(layoutType) {
      case 0 -> (ConstraintLayout) rootView;
      case 1 -> (ConstraintLayout) rootView;
      case 2 -> (ConstraintLayout) rootView;
      case 3 -> (ConstraintLayout) rootView;
      default -> (ConstraintLayout) rootView;
    };
  }

  @Override
  @NonNull
  public final View getRoot() {
    return switch(layoutType) {
      case 0 -> getConstraintRoot();
      case 1 -> getConstraintRoot();
      case 2 -> getConstraintRoot();
      case 3 -> getConstraintRoot();
      case 4 -> getFrameRoot();
      case 5 -> (RelativeLayout) rootView;
      case 6 -> getConstraintRoot();
      case 7 -> getFrameRoot();
      case 8 -> getFrameRoot();
      default -> (LinearLayout) rootView;
    };
  }
}
