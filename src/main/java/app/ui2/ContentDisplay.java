/*
 * Mixin whose two default methods pass their arguments straight to static helpers, the dialog
 * variant also passing the implementer itself.
 */
package app.ui2;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.binding.UserFollowBinding;

public interface ContentDisplay {
	public default void showContent(final RelativeLayout p0, final String p1, final boolean p2) {
		com.bumptech.glide.e_2.A(p0, p1, p2);
	}

	public default void showDialogContent(final UserFollowBinding p0, final String p1, final boolean p2, final boolean p3) {
		// The cast requires an implementer that calls this to be a Fragment; otherwise it throws
		// ClassCastException.
		com.bumptech.glide.e_2.B((Fragment) this, p0, p1, p2, p3);
	}
}
