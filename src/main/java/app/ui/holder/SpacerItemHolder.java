/*
 * Holds a spacer row built on the binding's primaryView, cast to Space, and precomputes 12 by 32
 * dp in pixels.
 */
package app.ui.holder;

import android.content.res.Resources;
import android.widget.Space;

import androidx.recyclerview.widget.i1_2;

import app.binding.HorizontalBookLineBinding;

public final class SpacerItemHolder
extends i1_2 {

    public final HorizontalBookLineBinding binding;
    public final int width;
    public final int height;

    public SpacerItemHolder(HorizontalBookLineBinding horizontalBookLineBinding) {
        super((Space)horizontalBookLineBinding.primaryView);
        this.binding = horizontalBookLineBinding;
        // Uses the system display density and truncates: at density 2.625, 12 dp gives 31 px (from
        // 31.5) and 32 dp gives 84 px.
        this.width = (int)(12.0f * Resources.getSystem().getDisplayMetrics().density);
        this.height = (int)(32.0f * Resources.getSystem().getDisplayMetrics().density);
    }
}
