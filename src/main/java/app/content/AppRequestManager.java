/*
 * Makes Glide hand out AppRequestBuilder and store AppRequestOptions. as() is the factory for
 * every builder here. asDrawable, asBitmap and load(String) cast what Glide builds through it.
 * setRequestOptions converts any plain RequestOptions into the subclass before storing it.
 */
package app.content;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {
    @Override
    public final void setRequestOptions(RequestOptions newOptions) {
        if (!(newOptions instanceof AppRequestOptions)) {
            // Copies a plain RequestOptions onto a fresh AppRequestOptions so that the stored
            // defaults keep the subclass type.
            newOptions = new AppRequestOptions().apply(newOptions);
        }
        synchronized (this) {
            // Cloning keeps the caller's object separate from the stored copy. The copy has
            // auto-clone turned on before Glide keeps it.
            RequestOptions clone = (RequestOptions) newOptions.clone();
            super.setRequestOptions((RequestOptions) clone.autoClone());
        }
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        Glide glide = this.glide;
        return new AppRequestBuilder(glide, this, resourceClass, this.context);
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public final AppRequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public final AppRequestBuilder load(String string) {
        return (AppRequestBuilder) super.load(string);
    }
}
