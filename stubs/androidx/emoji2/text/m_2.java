// Stand-in for the metadata callback of emoji2's EmojiCompatInitializer.BackgroundDefaultLoader
// under its renamed name: passes the result on to the initialiser's callback and then shuts the
// loading thread pool down.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public final class m_2 extends EmojiCompat.MetadataRepoLoaderCallback {
    private final EmojiCompat.MetadataRepoLoaderCallback delegate;
    private final ThreadPoolExecutor executor;

    public m_2(EmojiCompat.MetadataRepoLoaderCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        try {
            delegate.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            delegate.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
