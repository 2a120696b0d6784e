// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader under its renamed
// name: a(callback) loads the emoji font metadata through the real config's loader, on the executor
// Y when one is set; d is the lock that guards Y.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public final class t_2 {
    public final Object d = new Object();
    public Executor Y;
    private final FontRequestEmojiCompatConfig config;

    public t_2(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    public void a(EmojiCompat.MetadataRepoLoaderCallback callback) {
        synchronized (d) {
            if (Y != null) {
                config.setLoadingExecutor(Y);
            }
        }
        config.mMetadataLoader.load(callback);
    }
}
