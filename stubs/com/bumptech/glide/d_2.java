// Stand-in for renamed helper code the app's files call under com.bumptech.glide.d_2: the
// fragment view-binding property delegate, the app's Glide image-loading extensions (handing on to
// Glide's request builders), Kotlin's range functions (until, step), RxJava's throwIfFatal,
// androidx Preconditions.checkState, Material's dpToPx and a rounded-corner bitmap helper.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.util.progression.IntRange;
import io.reactivex.exceptions.Exceptions;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class d_2 {
    private d_2() {
    }

    /** Fragment view-binding delegate: binds the fragment's view once, drops it when the view is destroyed. */
    public static <T> ReadOnlyProperty<Fragment, T> k0(Fragment fragment, Function1<? super View, ? extends T> binder) {
        return new ViewBindingProperty<>(fragment, binder);
    }

    private static final class ViewBindingProperty<T> implements ReadOnlyProperty<Fragment, T> {
        private final Fragment fragment;
        private final Function1<? super View, ? extends T> binder;
        private T binding;

        ViewBindingProperty(Fragment fragment, Function1<? super View, ? extends T> binder) {
            this.fragment = fragment;
            this.binder = binder;
        }

        @Override
        public T getValue(Fragment thisRef, @NonNull KProperty<?> property) {
            T current = binding;
            if (current != null) {
                return current;
            }
            LifecycleOwner viewOwner = fragment.getViewLifecycleOwner();
            Lifecycle lifecycle = viewOwner.getLifecycle();
            if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
            }
            current = binder.invoke(fragment.requireView());
            binding = current;
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    binding = null;
                }
            });
            return current;
        }
    }

    /**
     * Loads an avatar-style image (URL, resource id, Bitmap...) into the view with Glide. Bits of
     * mask mark the arguments left at their defaults: 2 circle, 4 radius, 16 placeholder.
     */
    public static void I(View target, Object model, boolean circle, float radius, int placeholder, int mask) {
        if ((mask & 2) != 0) {
            circle = false;
        }
        if ((mask & 4) != 0) {
            radius = 0f;
        }
        if ((mask & 16) != 0) {
            placeholder = 0;
        }
        ImageView view = (ImageView) target;
        RequestBuilder<Drawable> request = request(view, model);
        if (circle) {
            request = request.circleCrop();
        } else if (radius > 0f) {
            request = request.transform(new RoundedCorners((int) radius));
        }
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(view);
    }

    /** Loads a book cover into the view. */
    public static void J(ImageView view, String url) {
        Glide.with(view).load(url).fitCenter().into(view);
    }

    /** The same for an image already decoded in memory. */
    public static void J(ImageView view, Bitmap bitmap) {
        Glide.with(view).load(bitmap).fitCenter().into(view);
    }

    /** Loads a notice image into the view. */
    public static void K(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    private static RequestBuilder<Drawable> request(ImageView view, Object model) {
        RequestManager manager = Glide.with(view);
        if (model instanceof Integer) {
            return manager.load((Integer) model);
        }
        if (model instanceof Bitmap) {
            return manager.load((Bitmap) model);
        }
        if (model instanceof Drawable) {
            return manager.load((Drawable) model);
        }
        return manager.load(model);
    }

    /** Preconditions.checkState. */
    public static void k(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Kotlin's {@code start until end}. */
    public static IntRange j0(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return IntRange.EMPTY;
        }
        return new IntRange(start, end - 1);
    }

    /** Kotlin's {@code progression step n}. */
    public static xc.a_2 f0(app.util.progression.a_2 progression, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int first = progression.a;
        int last = progression.b;
        int oldStep = progression.c;
        return xc.a_2.fromClosedRange(first, last, oldStep > 0 ? step : -step);
    }

    /** RxJava's Exceptions.throwIfFatal. */
    public static void h0(Throwable throwable) {
        Exceptions.throwIfFatal(throwable);
    }

    /** Material's ViewUtils.dpToPx. */
    public static float v(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Returns a copy of the bitmap with its corners rounded by the given radius. */
    public static Bitmap z(Bitmap source, float radius) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
        return output;
    }
}
