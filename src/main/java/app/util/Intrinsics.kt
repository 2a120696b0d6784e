@file:JvmName("Intrinsics")

package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date helpers for server date strings, and the null checks that compiled Kotlin code runs on
 * values coming from Java.
 */

/** Server formats tried in order by [parseDate]. */
private val SERVER_PATTERNS = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")

/**
 * Reads a server date ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd", Japan time).
 * A text in none of these forms gives the current time.
 */
fun parseDate(text: String): Date {
    for (pattern in SERVER_PATTERNS) {
        try {
            return SimpleDateFormat(pattern, Locale.JAPAN).apply { isLenient = false }.parse(text)
                ?: continue
        } catch (ignored: ParseException) {
        }
    }
    return Date()
}

/** Reads `text` in the given pattern; throws ParseException when it does not match. */
fun parseDate(text: String, pattern: String): Date =
    SimpleDateFormat(pattern, Locale.JAPAN).parse(text)
        ?: throw ParseException("Unparseable date: \"$text\"", 0)

/** Writes `date` in the given pattern, in Japan's locale. */
fun formatDate(pattern: String, date: Date): String =
    SimpleDateFormat(pattern, Locale.JAPAN).format(date)

fun checkParameterIsNotNull(value: Any?, paramName: String) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName)
}

fun checkExpressionValueIsNotNull(value: Any?, expression: String) {
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression)
}
