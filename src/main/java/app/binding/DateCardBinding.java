/*
 * Holds a row that shows a rounded avatar with title, subtitle and date labels, rooted in a
 * constraint layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class DateCardBinding implements ViewBinding {
    public final RoundedImageView avatar;
    public final TextView dateView;
    public final ConstraintLayout root;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * After the root, the labels arrive as title and subtitle, then the avatar, then the date
     * label; mixing them up would show text in the wrong place.
     */
    public DateCardBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, RoundedImageView roundedImageView, TextView textView3) {
        this.root = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.avatar = roundedImageView;
        this.dateView = textView3;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
