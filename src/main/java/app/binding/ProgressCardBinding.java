/*
 * Bundles a ConstraintLayout root with a button, eight ImageViews, two RoundedImageViews, a
 * ProgressBar and four text views. The constructor assigns each of its seventeen arguments to the
 * final field of the same name, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

public final class ProgressCardBinding implements a_2 {

    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    /**
     * In argument order the two RoundedImageView thumbnails sit between the icon groups: one after
     * iconFour and one after iconSix.
     */
    public final RoundedImageView thumbnailOne;
    public final ImageView iconFive;
    public final ImageView iconSix;
    public final RoundedImageView thumbnailTwo;
    public final ImageView iconSeven;
    public final ImageView iconEight;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView footerText;

    /**
     * A plain ImageView cannot be passed where a RoundedImageView is declared, so the thumbnail
     * slots are type-checked. Any two ImageView arguments can still be swapped without the
     * compiler noticing.
     */
    public ProgressCardBinding(ConstraintLayout rootLayout, Button actionButton, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, RoundedImageView thumbnailOne, ImageView iconFive, ImageView iconSix, RoundedImageView thumbnailTwo, ImageView iconSeven, ImageView iconEight, ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView detailText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.thumbnailOne = thumbnailOne;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.thumbnailTwo = thumbnailTwo;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * Returns the root that was given first; the progress bar and the other children are reached
     * through their own fields.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
