/*
 * Holds two text views; the first serves as root in every variant, since getRoot has only a
 * default branch, and the int argument is kept as variant.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DualTextBinding implements ViewBinding {
    public final int variant;
    public final TextView root;
    public final TextView subtitleView;

    public DualTextBinding(TextView textView, TextView textView2, int i) {
        this.variant = i;
        this.root = textView;
        this.subtitleView = textView2;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            default:
                return this.root;
        }
    }
}
