package app.args

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under the property's name, so it survives
 * re-creation. Setting it creates the arguments bundle when the fragment has none yet.
 */
open class FragmentArgument<T>(private val nullable: Boolean) : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val args = thisRef.arguments
        if (args == null || !args.containsKey(property.name)) {
            if (nullable) {
                return null as T
            }
            throw IllegalStateException("Fragment ${thisRef.javaClass.simpleName} has no argument '${property.name}'")
        }
        return args.get(property.name) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        if (value == null) {
            args.remove(property.name)
        } else {
            args.putAll(bundleOf(property.name to value))
        }
    }
}

/** Factories of [FragmentArgument] properties. */
object ArgumentDelegates {
    /** A required argument of [fragment]; reading it before it was set throws. */
    @JvmStatic
    fun <T> argument(fragment: Fragment): ReadWriteProperty<Fragment, T> = FragmentArgument(false)

    /** An optional argument of [fragment]; null when it was never set. */
    @JvmStatic
    fun <T> optionalArgument(fragment: Fragment): ReadWriteProperty<Fragment, T?> = FragmentArgument(true)
}

/** A required fragment argument: `var roomId: Int by argument()`. */
fun <T> argument(): ReadWriteProperty<Fragment, T> = FragmentArgument(false)

/** An optional fragment argument, null until set: `var account: PublicAccountDTO? by argumentOrNull()`. */
fun <T> argumentOrNull(): ReadWriteProperty<Fragment, T?> = FragmentArgument(true)
