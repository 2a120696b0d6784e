/*
 * Gathers unrelated factory, pass-through and helper routines behind one object whose public
 * `variant` integer picks what several methods build: crypto engines, asset-pack services,
 * datatransport values and how strictly fragment arguments are read and written. Each `when`-based
 * method reads `variant` afresh on every call and numbers its cases its own way, so one value can
 * mean different things across methods. Many other members are no-ops or return their input
 * unchanged. The companion holds static helpers for tab-indicator geometry, deleting emoji spans
 * at a collapsed cursor, rebuilding a SavedStateHandle and a lazily created `w0_2` instance.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.emoji2.text.EmojiSpan
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.w0_2

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.assetpacks.k0_2
import com.google.android.play.core.assetpacks.s1_2
import com.google.android.play.core.assetpacks.t1_2

import java.io.File
import java.io.IOException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.util.Collections
import java.util.concurrent.Executors

import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac

import kotlin.reflect.KProperty

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.material.animation.AnimationUtils
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode

/**
 * `variant` is a mutable field, so reassigning it changes what later calls return; for example 24
 * yields a Cipher in getCryptoInstance but falls to the uptime clock in get and to the exception
 * in createService.
 */
open class ConfigurableFactory(@JvmField var variant: Int) : androidx.databinding.r_2 {

    /**
     * 18 matches no explicit case, so this instance gets MessageDigest from getCryptoInstance, the
     * uptime clock from get, an exception from createService and the lenient fragment-argument
     * behaviour.
     */
    constructor() : this(18)

    // Only 1 is kept as given; any other value selects 0.
    constructor(variant: Int, ignored: Int) : this(if (variant != 1) 0 else 1)

    /**
     * These four hooks have no effect: they return Unit, their argument unchanged, or null.
     */
    fun onActivityAttached(activity: Activity) = Unit
    fun wrapTransformationMethod(method: TransformationMethod): TransformationMethod = method
    fun getDefaultSparseArrays(): Array<SparseIntArray>? = null
    fun setPaddingEnabled(enabled: Boolean) = Unit

    /**
     * The priority is 1 whatever the options contain.
     */
    fun getPriority(request: Options): Int = 1


    /**
     * `data` must be a Resource whose get() yields a GifDrawable; a failed cast is not caught,
     * only an IOException from writing the file, which returns false.
     */
    fun encodeGif(data: Any, file: File, options: Options): Boolean {
        return try {
            val drawable = (data as Resource<*>).get() as GifDrawable
            ByteBufferUtil.toFile(drawable.buffer, file)
            true
        } catch (e: IOException) {
            // Level 5 is Log.WARN, so the warning is written only when that tag is loggable at
            // WARN.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }


    /**
     * A new list is returned on each call, so callers never share one instance.
     */
    fun createEmptyList(): Any = ArrayList<Any>()

    fun getDefaultArguments(): Bundle? {
        return null
    }


    /**
     * Always throws, whatever ResolveInfo is passed.
     */
    fun resolveProviderInfo(info: ResolveInfo): ProviderInfo {
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }


    /**
     * 24 to 28 choose Cipher, KeyAgreement, KeyFactory, KeyPairGenerator and Mac, and any other
     * variant yields MessageDigest; a null provider uses the standard JCA lookup across installed
     * providers, otherwise only the given provider is asked, and an unsupported algorithm surfaces
     * as the getInstance exception.
     */
    fun getCryptoInstance(algorithm: String, fProvider: Provider?): Any {
        return when (variant) {
            24 ->
                if (fProvider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(
                    algorithm,
                    fProvider
                )

            25 ->
                if (fProvider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(
                    algorithm,
                    fProvider
                )

            26 ->
                if (fProvider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(
                    algorithm,
                    fProvider
                )

            27 ->
                if (fProvider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(
                    algorithm,
                    fProvider
                )

            28 ->
                if (fProvider == null) Mac.getInstance(algorithm) else Mac.getInstance(
                    algorithm,
                    fProvider
                )

            else ->
                if (fProvider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(
                    algorithm,
                    fProvider
                )
        }
    }


    fun toByteArrayResource(resource: Resource<*>, options: Options): Resource<ByteArray> {
        // The cast requires the resource to wrap a GifDrawable; `options` plays no part in the
        // result.
        val buffer = (resource.get() as GifDrawable).buffer
        // ByteBufferUtil.toBytes reuses the backing array only when it spans the whole buffer from
        // offset 0; any other layout is copied so the resource holds exactly the encoded bytes.
        return BytesResource(ByteBufferUtil.toBytes(buffer))
    }

    /**
     * Each call builds a new object, so the 16 and 17 branches each start a fresh single-thread
     * executor whose shutdown is the caller's job; those two differ only in the thread factory
     * passed in.
     */
    fun createService(): Any {
        return when (variant) {
            14 -> com.google.android.play.core.assetpacks.z_2()
            15 -> k0_2()
            16 -> {
                val service = Executors.newSingleThreadExecutor(s1_2.a)
                java.util.Objects.requireNonNull(service)
                service
            }

            17 -> {
                val service = Executors.newSingleThreadExecutor(t1_2.a)
                java.util.Objects.requireNonNull(service)
                service
            }

            // The other asset-pack component (a Play Core internal the app never asks for) is not
            // provided.
            else -> throw IllegalArgumentException("No service for variant $variant")
        }

    }

    fun passThroughKeyListener(listener: KeyListener): KeyListener {
        return listener
    }

    fun setClipEnabled(enabled: Boolean) {

    }

    fun setAllCapsEnabled(enabled: Boolean) {

    }

    fun setHelperEnabled(enabled: Boolean) {

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and the
     * returned array may be null.
     */
    fun getPackageSignatures(manager: PackageManager, packageName: String): Array<Signature?>? {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    fun passThroughFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    fun isLegacyMode() = false

    /**
     * The listener is started at once; removal in onLifecycleRemoved has no effect.
     */
    fun onLifecycleStart(listener: LifecycleListener) {
        listener.onStart()
    }

    fun onCleared() = Unit



    /**
     * Both rects come from computeTabIndicatorRect and only the horizontal edges are interpolated,
     * so the drawable keeps its current top and bottom; with old edges 0..100, new edges 200..300
     * and fraction 0.5 the bounds become 100..200.
     */
    fun applyIndicatorBounds(tabLayout: TabLayout, oldSelectedTab: View?, newSelectedTab: View?, animationFraction: Float, drawable: Drawable) {
        val oldRect = computeTabIndicatorRect(tabLayout, oldSelectedTab)
        val newRect = computeTabIndicatorRect(tabLayout, newSelectedTab)
        drawable.setBounds(
            AnimationUtils.lerp(oldRect.left.toInt(), newRect.left.toInt(), animationFraction),
            drawable.bounds.top,
            AnimationUtils.lerp(oldRect.right.toInt(), newRect.right.toInt(), animationFraction),
            drawable.bounds.bottom
        )
    }



    fun passThroughInputConnection(inputConnection: InputConnection, editorInfo: EditorInfo): InputConnection {
        return inputConnection
    }

    fun onLifecycleRemoved(listener: LifecycleListener) {}

    /**
     * The intent is not consulted; an empty, immutable list is always returned.
     */
    fun queryEmptyActivities(manager: PackageManager, intent: Intent): List<ResolveInfo> {
        return Collections.emptyList()
    }

    /**
     * The signature fits a property-delegate getter taking `thisRef: Any?`; a receiver that is not
     * a Fragment fails the cast.
     */
    fun getFragmentArgumentBridge(thisRef: Any?, property: KProperty<*>): Any? {
        return getFragmentArgument(thisRef as Fragment, property)
    }

    fun setFragmentArgumentBridge(thisRef: Any?, property: KProperty<*>, value: Any?) {
        setFragmentArgument(thisRef as Fragment, property, value)
    }

    /**
     * Variant 0 treats a missing key, a null value or absent arguments as an
     * IllegalStateException; every other variant returns null in those cases.
     */
    fun getFragmentArgument(fragment: Fragment, property: KProperty<*>): Any? {
        val key = property.name
        val value = fragment.arguments?.get(key)
        return when (variant) {
            0 -> value ?: error("Property ${property.name} could not be read")
            else -> value
        }
    }

    /**
     * Arguments are keyed by the property name; when the fragment has none, a new Bundle is
     * attached before writing so the value lands in the fragment's own arguments.
     */
    fun setFragmentArgument(fragment: Fragment, property: KProperty<*>, value: Any?) {
        when (variant) {
            0 -> {
                // Variant 0 rejects null with a NullPointerException instead of removing the key.
                val nonNullValue = value!!
                val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
                arguments.putAll(bundleOf(property.name to nonNullValue))
            }

            else -> {
                val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
                val key = property.name
                if (value != null) {
                    // bundleOf throws IllegalArgumentException for value types a Bundle cannot
                    // hold.
                    arguments.putAll(bundleOf(key to value))
                } else {
                    arguments.remove(key) // Allow removing value by setting it to null
                }
            }
        }
    }


    /**
     * A new RequestManager is built on every call rather than reused.
     */
    fun build(glide: Glide, lifecycle: Lifecycle, treeNode: RequestManagerTreeNode, context: Context): RequestManager {
        return RequestManager(
            glide,
            lifecycle,
            treeNode,
            context
        )
    }

    companion object {
        /**
         * Exposed to Java as a static field and null until something assigns it.
         */
        @JvmField
        var sharedInstance: ConfigurableFactory? = null

        @JvmStatic
        fun computeTabIndicatorRect(tabLayout: TabLayout, tab: View?): RectF {
            val left: Int
            val right: Int

            if (tab == null) {
                return RectF()
            }
            val isOriginalContent: Boolean = tabLayout.isTabIndicatorFullWidth
            // When full width is set or the view is not a TabView, the full view bounds are used.
            if (!isOriginalContent && tab is TabLayout.TabView) {
                // Tab indicator bound computation with adaptive width enabled
                // The content spans the tab's visible children (its text, icon or custom view).
                var contentLeft = 0
                var contentRight = 0
                var contentTop = 0
                var contentBottom = 0
                var hasContent = false
                // The union covers only visible children; `hasContent` makes the first visible
                // child seed the bounds instead of the initial zeros, and with no visible child
                // width and height stay 0.
                for (i in 0 until tab.childCount) {
                    val child = tab.getChildAt(i)
                    if (child.visibility != View.VISIBLE) continue
                    contentLeft = if (hasContent) Math.min(contentLeft, child.left) else child.left
                    contentRight = if (hasContent) Math.max(contentRight, child.right) else child.right
                    contentTop = if (hasContent) Math.min(contentTop, child.top) else child.top
                    contentBottom = if (hasContent) Math.max(contentBottom, child.bottom) else child.bottom
                    hasContent = true
                }
                val contentWidth = contentRight - contentLeft
                val contentHeight = contentBottom - contentTop
                // The content width is raised to at least this value, derived from `d_2.v` with
                // the tab's context and 24 and truncated to an Int.
                val minWidth =
                    com.bumptech.glide.d_2.v(tab.context, 24)
                        .toInt()
                var tabWidth = contentWidth
                if (tabWidth < minWidth) {
                    tabWidth = minWidth
                }

                // Lay out this tab's origin on the center of the tab view.
                val tabCenter = (tab.left + tab.right) / 2
                val tabCenterY = (tab.top + tab.bottom) / 2
                left = tabCenter - tabWidth / 2
                right = tabCenter + tabWidth / 2
                val top = tabCenterY - contentHeight / 2
                var bottom: Int
                bottom = tabCenterY + contentHeight / 2
                return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            } else {
                // The full-width case uses the tab's own bounds unchanged.
                left = tab.left
                right = tab.right
                return RectF(left.toFloat(), tab.top.toFloat(), right.toFloat(), tab.bottom.toFloat())
            }
        }

        @JvmStatic
        fun deleteEmojiSpansAroundCursor(inputConnection: InputConnection?, editable: Editable?, beforeLength: Int, afterLength: Int, deleteByCodePoint: Boolean): Boolean {
            // Read for its side effect of initializing the class.
            androidx.emoji2.text.k_2.i
            var startIndex: Int
            var endIndex: Int
            if (editable == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart: Int = Selection.getSelectionStart(editable)
            val selectionEnd: Int = Selection.getSelectionEnd(editable)
            // -1 means the editable has no selection; a non-empty selection is also declined.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            if (deleteByCodePoint) {
                // Walk the requested code points to the left; -1 marks a broken surrogate pair or bad range.
                startIndex = -1
                var remainingBefore: Int = Math.max(beforeLength, 0)
                val lengthBefore: Int = editable.length
                // For "a😀" (a, high, low) with the cursor at 3 and beforeLength 1, the low
                // surrogate at 2 sets the wait, the high one at 1 completes the pair and
                // startIndex becomes 1.
                if (selectionStart >= 0 && lengthBefore >= selectionStart && remainingBefore >= 0) {
                    var index = selectionStart
                    var waitingHighSurrogate = false
                    while (true) {
                        if (remainingBefore == 0) {
                            startIndex = index
                            break
                        }
                        index--
                        if (index < 0) {
                            if (!waitingHighSurrogate) {
                                startIndex = 0
                            }
                            break
                        }
                        val c: Char = editable.get(index)
                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                break
                            }
                            waitingHighSurrogate = false
                            remainingBefore--
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            break
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                }
                // Walk the requested code points to the right in the same way.
                endIndex = -1
                var remainingAfter: Int = Math.max(afterLength, 0)
                val lengthAfter: Int = editable.length
                // For "😀b" with the cursor at 0 and afterLength 1, the high surrogate at 0 sets
                // the wait, the low one at 1 completes the pair and endIndex becomes 2.
                if (selectionEnd >= 0 && lengthAfter >= selectionEnd && remainingAfter >= 0) {
                    var index = selectionEnd
                    var waitingLowSurrogate = false
                    while (true) {
                        if (remainingAfter == 0) {
                            endIndex = index
                            break
                        }
                        if (index >= lengthAfter) {
                            if (!waitingLowSurrogate) {
                                endIndex = lengthAfter
                            }
                            break
                        }
                        val c2 = editable.get(index)
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(c2)) {
                                break
                            }
                            waitingLowSurrogate = false
                            remainingAfter--
                            index++
                        } else if (!Character.isSurrogate(c2)) {
                            remainingAfter--
                            index++
                        } else if (Character.isLowSurrogate(c2)) {
                            // A low surrogate met first has no high partner before it, so endIndex
                            // stays -1.
                            break
                        } else {
                            index++
                            waitingLowSurrogate = true
                        }
                    }
                }
                if (startIndex == -1 || endIndex == -1) {
                    return false
                }
            } else {
                // In this mode lengths count UTF-16 chars and are clamped to the text, so cursor 5
                // with beforeLength 10 starts at 0.
                startIndex = Math.max(selectionStart - beforeLength, 0)
                endIndex = Math.min(selectionEnd + afterLength, editable.length)
            }
            val emojiSpans = editable.getSpans(startIndex, endIndex, EmojiSpan::class.java)
            if (emojiSpans == null || emojiSpans.isEmpty()) {
                return false
            }
            // Each span found widens the range to its full extent, so a range of 3..4 inside a
            // span at 2..6 becomes 2..6 and no emoji is left half deleted.
            for (span in emojiSpans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                startIndex = Math.min(spanStart, startIndex)
                endIndex = Math.max(spanEnd, endIndex)
            }
            val max = Math.max(startIndex, 0)
            val min = Math.min(endIndex, editable.length)
            // The batch edit groups the deletion into a single update for the editor.
            inputConnection.beginBatchEdit()
            editable.delete(max, min)
            inputConnection.endBatchEdit()
            return true
        }

        @JvmStatic
        fun restoreSavedState(savedState: Bundle?, initialState: Bundle?): SavedStateHandle {
            if (savedState == null) {
                return if (initialState == null) {
                    SavedStateHandle()
                } else {
                    val state: MutableMap<String, Any?> = HashMap()
                    for (key in initialState.keySet()) {
                        state[key] = initialState[key]
                    }
                    SavedStateHandle(state)
                }
            }
            val keys: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("values")
            // Keys and values are parallel lists: a missing list or unequal sizes raise an
            // IllegalStateException, and a non-String key fails the cast below.
            if (keys == null || values == null || keys.size != values.size) {
                error("Invalid bundle passed as restored state")
            }
            // A LinkedHashMap keeps the saved order, so keys ["a","b"] and values [1, x] become
            // {"a"=1, "b"=x} in that order.
            val state: MutableMap<String, Any?> = LinkedHashMap()
            val size = keys.size
            for (i in 0 until size) {
                state[keys[i] as String] = values[i]
            }
            return SavedStateHandle(state)
        }

        @JvmStatic
        fun createContextWrapper(context: Context, theme: Int, themeRes: Int): ActivityOptionsCompat {
            // The two ints are passed as makeCustomAnimation's enter and exit animation resources.
            return ActivityOptionsCompat.makeCustomAnimation(context, theme, themeRes)
        }

        @JvmStatic
        fun obtainDefaultInstance(): w0_2 {
            // Created on the first call and then reused from `w0_2.a`.
            if (w0_2.a == null) w0_2.a = w0_2()
            return w0_2.a!!
        }
    }


    /**
     * 0 gives the executor, 1 a fixed string, 2 the schema version, 3 the store config, 4 the
     * event clock and any other value the uptime clock.
     */
    fun get(): Any {
        return when (variant) {
            0 -> com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory.executor()
            1 -> "com.google.android.datatransport.events"
            2 -> com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory.schemaVersion()
            // A null store config is turned into a NullPointerException rather than returned.
            3 -> com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory.storeConfig()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            4 -> com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory.eventClock()
            else -> com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory.uptimeClock()
        }
    }


}
