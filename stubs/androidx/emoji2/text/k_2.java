// Stand-in for emoji2's EmojiCompat.Config under its renamed name: holds the metadata loader (a)
// of a real FontRequestEmojiCompatConfig. The static i is the lock that guards emoji2's shared
// configuration; reading it initialises this class.
package androidx.emoji2.text;

public final class k_2 {
    public static final Object i = new Object();

    public final t_2 a;

    public k_2(t_2 loader) {
        this.a = loader;
    }
}
