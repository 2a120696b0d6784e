// Stand-in for Glide's BaseRequestOptions under its renamed name, handing on to a real Glide
// RequestOptions (o): each renamed option method sets the matching Glide option and returns this.
// v0 is the locked flag (lock()); a locked options object refuses changes unless auto-clone is on,
// in which case a copy takes them.
package a3;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public abstract class a_2 implements Cloneable {
    public RequestOptions o = new RequestOptions();
    public boolean v0;
    public boolean autoClone;

    private a_2 edit() {
        if (v0) {
            if (autoClone) {
                return d_4().edit();
            }
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
        return this;
    }

    /** apply(other) */
    public a_2 a(a_2 other) {
        a_2 target = edit();
        target.o = target.o.apply(other.o);
        return target;
    }

    /** autoClone() */
    public a_2 b() {
        if (v0 && !autoClone) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        autoClone = true;
        return j();
    }

    /** clone() */
    public a_2 d_4() {
        try {
            a_2 copy = (a_2) super.clone();
            copy.o = o.clone();
            copy.v0 = false;
            copy.autoClone = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /** decode(resourceClass) */
    public a_2 e(Class resourceClass) {
        a_2 target = edit();
        target.o = target.o.decode(resourceClass);
        return target;
    }

    /** diskCacheStrategy(strategy) */
    public a_2 f(n2.o_2 strategy) {
        a_2 target = edit();
        target.o = target.o.diskCacheStrategy((DiskCacheStrategy) (Object) strategy);
        return target;
    }

    /** transform(transformation) */
    @SuppressWarnings("unchecked")
    public a_2 g(u2.n_2 transformation) {
        a_2 target = edit();
        target.o = target.o.transform((Transformation<android.graphics.Bitmap>) (Object) transformation);
        return target;
    }

    /** error(resourceId) */
    public a_2 h(int resourceId) {
        a_2 target = edit();
        target.o = target.o.error(resourceId);
        return target;
    }

    /** lock() */
    public a_2 j() {
        v0 = true;
        return this;
    }

    /** centerCrop() */
    public a_2 k() {
        a_2 target = edit();
        target.o = target.o.centerCrop();
        return target;
    }

    /** centerInside() */
    public a_2 m() {
        a_2 target = edit();
        target.o = target.o.centerInside();
        return target;
    }

    /** circleCrop() */
    public a_2 n() {
        a_2 target = edit();
        target.o = target.o.circleCrop();
        return target;
    }

    /** override(width, height) */
    public a_2 p(int width, int height) {
        a_2 target = edit();
        target.o = target.o.override(width, height);
        return target;
    }

    /** placeholder(resourceId) */
    public a_2 q(int resourceId) {
        a_2 target = edit();
        target.o = target.o.placeholder(resourceId);
        return target;
    }

    /** fitCenter() */
    public a_2 r() {
        a_2 target = edit();
        target.o = target.o.fitCenter();
        return target;
    }

    /** optionalTransform(downsampleStrategy, transformation) */
    @SuppressWarnings("unchecked")
    public a_2 t(l2.j_2 strategy, u2.n_2 transformation) {
        a_2 target = edit();
        target.o = target.o.downsample((DownsampleStrategy) (Object) strategy)
                .optionalTransform((Transformation<android.graphics.Bitmap>) (Object) transformation);
        return target;
    }

    /** signature(key) */
    public a_2 u(d3.b_2 signature) {
        a_2 target = edit();
        target.o = target.o.signature((Key) signature);
        return target;
    }

    /** dontTransform() */
    public a_2 v() {
        a_2 target = edit();
        target.o = target.o.dontTransform();
        return target;
    }

    /** dontAnimate() */
    public a_2 A() {
        a_2 target = edit();
        target.o = target.o.dontAnimate();
        return target;
    }

    /** set(option, value) */
    @SuppressWarnings("unchecked")
    public a_2 x(u2.e_2 option, Object value) {
        a_2 target = edit();
        target.o = target.o.set((Option<Object>) (Object) option, value);
        return target;
    }

    /** set(option, true) */
    public a_2 y(u2.e_2 option) {
        return x(option, Boolean.TRUE);
    }
}
