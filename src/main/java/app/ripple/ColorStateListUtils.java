/*
 * Derives ripple colors from a color state list and checks drawable states for interaction. A
 * ripple color is the color for the requested states, falling back to the default color, with its
 * alpha doubled up to 255. createRippleColors builds a two-entry list from those, and
 * validateColorStateList replaces null with transparent and logs a warning on older releases.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

/** Utils for {@link ColorStateList}. */
public abstract class ColorStateListUtils {

  public static final String TAG = ColorStateListUtils.class.getSimpleName();
  public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
  public static final int[] STATE_ENABLED_PRESSED = {
    android.R.attr.state_enabled, android.R.attr.state_pressed
  };
  public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
  public static final int[] STATE_SELECTED_PRESSED = {
    android.R.attr.state_selected, android.R.attr.state_pressed
  };

  /** Returns a {@link ColorStateList} of ripple colors for the given {@code rippleColor}. */
  public static ColorStateList createRippleColors(
      ColorStateList rippleColor) {
    // Order matters: the selected entry comes before the empty wildcard state set, which matches
    // any state, so selected views get the selected-and-pressed color and all others get the
    // pressed color.
    return new ColorStateList(
        new int[][] {
          STATE_SELECTED, StateSet.NOTHING
        },
        new int[] {
          getRippleColor(rippleColor,
              STATE_SELECTED_PRESSED),
          getRippleColor(rippleColor,
              STATE_PRESSED)
        });
  }

  public static ColorStateList validateColorStateList(ColorStateList color) {
    if (color == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    // On API 27 and lower, a transparent default combined with an opaque enabled-and-pressed color
    // only triggers the log; the list is returned unchanged.
    if (Build.VERSION.SDK_INT <= VERSION_CODES.O_MR1) {
      int defaultColor = color.getDefaultColor();
      if (Color.alpha(defaultColor) == 0) {
        int enabledColor =
            color.getColorForState(ColorStateListUtils.STATE_ENABLED_PRESSED, 0);
        if (Color.alpha(enabledColor) != 0) {
          Log.w(
              TAG,
              "Use a non-transparent color for the default color as it will be used to finish"
                  + " ripple animations.");
        }
      }
    }
    return color;
  }

  public static int getRippleColor(
      ColorStateList rippleColor, int[] states) {
    int rippleColorValue = rippleColor != null ? rippleColor.getColorForState(states,
        rippleColor.getDefaultColor()) : Color.TRANSPARENT;
    final float pressedDownRippleAlphaRatio = 2f;
    // Example: alpha 64 becomes 128; alpha 200 gives 400, which is capped to 255.
    return ColorUtils.setAlphaComponent(rippleColorValue,
        Math.min((int) (Color.alpha(rippleColorValue) * pressedDownRippleAlphaRatio), 255));
  }

  /**
   * True only when the states include enabled and at least one of focused, pressed or hovered; an
   * empty array gives false.
   */
  public static boolean hasEnabledInteractiveState(int[] drawableState) {
    boolean containsEnabledState = false;
    boolean containsInteractiveState = false;
    for (int state : drawableState) {
      if (state == android.R.attr.state_enabled) {
        containsEnabledState = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        containsInteractiveState = true;
      }
    }
    return containsEnabledState
        && containsInteractiveState;
  }
}
