/*
 * Holds a LinearLayout root, six SwitchCompat toggles, a UserFollowBinding and a footer
 * LinearLayout from one layout, all final and set once in the constructor; getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import e2.a_2;

public final class SettingsSwitchBinding implements a_2 {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwitchCompat soundSwitch;

  @NonNull
  public final SwitchCompat vibrationSwitch;

  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final SwitchCompat autoSaveSwitch;

  @NonNull
  public final SwitchCompat reminderSwitch;

  @NonNull
  public final UserFollowBinding toolbar;

  @NonNull
  public final LinearLayout footer;

  /**
   * Argument order matters because all six switches share one type: swapping two arguments
   * compiles but binds the wrong toggle to a field.
   */
  public SettingsSwitchBinding(@NonNull LinearLayout rootLayout,
      @NonNull SwitchCompat soundSwitch, @NonNull SwitchCompat vibrationSwitch,
      @NonNull SwitchCompat notifySwitch, @NonNull SwitchCompat darkModeSwitch,
      @NonNull SwitchCompat autoSaveSwitch, @NonNull SwitchCompat reminderSwitch,
      @NonNull UserFollowBinding toolbar, @NonNull LinearLayout footer) {
    this.rootLayout = rootLayout;
    this.soundSwitch = soundSwitch;
    this.vibrationSwitch = vibrationSwitch;
    this.notifySwitch = notifySwitch;
    this.darkModeSwitch = darkModeSwitch;
    this.autoSaveSwitch = autoSaveSwitch;
    this.reminderSwitch = reminderSwitch;
    this.toolbar = toolbar;
    this.footer = footer;
  }

  /**
   * Returns the outer rootLayout, not footer, although both are LinearLayouts.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
