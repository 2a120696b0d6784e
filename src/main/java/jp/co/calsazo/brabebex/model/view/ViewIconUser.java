package jp.co.calsazo.brabebex.model.view;

import android.widget.ImageView;

import jp.co.calsazo.brabebex.support.IconUserCustom;

/** A member's place in the call room's icon row: the microphone image and the member's icon. */
public final class ViewIconUser {
    public final ImageView image;
    public final IconUserCustom icon;

    public ViewIconUser(ImageView image, IconUserCustom icon) {
        this.image = image;
        this.icon = icon;
    }
}
