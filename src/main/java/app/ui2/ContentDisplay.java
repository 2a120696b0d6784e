package app.ui2;

import android.widget.RelativeLayout;

import app.binding.UserFollowBinding;

/**
 * Implemented by screens that render content into a given layout or binding.
 */
public interface ContentDisplay {
	public abstract void showContent(final RelativeLayout p0, final String p1, final boolean p2);

	public abstract void showDialogContent(final UserFollowBinding p0, final String p1, final boolean p2, final boolean p3);
}
