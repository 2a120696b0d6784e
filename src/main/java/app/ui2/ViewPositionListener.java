/*
 * Callback for a click on a view, together with its position.
 */
package app.ui2;

import android.view.View;

public interface ViewPositionListener {
	public abstract void onItemClick(final View p0, final int p1);
}
