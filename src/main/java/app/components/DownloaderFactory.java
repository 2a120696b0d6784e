package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import mlkit.downloader.DownloaderImpl;

import mlkit.core.MlKitContext;

public final class DownloaderFactory implements ComponentFactory {
    public static final DownloaderFactory INSTANCE = new DownloaderFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // Each call builds a new downloader bound to the context resolved from the container.
        return new DownloaderImpl((MlKitContext) container.get(MlKitContext.class));
    }
}
