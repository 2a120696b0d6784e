package app.util

/**
 * Safe reads of list items: null instead of an exception when the position is outside the list.
 */
object FirstItemHelper {

    /** The item at `index`, or null. */
    @JvmStatic
    fun firstItem(index: Int, items: List<*>): Any? = items.getOrNull(index)

    /** The item at `index`, or null. */
    @JvmStatic
    fun getOrNull(index: Int, items: List<*>): Any? = items.getOrNull(index)
}
