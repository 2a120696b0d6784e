package jp.co.calsazo.brabebex.model.view;

import android.view.View;
import android.widget.ImageView;

/** The overlay shown over a camera slot while that member's camera is off: its image and frame. */
public final class ViewCameraMute {
    public final ImageView image;
    public final View layout;

    public ViewCameraMute(ImageView image, View layout) {
        this.image = image;
        this.layout = layout;
    }
}
