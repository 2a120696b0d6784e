package app.util

/**
 * A value made by `initializer` on first use and kept afterwards; the first use is synchronized,
 * so the initializer runs once even when several threads ask at the same time.
 */
class LazyValue<out T>(initializer: () -> T) : Lazy<T> {

    private var initializer: (() -> T)? = initializer

    @Volatile
    private var stored: Any? = Unset

    override val value: T
        get() {
            val first = stored
            if (first !== Unset) {
                @Suppress("UNCHECKED_CAST")
                return first as T
            }
            return synchronized(this) {
                val second = stored
                if (second !== Unset) {
                    @Suppress("UNCHECKED_CAST")
                    second as T
                } else {
                    val made = initializer!!()
                    stored = made
                    initializer = null
                    made
                }
            }
        }

    /** Same as [value], for callers that read it as a supplier. */
    fun get(): T = value

    override fun isInitialized(): Boolean = stored !== Unset

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private object Unset
}
