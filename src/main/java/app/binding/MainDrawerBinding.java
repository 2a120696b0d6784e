/*
 * Holds final references to a DrawerLayout root, a bottom navigation view, a second DrawerLayout,
 * and two nested bindings: SettingsBinding2 as contentBinding and a UserFollowBinding. getRoot
 * returns the first DrawerLayout; the second is a separate field, so code that opens or closes a
 * drawer has to pick which one it means.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import e2.a_2;

public final class MainDrawerBinding implements a_2 {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final DrawerLayout secondDrawer;

  @NonNull
  public final SettingsBinding2 contentBinding;

  @NonNull
  public final UserFollowBinding followBinding;

  public MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull BottomNavigationView bottomNav,
      @NonNull DrawerLayout secondDrawer, @NonNull SettingsBinding2 contentBinding,
      @NonNull UserFollowBinding followBinding) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.secondDrawer = secondDrawer;
    this.contentBinding = contentBinding;
    this.followBinding = followBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
