/*
 * Holds a LinearLayout root, twelve LinearLayout rows, two ImageViews, three RoundedImageViews and
 * three TextViews, all set once by the constructor. getRoot returns the root LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

public final class SettingsBinding2 implements a_2 {

    public final LinearLayout rootLayout;
    /**
     * rowOne to rowTwelve share the root's type, so thirteen leading LinearLayout arguments must
     * line up exactly. A shift by one position still compiles and gives every row its neighbour's
     * view.
     */
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final LinearLayout rowSix;
    public final LinearLayout rowSeven;
    public final LinearLayout rowEight;
    public final LinearLayout rowNine;
    public final LinearLayout rowTen;
    public final LinearLayout rowEleven;
    public final LinearLayout rowTwelve;
    /**
     * The two plain icons follow the last row and come before photoOne.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final RoundedImageView photoOne;
    public final RoundedImageView photoTwo;
    public final TextView captionOne;
    public final TextView captionTwo;
    public final TextView captionThree;
    /**
     * photoThree is declared and passed last, after the captions, not next to photoOne and
     * photoTwo; keep that position when adding arguments.
     */
    public final RoundedImageView photoThree;

    /**
     * Takes twenty-one arguments and stores them without any id check or null check; a null row
     * stays null until code that uses the field dereferences it.
     */
    public SettingsBinding2(
            LinearLayout rootLayout,
            LinearLayout rowOne,
            LinearLayout rowTwo,
            LinearLayout rowThree,
            LinearLayout rowFour,
            LinearLayout rowFive,
            LinearLayout rowSix,
            LinearLayout rowSeven,
            LinearLayout rowEight,
            LinearLayout rowNine,
            LinearLayout rowTen,
            LinearLayout rowEleven,
            LinearLayout rowTwelve,
            ImageView iconOne,
            ImageView iconTwo,
            RoundedImageView photoOne,
            RoundedImageView photoTwo,
            TextView captionOne,
            TextView captionTwo,
            TextView captionThree,
            RoundedImageView photoThree
    ) {
        this.rootLayout = rootLayout;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.rowEleven = rowEleven;
        this.rowTwelve = rowTwelve;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.photoOne = photoOne;
        this.photoTwo = photoTwo;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.photoThree = photoThree;
    }

    /**
     * Returns the first constructor argument, not any of the rows.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
