package app.lazy

/**
 * A value made by [initializer] on the first read and kept from then on (thread-safe, like
 * [lazy]); it can also serve as a property delegate.
 */
class LazyValue<T>(initializer: () -> T) : Lazy<T> by lazy(initializer) {

    /** The value, made now if this is the first read. */
    fun get(): T = value
}
