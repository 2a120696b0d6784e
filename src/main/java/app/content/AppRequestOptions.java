/*
 * Narrows Glide's RequestOptions so that each chained option call returns this subclass, mirroring
 * AppRequestBuilder for options that are not tied to one load. Every override delegates to the
 * Glide method of the same name and casts the result back. AppRequestManager.setRequestOptions
 * turns other options into this class through apply, then stores a clone marked with autoClone.
 */
package app.content;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Declared final. The casts hold only while Glide returns this object or a clone of it; a result
 * of any other class would throw ClassCastException.
 */
public final class AppRequestOptions extends RequestOptions {
    @Override
    public final RequestOptions transform(Transformation option) {
        return (AppRequestOptions) super.transform(option);
    }

    @Override
    public final RequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public final AppRequestOptions apply(BaseRequestOptions other) {
        // Copies the settings of other onto this object. AppRequestManager calls it on a new
        // instance to convert plain options.
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    public final RequestOptions autoClone() {
        // AppRequestManager calls this after clone, so the stored defaults are a marked copy and
        // not the caller's object.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public final AppRequestOptions clone() {
        // The copy keeps the runtime class AppRequestOptions, which is what lets this cast
        // succeed.
        return (AppRequestOptions) super.clone();
    }

    // The same copy as clone(), typed as the options.
    public final RequestOptions d_4() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final RequestOptions decode(Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final RequestOptions optionalTransform(Transformation transformation) {
        return (AppRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    public final RequestOptions error(int value) {
        return (AppRequestOptions) super.error(value);
    }

    @Override
    public final RequestOptions lock() {
        // Sets the flag on this object and returns this object itself, so no other instance
        // is involved.
        super.lock();
        return this;
    }

    @Override
    public final RequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public final RequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    public final RequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    public final RequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public final RequestOptions placeholder(int value) {
        return (AppRequestOptions) super.placeholder(value);
    }

    @Override
    public final RequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    // Glide's own optionalTransform(strategy, transformation) is final, so this takes both steps.
    public final RequestOptions t(DownsampleStrategy strategy, Transformation transformation) {
        // Both calls act on one chain, so the downsample strategy and the optional transformation
        // both end up on the returned object.
        return (AppRequestOptions) super.downsample(strategy).optionalTransform(transformation);
    }

    @Override
    public final RequestOptions signature(Key transition) {
        return (AppRequestOptions) super.signature(transition);
    }

    @Override
    public final RequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }
}
