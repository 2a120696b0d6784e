/*
 * Holds a LinearLayout root with back and menu ImageViews, a ViewPager2, a TabLayout and a title
 * TextView, so callers reach the tabs and the pager through fields set once at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import e2.a_2;

public final class TabPagerBinding implements a_2 {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleText;

  /**
   * Both image views share a type, so passing them in swapped order compiles but exchanges
   * backButton and menuButton.
   */
  public TabPagerBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backButton,
      @NonNull ImageView menuButton, @NonNull ViewPager2 pager, @NonNull TabLayout tabs,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.pager = pager;
    this.tabs = tabs;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
