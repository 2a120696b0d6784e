/*
 * Holds the views of a card row under one constraint layout that serves as root: a rounded avatar,
 * an icon, name and subtitle labels, and a divider.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CardBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final TextView subtitleView;
    public final RoundedImageView avatar;
    public final View divider;
    public final TextView nameView;
    public final ImageView icon;

    /**
     * The view arguments come in the order divider, avatar, icon, name, subtitle, which differs
     * from the field order; the last int is kept as variant.
     */
    public CardBinding(ConstraintLayout constraintLayout, View view, RoundedImageView roundedImageView, ImageView imageView, TextView textView, TextView textView2, int i) {
        this.variant = i;
        this.root = constraintLayout;
        this.divider = view;
        this.avatar = roundedImageView;
        this.icon = imageView;
        this.nameView = textView;
        this.subtitleView = textView2;
    }

    @Override
    public final View getRoot() {
        // This switch has only a default branch, so the same constraint layout is returned
        // whatever variant holds.
        switch (this.variant) {
            default:
                return this.root;
        }
    }
}
