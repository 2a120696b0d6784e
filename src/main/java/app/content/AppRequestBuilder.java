/*
 * Narrows Glide's request builder so that every chained call hands back this subclass. Each
 * override calls the Glide method of the same name and casts its result to AppRequestBuilder. A
 * chain such as load, then centerCrop, then placeholder therefore stays typed as this class and
 * keeps reaching the overrides below. AppRequestManager.as creates these builders. E_2, d_4 and t
 * add copies and a two-step downsample-then-transform under other return types.
 */
package app.content;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import app.home2.AdDetailsHolder;

/**
 * Declared final. The casts in every method hold only while Glide returns this same object or a
 * clone of it, because both keep the runtime class; a result of any other class would throw
 * ClassCastException.
 */
public final class AppRequestBuilder extends RequestBuilder {
    @Override
    public final RequestBuilder load(Object model) {
        // Takes any model object; for string arguments the compiler picks the String overload
        // below instead.
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder load(String model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public final BaseRequestOptions transform(Transformation option) {
        return (AppRequestBuilder) super.transform(option);
    }

    /**
     * Passes the Glide instance, the owning manager, the target resource class and the context
     * straight to Glide. AppRequestManager.as supplies itself as the manager.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }

    @Override
    public final RequestBuilder addListener(RequestListener holder) {
        return (AppRequestBuilder) super.addListener(holder);
    }

    // The same copy as clone(), typed as a RequestBuilder.
    public final RequestBuilder E_2() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final RequestBuilder listener(RequestListener holder) {
        return (AppRequestBuilder) super.listener(holder);
    }

    @Override
    public final AppRequestBuilder apply(BaseRequestOptions other) {
        // Merges another options object into this builder. The declared return type is
        // AppRequestBuilder, so callers need no cast.
        return (AppRequestBuilder) super.apply(other);
    }

    @Override
    public final AppRequestBuilder error(int value) {
        return (AppRequestBuilder) super.error(value);
    }

    @Override
    public final AppRequestBuilder placeholder(int value) {
        return (AppRequestBuilder) super.placeholder(value);
    }

    @Override
    public final AppRequestBuilder clone() {
        // Returns a copy whose runtime class stays AppRequestBuilder, as the cast requires.
        return (AppRequestBuilder) super.clone();
    }

    // The same copy as clone(), typed as the options.
    public final BaseRequestOptions d_4() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions optionalTransform(Transformation transformation) {
        return (AppRequestBuilder) super.optionalTransform(transformation);
    }

    @Override
    public final BaseRequestOptions lock() {
        // Sets the flag on this builder and returns this builder itself, so no copy is made.
        super.lock();
        return this;
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    public final BaseRequestOptions circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        // Sets the target size in pixels; for example, override(112, 112) asks for a 112 by 112
        // result.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    // Glide's own optionalTransform(strategy, transformation) is final, so this takes both steps.
    public final BaseRequestOptions t(DownsampleStrategy strategy, Transformation transformation) {
        // Sets the downsample strategy first, then runs optionalTransform on the returned builder,
        // so both settings land on the object that is cast and returned.
        return (AppRequestBuilder) super.downsample(strategy).optionalTransform(transformation);
    }

    @Override
    public final BaseRequestOptions signature(Key transition) {
        return (AppRequestBuilder) super.signature(transition);
    }

    @Override
    public final BaseRequestOptions dontTransform() {
        return (AppRequestBuilder) super.dontTransform();
    }
}
