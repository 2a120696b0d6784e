package app.content;

/**
 * Each override only narrows the return type so chained calls keep yielding AppRequestOptions.
 * Every cast relies on the superclass call returning an instance of this class.
 */
public final class AppRequestOptions extends a3.f_2 {
    @Override
    public final a3.a_2 y(u2.e_2 option) {
        return (AppRequestOptions) x(option, true);
    }

    @Override
    public final a3.a_2 A() {
        return (AppRequestOptions) super.A();
    }

    @Override
    public final AppRequestOptions a(a3.a_2 other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public final a3.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final Object clone() {
        // clone goes through d_4, so both copy entry points share one path and one result type.
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public final a3.a_2 d_4() {
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public final a3.a_2 e(Class resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @Override
    public final a3.a_2 f(n2.o_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public final a3.a_2 g(u2.n_2 transformation) {
        return (AppRequestOptions) super.g(transformation);
    }

    @Override
    public final a3.a_2 h(int value) {
        return (AppRequestOptions) super.h(value);
    }

    @Override
    public final a3.a_2 j() {
        // Sets the flag on this object and returns it without calling super, so no other instance
        // is involved.
        this.v0 = true;
        return this;
    }

    @Override
    public final a3.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final a3.a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public final a3.a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public final a3.a_2 p(int width, int height) {
        return (AppRequestOptions) super.p(width, height);
    }

    @Override
    public final a3.a_2 q(int value) {
        return (AppRequestOptions) super.q(value);
    }

    @Override
    public final a3.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final a3.a_2 t(l2.j_2 strategy, u2.n_2 transformation) {
        return (AppRequestOptions) super.t(strategy, transformation);
    }

    @Override
    public final a3.a_2 u(d3.b_2 transition) {
        return (AppRequestOptions) super.u(transition);
    }

    @Override
    public final a3.a_2 v() {
        return (AppRequestOptions) super.v();
    }
}
