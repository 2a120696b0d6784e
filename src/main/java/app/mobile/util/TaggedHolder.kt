/*
 * Provides one holder class for many unrelated roles: the integer tag set by the constructor picks
 * the role, and value carries the object that role works on. That object can be a Glide ArrayPool
 * for stream encoding, a CodedOutputStream for the protobuf write methods, a ContentInfo, a
 * DrawerLayout, a menu presenter or navigation view, a queue of pooled GifHeaderParser objects, a
 * String array of name/value pairs, or an InputStream. Each method casts value to the type it
 * expects without checking tag, so calling a method that does not fit how the holder was built
 * throws ClassCastException. Nothing in the class reassigns tag or value after construction,
 * though both fields are public and writable.
 */
package app.mobile.util

import android.content.ClipData
import android.content.res.AssetManager
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.core.provider.FontsContractCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import checks.Checks
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.module.GlideModule
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.l_2
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Queue

/**
 * Holder whose behaviour is chosen by [tag]; [value] holds the state used for that tag.
 */
open class TaggedHolder : MenuPresenter.Callback, AccessibilityViewCommand, Encoder<InputStream>,
    AssetUriLoader.AssetFetcherFactory<InputStream>, OnApplyWindowInsetsListener, MenuBuilder.Callback {
    /**
     * Picks the branch taken in perform and toString; the no-argument constructor uses 25, the
     * generic constructor takes it from the caller, and each other constructor sets its own value.
     */
    @JvmField
    var tag: Int = 0

    /**
     * Holds role-specific state; every accessor casts it to one fixed type, so it must match the
     * role the tag implies.
     */
    @JvmField
    var value: Any? = null

    constructor() {
        this.tag = 25
    }

    /**
     * Only tag 15 gets a value here, a fresh ArrayDeque that obtainPoolItem and recycle then share
     * as the parser pool; every other tag leaves value null.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            15 -> this.value = ArrayDeque<Any>()
        }
    }

    constructor(info: ContentInfo) {
        this.tag = 9
        this.value = info
    }

    /**
     * Stores the group's overlay rather than the group itself.
     */
    constructor(group: ViewGroup) {
        this.tag = 12
        this.value = group.overlay
    }

    constructor(output: CodedOutputStream?) {
        this.tag = 28
        // The tag is already set, but a null output throws before value is assigned, so the
        // constructor never completes with a null stream.
        if (output == null) {
            throw NullPointerException("output")
        }
        this.value = output
    }

    /**
     * This is the only constructor that can pair tag 11 with a DrawerLayout for perform, or tag 29
     * with a String array for toString; the caller must match the tag to the value type.
     */
    constructor(value: Any?, tag: Int) {
        this.tag = tag
        this.value = value
    }

    constructor(items: Set<*>) {
        this.tag = 0
        this.value = HashMap<Any, Any>()
        HashMap<Any, Any>()
        val iterator = items.iterator()
        if (iterator.hasNext()) {
            Checks.verify(iterator.next())
            throw NullPointerException()
        }
    }

    /**
     * Copies the whole stream into file through a 65536-byte buffer borrowed from the ArrayPool in
     * value. It returns true only after every byte is written and the file is closed; an
     * IOException is logged at debug level and yields false. The buffer goes back to the pool in
     * finally, so it is returned on both paths.
     */
    override fun encode(data: InputStream, file: File, options: Options): Boolean {
        val reader = data
        val buffer = (value as ArrayPool).get(65536, ByteArray::class.java)
        var fos: OutputStream? = null
        var success = false
        try {
            val fileStream = FileOutputStream(file)
            fos = fileStream
            while (true) {
                val bytesRead = reader.read(buffer)
                if (bytesRead == -1) {
                    break
                }
                fileStream.write(buffer, 0, bytesRead)
            }
            // Closing inside try makes a failure on close count as a failed encode; the later
            // close in finally then acts on an already closed FileOutputStream, which has no
            // effect.
            fileStream.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fos != null) {
                // Errors from this cleanup close are ignored so they neither change the returned
                // flag nor replace an exception already thrown.
                try {
                    fos.close()
                } catch (err: IOException) {
                }
            }
            (value as ArrayPool).put(buffer)
        }
        return success
    }

    /**
     * When subMenu is the presenter's c, returns false without touching A0. Otherwise it casts
     * subMenu to SubMenuBuilder, stores that item's id in A0 and lets X decide, giving false when
     * X is null.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val presenter = value as androidx.appcompat.widget.n_2
        if (subMenu === presenter.c) {
            return false
        }
        presenter.A0 = (subMenu as SubMenuBuilder).item.itemId
        val callback = presenter.X
        return callback?.onOpenSubMenu(subMenu) ?: false
    }

    /**
     * The app bar keeps its own insets (the real AppBarLayout does that itself).
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return insets
    }

    /**
     * A closing submenu also closes its root menu, passing false for the close-all flag; the close
     * is then forwarded to X when it is set.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.rootMenu.close(false)
        }
        val callback = (value as androidx.appcompat.widget.n_2).X
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        when (tag) {
            11 -> {
                val drawer = value as DrawerLayout
                // Acts only on a drawer that is open and not locked open, and reports whether it
                // closed it; a closed or locked-open drawer gives false.
                return if (drawer.isDrawerOpen(view) && drawer.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    drawer.closeDrawer(view)
                    true
                } else {
                    false
                }
            }
            else -> {
                // Every tag other than 11 treats view as a ViewPager2 and steps back one page with
                // smooth scrolling, for example from page 3 to page 2.
                val pager = view as ViewPager2
                val target = pager.currentItem - 1
                // With user input disabled the page stays where it is, yet true is still returned.
                if (pager.isUserInputEnabled) {
                    pager.setCurrentItem(target, true)
                }
                return true
            }
        }
    }

    /**
     * Writes the raw IEEE bits as a fixed64 field; the raw conversion keeps NaN payload bits as
     * they are instead of folding them into one canonical NaN.
     */
    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, d: Double) {
        (value as CodedOutputStream).writeFixed64(fieldNumber, java.lang.Double.doubleToRawLongBits(d))
    }

    /**
     * CodedOutputStream sign-extends negative int32 values, so each one takes a ten-byte varint.
     */
    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, v: Int) {
        (value as CodedOutputStream).writeInt32(fieldNumber, v)
    }

    /**
     * Same approach as writeDouble, with the 32-bit raw bits written as a fixed32 field.
     */
    @Throws(IOException::class)
    fun writeFloat(fieldNumber: Int, f: Float) {
        (value as CodedOutputStream).writeFixed32(fieldNumber, java.lang.Float.floatToRawIntBits(f))
    }

    /**
     * int64 and uint64 share one varint encoding, so the unsigned writer produces identical bytes
     * for any long.
     */
    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, v: Long) {
        (value as CodedOutputStream).writeUInt64(fieldNumber, v)
    }

    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, v: Int) {
        (value as CodedOutputStream).writeFixed32(fieldNumber, v)
    }

    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, v: Long) {
        (value as CodedOutputStream).writeFixed64(fieldNumber, v)
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // k0 must be null or a NavigationBarView.OnItemSelectedListener; any other type throws
        // ClassCastException at the cast below.
        val navigationView = value as l_2
        val listener = navigationView.k0
        var result = false
        if (listener != null) {
            // The listener set on the bar (the main tabs' tab switch) handles the item.
            val handled = (listener as NavigationBarView.OnItemSelectedListener).onNavigationItemSelected(item)
            if (!handled) {
                result = true
            }
        }
        return result
    }

    /**
     * ZigZag encoding maps signed values to unsigned ones so small magnitudes stay short: 0
     * becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes 3. The arithmetic shift by 31 turns the
     * sign bit into a mask of all ones or all zeros.
     */
    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, v: Int) {
        (value as CodedOutputStream).writeUInt32(fieldNumber, (v shr 31) xor (v shl 1))
    }

    /**
     * Uses the same ZigZag mapping over 64 bits, taking the sign mask with a shift of 63.
     */
    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, v: Long) {
        (value as CodedOutputStream).writeUInt64(fieldNumber, (v shr 63) xor (v shl 1))
    }

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        return when (tag) {
            9 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            // Prints the array as name/value pairs, one per line: A, 1, B, 2 gives "A: 1" and "B:
            // 2", each followed by a newline. Because count is size / 2, an odd trailing element
            // is skipped, and null entries print as null.
            29 -> {
                val builder = StringBuilder()
                val count = (value as Array<String?>).size / 2
                for (i in 0 until count) {
                    var index = i * 2
                    val namesAndValues = value as Array<String?>
                    // index never goes above 2 * count - 1, which is below size, so these bounds
                    // checks always pass.
                    val name = if (index >= 0 && index < namesAndValues.size) namesAndValues[index] else null
                    builder.append(name)
                    builder.append(": ")
                    index++
                    val headerValue = if (index >= 0 && index < namesAndValues.size) namesAndValues[index] else null
                    builder.append(headerValue)
                    builder.append("\n")
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Both getWeight and isItalic ignore value and need entry to be a
     * FontsContractCompat.FontInfo; anything else throws ClassCastException.
     */
    fun getWeight(entry: Any): Int {
        return (entry as FontsContractCompat.FontInfo).weight
    }

    fun isItalic(entry: Any): Boolean {
        return (entry as FontsContractCompat.FontInfo).isItalic
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}

    /**
     * getFlags, getContentInfo, getClip and getSource work only for a holder built from a
     * ContentInfo; otherwise their cast fails.
     */
    fun getFlags(): Int = (value as ContentInfo).flags

    fun getContentInfo(): ContentInfo = value as ContentInfo

    /**
     * Offers no virtual nodes here; createNodeInfo, findFocus and onPerformAction return null,
     * null and false unless a subclass overrides them.
     */
    open fun createNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    open fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Reuses a pooled parser when the queue has one and otherwise allocates a new one, so this
     * never returns null. Polling holds the queue's monitor, the same lock recycle takes.
     */
    fun obtainPoolItem(): GifHeaderParser {
        val item = synchronized(value as Queue<*>) {
            (value as Queue<*>).poll() as GifHeaderParser?
        }
        return item ?: GifHeaderParser()
    }

    @Suppress("UNCHECKED_CAST")
    fun recycle(item: GifHeaderParser) {
        // The size check and offer run under one lock so two threads cannot both see nine items
        // and push the pool to eleven.
        synchronized(value as Queue<*>) {
            // Keep at most ten pooled items.
            if ((value as Queue<*>).size < 10) {
                (value as Queue<GifHeaderParser>).offer(item)
            }
        }
    }

    /**
     * A view with no parent is left unchanged; an attached one becomes GONE, which also removes it
     * from layout.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
    }

    fun getClip(): ClipData = (value as ContentInfo).clip

    open fun onPerformAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, v: Boolean) {
        (value as CodedOutputStream).writeBool(fieldNumber, v)
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, bytes: ByteString) {
        (value as CodedOutputStream).writeBytes(fieldNumber, bytes)
    }

    fun getSource(): Int = (value as ContentInfo).source

    /**
     * sfixed32 and fixed32 share one four-byte layout, so the signed value passes through
     * unchanged; the same holds for writeSFixed64 with eight bytes.
     */
    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, v: Int) {
        (value as CodedOutputStream).writeFixed32(fieldNumber, v)
    }

    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, v: Long) {
        (value as CodedOutputStream).writeFixed64(fieldNumber, v)
    }

    /**
     * Enums are written as int32 varints, so a negative enum number takes ten bytes.
     */
    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, v: Int) {
        (value as CodedOutputStream).writeInt32(fieldNumber, v)
    }

    fun onSuccess(result: Any?) {}

    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, v: Int) {
        (value as CodedOutputStream).writeUInt32(fieldNumber, v)
    }

    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, v: Long) {
        (value as CodedOutputStream).writeUInt64(fieldNumber, v)
    }

    /**
     * Reads the image type from the InputStream in value, then resets the stream on success or
     * failure so later readers start from its marked position. reset depends on the stream having
     * been marked and can throw IOException otherwise.
     */
    @Throws(IOException::class)
    fun parseImageType(parser: ImageHeaderParser): ImageHeaderParser.ImageType {
        try {
            return parser.getType(value as InputStream)
        } finally {
            (value as InputStream).reset()
        }
    }

    /**
     * Ignores value and builds a new fetcher for each asset path.
     */
    override fun buildFetcher(mgr: AssetManager, filename: String): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(mgr, filename)
    }

    companion object {
        @JvmStatic
        fun parseModule(className: String): GlideModule {
            val clazz = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            // throwModuleError always throws; the NullPointerException is never reached.
            val instance: Any = try {
                clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwModuleError(clazz, e)
                throw NullPointerException()
            } catch (e: IllegalAccessException) {
                throwModuleError(clazz, e)
                throw NullPointerException()
            } catch (e: NoSuchMethodException) {
                throwModuleError(clazz, e)
                throw NullPointerException()
            } catch (e: InvocationTargetException) {
                throwModuleError(clazz, e)
                throw NullPointerException()
            }
            if (instance is GlideModule) return instance
            throw RuntimeException("Expected instanceof GlideModule, but found: $instance")
        }

        @JvmStatic
        fun throwModuleError(clazz: Class<*>, e: ReflectiveOperationException) {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }
    }
}
