/*
 * One binding class serves several layouts, each built by its own constructor. Three constructors
 * fix the variant at 1, 2, 3 or 4 respectively, and the last one takes any variant from its
 * caller. The variant decides how getRoot casts the shared container: 0 and 2 yield a
 * RelativeLayout, and every other value yields a ConstraintLayout. The generic fields button,
 * group, secondary and titleView hold different view types depending on which constructor filled
 * them.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class MultiLayoutBinding implements ViewBinding {
    public final int variant;
    public final View button;
    public final ViewGroup container;
    public final View group;
    public final View secondary;
    public final TextView titleView;

    /**
     * Variant 2: button holds a LinearLayout and group holds a RecyclerView, so callers must cast
     * them back to those types.
     */
    public MultiLayoutBinding(RelativeLayout relativeLayout, TextView textView, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView2) {
        this.variant = 2;
        this.container = relativeLayout;
        this.titleView = textView;
        this.button = linearLayout;
        this.group = recyclerView;
        this.secondary = textView2;
    }

    /**
     * Both branches perform the same cast, which throws ClassCastException when the container is
     * not a RelativeLayout.
     */
    public final RelativeLayout getRelativeRoot() {
        int i = this.variant;
        ViewGroup obj = this.container;
        switch (i) {
            case 0:
                return (RelativeLayout) obj;
            default:
                return (RelativeLayout) obj;
        }
    }

    public final ConstraintLayout getConstraintRoot() {
        int i = this.variant;
        ViewGroup obj = this.container;
        switch (i) {
            case 1:
                return (ConstraintLayout) obj;
            case 3:
                return (ConstraintLayout) obj;
            case 4:
                return (ConstraintLayout) obj;
            default:
                return (ConstraintLayout) obj;
        }
    }

    @Override
    public final View getRoot() {
        // For example, variant 2 from the RelativeLayout constructor returns getRelativeRoot,
        // while a value such as 7 passed to the last constructor falls to default and is cast to
        // ConstraintLayout.
        switch (this.variant) {
            case 0:
                return getRelativeRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return getRelativeRoot();
            case 3:
                return getConstraintRoot();
            case 4:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }

    /**
     * In variants 1 and 3, button holds the rounded avatar image; in this variant, secondary is an
     * ImageView and group is a TextView.
     */
    public MultiLayoutBinding(ConstraintLayout container, RoundedImageView button, TextView titleView, ImageView secondary, TextView group) {
        this.variant = 1;
        this.container = container;
        this.button = button;
        this.titleView = titleView;
        this.secondary = secondary;
        this.group = group;
    }

    public MultiLayoutBinding(ConstraintLayout container, RoundedImageView button, TextView titleView, TextView group, View secondary) {
        this.variant = 3;
        this.container = container;
        this.button = button;
        this.titleView = titleView;
        this.group = group;
        this.secondary = secondary;
    }

    public MultiLayoutBinding(ConstraintLayout container, TextView titleView, View secondary, TextView button, TextView group) {
        this.variant = 4;
        this.container = container;
        this.titleView = titleView;
        this.secondary = secondary;
        this.button = button;
        this.group = group;
    }

    /**
     * The caller picks the variant, and the container must match it: a RelativeLayout for 0 or 2
     * and a ConstraintLayout otherwise, or getRoot fails its cast.
     */
    public MultiLayoutBinding(ViewGroup viewGroup, Button button, View view, ViewGroup viewGroup2, TextView textView, int i) {
        this.variant = i;
        this.container = viewGroup;
        this.button = button;
        this.secondary = view;
        this.group = viewGroup2;
        this.titleView = textView;
    }
}
