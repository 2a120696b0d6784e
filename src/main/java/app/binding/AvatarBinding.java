/*
 * Holds the views of an avatar layout, a rounded image and a name label inside a frame, and
 * reports that frame as the layout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class AvatarBinding implements ViewBinding {
    public final int variant;
    public final RoundedImageView avatar;
    public final TextView nameView;
    public final FrameLayout container;

    public AvatarBinding(FrameLayout frameLayout, RoundedImageView roundedImageView, TextView textView, int i) {
        this.variant = i;
        this.container = frameLayout;
        this.avatar = roundedImageView;
        this.nameView = textView;
    }

    @Override
    public final View getRoot() {
        // Every variant value falls to the default branch, so the root is always the frame passed
        // as the first constructor argument.
        switch (this.variant) {
            default:
                return this.container;
        }
    }
}
