package targets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target for a bitmap loaded outside of any view (Glide's CustomTarget): subclasses get
 * the bitmap in onLoaded and are told in onCleared when Glide takes it back.
 */
public abstract class ImageTarget extends CustomTarget<Bitmap> {

    /** The loaded bitmap. */
    public abstract void onLoaded(Object resource);

    /** The load was cleared; placeholder is what may be shown instead, or null. */
    public abstract void onCleared(Drawable placeholder);

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onLoaded(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        onCleared(placeholder);
    }
}
