package app.content;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.home2.AdDetailsHolder;

/**
 * Each override only narrows the return type so chained calls keep yielding AppRequestBuilder. The
 * casts rely on every superclass call returning an instance of this class.
 */
public final class AppRequestBuilder extends RequestBuilder {
    @Override
    public final RequestBuilder I(Object model) {
        return (AppRequestBuilder) K(model);
    }

    @Override
    public final RequestBuilder J(String model) {
        return (AppRequestBuilder) K(model);
    }

    @Override
    public final a3.a_2 y(u2.e_2 option) {
        return (AppRequestBuilder) x(option, true);
    }

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final a3.a_2 A() {
        return (AppRequestBuilder) super.A();
    }

    @Override
    public final RequestBuilder B(AdDetailsHolder holder) {
        return (AppRequestBuilder) super.B(holder);
    }

    @Override
    public final RequestBuilder E_2() {
        return (AppRequestBuilder) super.E_2();
    }

    @Override
    public final RequestBuilder H(AdDetailsHolder holder) {
        return (AppRequestBuilder) super.H(holder);
    }

    @Override
    public final AppRequestBuilder a(a3.a_2 other) {
        return (AppRequestBuilder) super.a(other);
    }

    @Override
    public final AppRequestBuilder h(int value) {
        return (AppRequestBuilder) super.h(value);
    }

    @Override
    public final AppRequestBuilder q(int value) {
        return (AppRequestBuilder) super.q(value);
    }

    @Override
    public final Object clone() {
        // clone and d_4 both copy through E_2 rather than the options' d_4, so either way of
        // copying a builder gives the same result.
        return (AppRequestBuilder) super.E_2();
    }

    @Override
    public final a3.a_2 d_4() {
        return (AppRequestBuilder) super.E_2();
    }

    @Override
    public final a3.a_2 e(Class resourceClass) {
        return (AppRequestBuilder) super.e(resourceClass);
    }

    @Override
    public final a3.a_2 f(n2.o_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public final a3.a_2 g(u2.n_2 transformation) {
        return (AppRequestBuilder) super.g(transformation);
    }

    @Override
    public final a3.a_2 j() {
        // Sets the flag on this builder and returns it without calling super, so no copy is made.
        this.v0 = true;
        return this;
    }

    @Override
    public final a3.a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final a3.a_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final a3.a_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final a3.a_2 p(int width, int height) {
        return (AppRequestBuilder) super.p(width, height);
    }

    @Override
    public final a3.a_2 r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    public final a3.a_2 t(l2.j_2 strategy, u2.n_2 transformation) {
        return (AppRequestBuilder) super.t(strategy, transformation);
    }

    @Override
    public final a3.a_2 u(d3.b_2 transition) {
        return (AppRequestBuilder) super.u(transition);
    }

    @Override
    public final a3.a_2 v() {
        return (AppRequestBuilder) super.v();
    }
}
