package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import mlkit.downloader.DownloaderImpl;

import mlkit.client.ClientImpl;

public final class ClientFactory implements ComponentFactory {
    public static final ClientFactory INSTANCE = new ClientFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // Passes a provider, so the downloader is resolved only when the client asks for it.
        return new ClientImpl(container.getProvider(DownloaderImpl.class));
    }
}
