// Stand-in for emoji2's EmojiCompat under its renamed name: the static i is the lock that guards
// emoji2's shared configuration; reading it initialises this class.
package androidx.emoji2.text;

public final class k_2 {
    public static final Object i = new Object();
}
