/*
 * Holds final references to a LinearLayout screen: header and body RelativeLayouts, a
 * ShimmerFrameLayout, a footer LinearLayout, two RecyclerViews, and title and subtitle texts.
 * Starting or stopping the shimmer and filling the lists are left to code holding these
 * references. The constructor only stores them, and getRoot returns the outer LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import e2.a_2;

public final class ShimmerListBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerPanel;

  @NonNull
  public final RelativeLayout bodyPanel;

  /**
   * Typed as ShimmerFrameLayout so its animation can be started and stopped without a cast.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ShimmerListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout headerPanel,
      @NonNull RelativeLayout bodyPanel, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LinearLayout footerPanel, @NonNull RecyclerView listView,
      @NonNull RecyclerView secondListView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.headerPanel = headerPanel;
    this.bodyPanel = bodyPanel;
    this.shimmerLayout = shimmerLayout;
    this.footerPanel = footerPanel;
    this.listView = listView;
    this.secondListView = secondListView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
