package v;

import android.view.View;

/**
 * Stands in for the view-binding runtime's ViewBindings.findChildViewById under its renamed name:
 * hands on to androidx.viewbinding.ViewBindings.
 */
public final class c_2 {
    private c_2() {
    }

    /** findChildViewById(root, id): the descendant of root with that id, or null. */
    public static <T extends View> T p(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
