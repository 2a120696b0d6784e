package app.content;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class AppRequestManager extends RequestManager {
    @Override
    public final void p(a3.f_2 newOptions) {
        // Options of any other class are first merged into a new AppRequestOptions, so l0 always
        // holds that subtype.
        if (!(newOptions instanceof AppRequestOptions)) {
            newOptions = new AppRequestOptions().a(newOptions);
        }
        // Copying and assigning under this object's lock keeps updates to l0 serialized with other
        // synchronized access.
        synchronized (this) {
            a3.f_2 clone = (a3.f_2) newOptions.d_4();
            this.l0 = (a3.f_2) clone.b();
        }
    }

    public AppRequestManager(Glide glide, y2.f_2 lifecycle, y2.l_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public final RequestBuilder i(Class resourceClass) {
        // Every builder this manager makes is an AppRequestBuilder, which the casts in k, j and m
        // rely on.
        Glide glide = this.a;
        return new AppRequestBuilder(glide, this, resourceClass, this.b);
    }

    @Override
    public final RequestBuilder k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final AppRequestBuilder j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final AppRequestBuilder m(String string) {
        return (AppRequestBuilder) super.m(string);
    }
}
