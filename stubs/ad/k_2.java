// Stand-in for Kotlin's kotlin.text.StringsKt (renamed ad.k_2): the string functions the app's
// files call, with Kotlin's semantics.
package ad;

public abstract class k_2 {
    /** CharSequence.trim() */
    public static CharSequence D0(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            int index = !startFound ? start : end;
            boolean match = isWhitespace(text.charAt(index));
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!match) {
                    break;
                }
                end--;
            }
        }
        return text.subSequence(start, end + 1);
    }

    /** String.replace(oldValue, newValue, ignoreCase = false) */
    public static String u0(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    /** requireNonNegativeLimit, used by split. */
    public static void v0(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    /** String.startsWith(prefix, ignoreCase) */
    public static boolean A0(String text, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.startsWith(prefix);
        }
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /** CharSequence.indexOf(char, startIndex, ignoreCase) with Kotlin's default-argument mask. */
    public static int l0(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        if (!ignoreCase && text instanceof String) {
            return ((String) text).indexOf(c, startIndex);
        }
        for (int i = Math.max(startIndex, 0); i < text.length(); i++) {
            char other = text.charAt(i);
            if (other == c || (ignoreCase && (Character.toUpperCase(other) == Character.toUpperCase(c)
                    || Character.toLowerCase(other) == Character.toLowerCase(c)))) {
                return i;
            }
        }
        return -1;
    }

    /** String?.equals(other, ignoreCase = true) */
    public static boolean h0(String a, String b) {
        if (a == null) {
            return b == null;
        }
        return a.equalsIgnoreCase(b);
    }

    /** CharSequence.lastIndex */
    public static int i0(CharSequence text) {
        return text.length() - 1;
    }

    /** CharSequence.isBlank() */
    public static boolean o0(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
