/*
 * Ties a ScrollView root to a ConstraintLayout, five icons and five labels, each stored once by
 * the constructor. getRoot returns the ScrollView, not the ConstraintLayout, so code that needs
 * the content container must read contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import e2.a_2;

public final class ScrollStatsBinding implements a_2 {

    public final ScrollView rootScroll;
    public final ConstraintLayout contentLayout;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    /**
     * The icons come as one block of five and the labels as the next block, each numbered in
     * argument order.
     */
    public ScrollStatsBinding(ScrollView rootScroll,ConstraintLayout contentLayout,
            ImageView iconOne, ImageView iconTwo,ImageView iconThree,ImageView iconFour,
            ImageView iconFive,TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView labelFour,TextView labelFive) {
        this.rootScroll = rootScroll;
        this.contentLayout = contentLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    /**
     * Returns the ScrollView that was passed first; contentLayout is a separate field.
     */
    @Override
    public View getRoot() {
        return rootScroll;
    }
}
