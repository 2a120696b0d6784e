/*
 * Holds a RelativeLayout root, a header view and a caption text view, together with an int
 * layoutType chosen by whoever calls the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e2.a_2;

public final class ViewSwitchBinding implements a_2 {

    /**
     * Stored as given with no range check; any int is accepted.
     */
    public final int layoutType;
    public final RelativeLayout rootLayout;
    public final View headerView;
    public final TextView captionText;

    /**
     * layoutType comes last in the argument list, although it is the first field.
     */
    public ViewSwitchBinding(RelativeLayout rootLayout, View headerView, TextView captionText, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.captionText = captionText;
    }

    @Override
    public View getRoot() {
        int type = this.layoutType;
        RelativeLayout root = this.rootLayout;
        // Every layout type shares the same root view.
        switch (type) {
            default:
                return root;
        }
    }
}
