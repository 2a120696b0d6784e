// Stand-in for Glide's asset fetchers under a renamed name: kind 1 opens the asset as an
// InputStream (StreamAssetPathFetcher), kind 0 as a ParcelFileDescriptor
// (FileDescriptorAssetPathFetcher); both hand on to Glide's AssetPathFetcher.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public final class k_2 extends AssetPathFetcher<Object> {
    private final int kind;

    public k_2(AssetManager assetManager, String assetPath, int kind) {
        super(assetManager, assetPath);
        this.kind = kind;
    }

    @Override
    protected Object loadResource(AssetManager assetManager, String path) throws IOException {
        if (kind == 1) {
            return assetManager.open(path);
        }
        return assetManager.openFd(path).getParcelFileDescriptor();
    }

    @Override
    protected void close(Object data) throws IOException {
        if (data instanceof InputStream) {
            ((InputStream) data).close();
        } else if (data instanceof ParcelFileDescriptor) {
            ((ParcelFileDescriptor) data).close();
        }
    }

    @NonNull
    @Override
    public Class getDataClass() {
        return kind == 1 ? InputStream.class : ParcelFileDescriptor.class;
    }
}
