// Stand-in for Glide's CustomTarget under its renamed name: g(resource) receives the loaded
// resource, e(placeholder) is told when the load is cleared; both are called by Glide's target
// entry points.
package b3;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c_2 extends CustomTarget<Object> {
    public c_2() {
        super();
    }

    public abstract void g(Object resource);

    public abstract void e(Drawable placeholder);

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        g(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        e(placeholder);
    }
}
