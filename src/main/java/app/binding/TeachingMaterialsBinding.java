package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

/**
 * Holds the selection section bound in HomeScreenBinding.bind. Views checked there but not passed
 * in (cover, title, top view) have no field here.
 */
public final class TeachingMaterialsBinding implements a_2 {

    public final ConstraintLayout rootLayout;
    public final Button addBookButton;
    public final Button addBookButton2;
    public final ImageView checkMarkImage;
    public final ConstraintLayout containerLayout;
    public final View dividerView;
    public final LinearLayout emptyStateLayout;
    public final RecyclerView materialsList;

    /**
     * rootLayout is the section itself and containerLayout a child inside it. Both share a type,
     * as do the two buttons, so the argument order must be kept.
     */
    public TeachingMaterialsBinding(ConstraintLayout rootLayout,
            Button addBookButton,
            Button addBookButton2,
            ImageView checkMarkImage,
            ConstraintLayout containerLayout,
            View dividerView,
            LinearLayout emptyStateLayout,
            RecyclerView materialsList) {
        this.rootLayout = rootLayout;
        this.addBookButton = addBookButton;
        this.addBookButton2 = addBookButton2;
        this.checkMarkImage = checkMarkImage;
        this.containerLayout = containerLayout;
        this.dividerView = dividerView;
        this.emptyStateLayout = emptyStateLayout;
        this.materialsList = materialsList;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
