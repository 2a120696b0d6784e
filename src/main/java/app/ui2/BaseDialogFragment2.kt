package app.ui2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Dialog base for layout-driven dialogs. The layout is inflated as the dialog content, the window
 * gets a transparent background (the layout draws its own shape) and is either full screen or
 * full width, and `setupViews` runs once the view exists.
 */
abstract class BaseDialogFragment2(
    @LayoutRes val layoutId: Int,
    val fullscreen: Boolean = false
) : DialogFragment() {

    /** Fills in the views and wires the listeners; called from `onViewCreated`. */
    abstract fun setupViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (fullscreen) {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /** Sends `value` as the dialog's result, in the key and bundle form `mapper` gives it. */
    fun dispatchResult(mapper: DialogResultMapper, value: Any?) {
        sendResult(mapper.requestKey, mapper.toBundle(value))
    }

    /** Hands `result` to whoever listens for `requestKey` on this dialog's fragment manager. */
    fun sendResult(requestKey: String, result: Bundle) {
        parentFragmentManager.setFragmentResult(requestKey, result)
    }

    /** Same as sendResult(requestKey, result), for callers that pass the bundle first. */
    fun sendResult(result: Bundle, requestKey: String) {
        sendResult(requestKey, result)
    }

    /** An argument of this dialog, stored under the property's name; missing throws. */
    protected fun <T> arg(): ReadOnlyProperty<Fragment, T> =
        ReadOnlyProperty { thisRef, property ->
            val args = thisRef.requireArguments()
            check(args.containsKey(property.name)) { "Missing argument ${property.name}" }
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            args.get(property.name) as T
        }

    /** An optional argument of this dialog, stored under the property's name; missing is null. */
    protected fun <T> optionalArg(): ReadOnlyProperty<Fragment, T?> =
        ReadOnlyProperty { thisRef, property ->
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            thisRef.arguments?.get(property.name) as T?
        }

    /**
     * Binding of this dialog's view, made by `factory` on first use after the view is created and
     * dropped when the view is destroyed.
     */
    protected fun <T> viewBinding(factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
        object : ReadOnlyProperty<Fragment, T> {
            private var cached: T? = null
            private var boundView: View? = null

            override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
                val view = thisRef.requireView()
                val current = cached
                if (current != null && boundView === view) {
                    return current
                }
                return factory(view).also {
                    cached = it
                    boundView = view
                }
            }
        }
}

/** Turns a dialog's answer into the request key and bundle its listener reads. */
interface DialogResultMapper {
    val requestKey: String
    fun toBundle(value: Any?): Bundle
}
