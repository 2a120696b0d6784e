package eventloop;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * List helpers (handing on to Kotlin's own collection functions) and the checks that a name or
 * title typed by the user holds only characters the service accepts: text in the Japanese
 * character set (Shift_JIS, which covers kana, kanji, ASCII and full-width forms), with no control
 * characters, emoji or other characters outside the basic plane, private-use or
 * machine-dependent characters.
 */
public final class ListUtils {

    private static final Charset JAPANESE = Charset.forName("Shift_JIS");

    private ListUtils() {
    }

    /** The elements as an immutable list, in order. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** A single element as a list. */
    public static <T> List<T> toList(T element) {
        return CollectionsKt.listOf(element);
    }

    /** A fixed-size list view of the array. */
    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** A new mutable ArrayList holding the elements. */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** The index of the last element: size - 1 (-1 when empty). */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    /** A capacity for a list made from the items: their count when known, else 10. */
    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : 10;
    }

    /** Thrown when an index counted while iterating passes Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** The object itself; a NullPointerException with the message when it is null. */
    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** True when every character of the text is in the Japanese character set. */
    public static boolean isValidText(CharSequence text) {
        CharsetEncoder encoder = JAPANESE.newEncoder();
        return encoder.canEncode(text);
    }

    /** Same check as isValidText, for a public nickname. */
    public static boolean isJapaneseText(CharSequence text) {
        return isValidText(text);
    }

    /** Same check as isValidText, for an account nickname. */
    public static boolean isAllowed(CharSequence text) {
        return isValidText(text);
    }

    /**
     * True when the text holds a character the service refuses even inside the character set:
     * control characters, characters outside the basic plane (emoji), private-use characters and
     * the machine-dependent circled numbers, Roman numerals and squared units.
     */
    public static boolean hasInvalidChars(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isISOControl(c) || Character.isSurrogate(c)) {
                return true;
            }
            int type = Character.getType(c);
            if (type == Character.PRIVATE_USE || type == Character.UNASSIGNED) {
                return true;
            }
            if ((c >= '\u2460' && c <= '\u24FF')      // circled and parenthesised numbers
                    || (c >= '\u2160' && c <= '\u217F') // Roman numerals
                    || (c >= '\u3200' && c <= '\u33FF') // enclosed and squared CJK forms
                    || (c >= '\uFE00' && c <= '\uFE0F')) { // variation selectors
                return true;
            }
        }
        return false;
    }

    /** Same check as hasInvalidChars, for a public nickname. */
    public static boolean hasForbiddenChars(CharSequence text) {
        return hasInvalidChars(text);
    }

    /** Same check as hasInvalidChars, for an account nickname. */
    public static boolean isRestricted(CharSequence text) {
        return hasInvalidChars(text);
    }

    /**
     * True when a material title holds characters that cannot be used: outside the Japanese
     * character set, or refused by hasInvalidChars.
     */
    public static boolean containsJapanese(CharSequence text) {
        return !isValidText(text) || hasInvalidChars(text);
    }
}
