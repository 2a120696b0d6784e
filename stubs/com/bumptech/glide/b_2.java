// Stand-in for the renamed GlideApp entry point: c(context) gives the request retriever, g(fragment)
// the requests of a fragment; m(model) starts a load, H(holder) makes the ad details screen start
// its postponed shared-element transition once the image is ready or has failed, F(view) loads
// into the view. Everything hands on to Glide's own RequestManager and RequestBuilder.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.home2.AdDetailsHolder;

public final class b_2 {
    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 c(Context context) {
        return new b_2(context);
    }

    public Requests g(Fragment fragment) {
        return new Requests(Glide.with(fragment));
    }

    public static final class Requests {
        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        public Request m(Object model) {
            return new Request(manager.load(model));
        }
    }

    public static final class Request {
        private RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public Request H(AdDetailsHolder holder) {
            builder = builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                    holder.fragment.startPostponedEnterTransition();
                    return false;
                }

                @Override
                public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    holder.fragment.startPostponedEnterTransition();
                    return false;
                }
            });
            return this;
        }

        public void F(ImageView view) {
            builder.into(view);
        }
    }
}
