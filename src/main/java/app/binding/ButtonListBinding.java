/*
 * Holds the views of one screen as final fields: a LinearLayout root, two buttons, a RecyclerView
 * and a nested UserFollowBinding. The constructor stores each reference as given, and getRoot
 * hands back the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

public final class ButtonListBinding implements a_2 {

    public final LinearLayout rootLayout;
    public final Button firstButton;
    public final Button secondButton;
    public final RecyclerView itemList;
    public final UserFollowBinding toolbarBinding;

    public ButtonListBinding(LinearLayout rootLayout, Button firstButton, Button secondButton, RecyclerView itemList, UserFollowBinding toolbarBinding) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.itemList = itemList;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Returns the outermost view that was stored at construction; nothing is created or checked
     * here.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
