package app.util

import java.util.Date

/**
 * Date formatting and parsing with explicit patterns.
 */
object DateUtils {

    @JvmStatic
    fun formatDate(pattern: String, date: Date): String = app.util.formatDate(pattern, date)

    @JvmStatic
    fun parseDate(text: String, pattern: String): Date = app.util.parseDate(text, pattern)
}
