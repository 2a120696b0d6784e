// Stand-in for the module class that Glide's annotation processor generates for the app (Glide
// looks it up by this name): it keeps Glide's default components and options and makes every request
// manager an AppRequestManager, as the callers that cast Glide.with(...) to it expect.
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import app.content.AppRequestManager;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    // Glide creates the module reflectively with the application context; the app module has no
    // options or components of its own, so the context is not kept.
    GeneratedAppGlideModuleImpl(Context context) {
        super();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return AppRequestManager::new;
    }
}
