package app.format

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Re-formats the API's dates ("yyyy-MM-dd", optionally with a time) for display. */
object DateFormatUtils {

    private val sources = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    /** date in pattern, e.g. "2024-03-05" with "M月d日" gives "3月5日"; unreadable text is kept as it is. */
    @JvmStatic
    fun format(date: String, pattern: String): String {
        for (source in sources) {
            try {
                val parsed = SimpleDateFormat(source, Locale.JAPAN).parse(date) ?: continue
                return SimpleDateFormat(pattern, Locale.JAPAN).format(parsed)
            } catch (e: ParseException) {
                // try the next source format
            }
        }
        return date
    }
}
