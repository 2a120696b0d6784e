/*
 * Animation with no overrides, so applying it changes nothing on the view.
 */
package app.ui2;

import android.view.animation.Animation;

public final class EmptyAnimation extends Animation {
}
