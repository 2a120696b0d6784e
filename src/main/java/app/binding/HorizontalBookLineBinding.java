/*
 * Pairs two views with an integer variant so one class can wrap several simple layouts whose root
 * may be a LinearLayout, a Space, a FrameLayout, a plain View or a ShimmerFrameLayout. getRoot
 * switches on variant to choose and cast the root, and inflate builds the variant-4 form in which
 * both fields hold the inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import e2.a_2;
import jp.co.benesse.brabebex.R;

public final class HorizontalBookLineBinding implements a_2 {
  // Selects which layout this binding wraps and thus which view getRoot returns.
  public final int variant;

  @NonNull
  public final View primaryView;

  @NonNull
  public final View secondaryView;

  /**
   * General constructor: the caller picks the variant, and the variant decides which cast getRoot
   * applies to primaryView.
   */
  public HorizontalBookLineBinding(@NonNull View primaryView, @NonNull View secondaryView,
      int variant) {
    this.variant = variant;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  /**
   * Variant 6: getRoot returns the ShimmerFrameLayout, and primaryView only stores the
   * LinearLayout.
   */
  public HorizontalBookLineBinding(@NonNull ShimmerFrameLayout secondaryView,
      @NonNull LinearLayout primaryView) {
    variant = 6;
    this.secondaryView = secondaryView;
    this.primaryView = primaryView;
  }

  @NonNull
  public final FrameLayout asFrameLayout() {
    // Both branches cast primaryView the same way, so this requires primaryView to be a
    // FrameLayout whatever the variant.
    switch (variant) {
      case 3:
        return (FrameLayout) primaryView;
      default:
        return (FrameLayout) primaryView;
    }
  }

  @NonNull
  public final LinearLayout asLinearLayout() {
    switch (variant) {
      case 0:
        return (LinearLayout) primaryView;
      default:
        return (LinearLayout) primaryView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return asLinearLayout();
      case 1:
        return asLinearLayout();
      case 2:
        return (Space) primaryView;
      case 3:
        return asFrameLayout();
      case 4:
        return primaryView;
      case 5:
        return asFrameLayout();
      default:
        return (ShimmerFrameLayout) secondaryView;
    }
  }

  @NonNull
  public static HorizontalBookLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_teach_book_line_horizontal, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // Both fields receive the same root and the variant is 4, so getRoot returns it with no cast
    // and any root type is accepted.
    return new HorizontalBookLineBinding(root, root, 4);
  }
}
