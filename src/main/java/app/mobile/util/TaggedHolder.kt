package app.mobile.util

import androidx.core.view.accessibility.AccessibilityViewCommand
import accessibility.NodeInfo
import accessibility.NodeProviderApi19
import accessibility.NodeProviderApi26
import account.AccountRepository
import app.battle.NewAchievementDialog as AchievementDialog
import android.content.ClipData
import android.content.res.AssetManager
import android.media.Image
import android.media.ImageReader
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.ui2.BaseFragment
import capture.CaptureSession
import capture.SessionState
import checks.Checks
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.l_2
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import com.google.protobuf.Schema
import concurrent.Completer
import concurrent.Resolver
import configs.BuiltConfig
import configs.Config
import configs.ConfigBuilder
import configs.ConfigOption
import configs.HeadersBuilder
import configs.ImageAvailableListener
import configs.ImageReaderProxy
import configs.MutableConfig
import configs.MutableOptionsBundle
import configs.OptionPriority
import configs.OptionsBundle
import configs.ReadableConfig
import converters.Converter
import app.live.LiveFragment as EventFragment
import fonts.FontFileEntry
import futures.FutureCallback
import futures.ListFuture
import handlers.DefaultHandlers
import helpers.FragmentHelpers
import app.home2.HomeFragment
import images.AndroidImageProxy
import images.ImageAvailableForwarder
import images.ImageProxy
import images.ImageUseCase
import imaging.Encoder
import imaging.HeaderParser
import imaging.Options
import imaging.TypeReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Queue
import java.util.UUID
import java.util.concurrent.Executor
import jp.co.benesse.brabebex.R
import loaders.AssetFetcherFactory
import com.bumptech.glide.load.model.AssetUriLoader
import loaders.ConvertingLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import app.dialog2.ResultListener as DismissHandler
import app.dialog2.MainTabsFragment as MainFragment
import main.PendingReportTask
import app.dialog2.MainTabsAction as TimelineDenied
import app.dialog2.MainTabsHandler as TimelineOpener
import androidx.appcompat.view.menu.MenuBuilder
import menu.MenuBuilderCallback
import menu.MenuPresenterCallback
import androidx.appcompat.view.menu.SubMenuBuilder
import menu.UrlCache
import parsers.ReusableParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import app.ranking.ReportPagerFragment as ReportFragment
import app.room.ui.UnifiedRoomListFragment as RoomCastFragment
import scrolling.DelayedTask
import tabs.TabSelectedListener
import targets.TargetConfig
import threads.MainThreadHandler
import timeline.TimelineFragment
import app.timeline.TimelineTabFragment as TimelinePageFragment
import transitions.VisibilityTracker
import typeface.StyleExtractor
import urlloaders.UrlLoader
import androidx.core.util.ObjectsCompat
import viewcompat.ContentInfoWrapper
import androidx.core.view.OnApplyWindowInsetsListener
import viewcompat.ViewCompatApi16
import androidx.core.view.WindowInsetsCompat

/**
 * Holder whose behaviour is chosen by [tag]; [value] holds the state used for that tag.
 */
open class TaggedHolder : MenuPresenterCallback, FutureCallback, ImageReaderProxy, ConfigBuilder, ReadableConfig,
    Resolver, StyleExtractor, ContentInfoWrapper, AccessibilityViewCommand, Encoder, ModelLoaderFactory,
    AssetFetcherFactory, TypeReader, OnApplyWindowInsetsListener, MenuBuilderCallback {
    @JvmField
    var tag: Int = 0

    @JvmField
    var value: Any? = null

    /**
     * Tag 25 with value left null.
     */
    constructor() {
        this.tag = 25
    }

    /**
     * Only tags 6, 10, 15, 17 and 19 keep the given tag. Any other tag goes through
     * initOptionsBuilder, which overwrites it with 5.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            6 -> this.value = Converter(this, 4)
            // The node provider type depends on the API level: 26 and above get NodeProviderApi26.
            10 -> this.value = if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderApi19(this)
            // Tag 15's deque backs obtainPoolItem and recycle.
            15 -> this.value = ArrayDeque<Any>()
            17 -> this.value = Converter(this, 16)
            19 -> this.value = UrlCache()
            else -> initOptionsBuilder(MutableOptionsBundle.create())
        }
    }

    constructor(info: ContentInfo) {
        this.tag = 9
        this.value = info
    }

    constructor(group: ViewGroup) {
        this.tag = 12
        this.value = group.overlay
    }

    /**
     * Null is rejected before the stream is stored. The write methods below all cast value to this
     * stream, so they need this constructor's tag-28 setup.
     */
    constructor(output: CodedOutputStream?) {
        this.tag = 28
        if (output == null) {
            throw NullPointerException("output")
        }
        this.value = output
        output.c = this
    }

    constructor(value: Any?, tag: Int) {
        this.tag = tag
        this.value = value
    }

    /**
     * Only an empty set constructs. For any other set, the first element goes to Checks.verify and
     * then a NullPointerException is thrown.
     */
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
     * The tag becomes 5 through initOptionsBuilder.
     */
    constructor(bundle: MutableOptionsBundle) {
        initOptionsBuilder(bundle)
    }

    /**
     * The array alternates names and values, index 2i for the name and 2i + 1 for the value, as
     * toString reads them.
     */
    constructor(builder: HeadersBuilder) {
        this.tag = 29
        val namesAndValues = builder.namesAndValues
        this.value = namesAndValues.toTypedArray()
    }

    /**
     * flag is ignored.
     */
    constructor(builder: HeadersBuilder, flag: Int) : this(builder)

    /** Sets up an options builder whose target is [ImageUseCase], naming it when no name is set. */
    private fun initOptionsBuilder(bundle: MutableOptionsBundle) {
        this.tag = 5
        this.value = bundle
        var targetClass: Any? = null
        try {
            // retrieveOption throws IllegalArgumentException when the option is absent, so the
            // catch means "no target class set".
            targetClass = bundle.retrieveOption(TargetConfig.OPTION_TARGET_CLASS)
        } catch (e: IllegalArgumentException) {
        }
        val clazz = targetClass as Class<*>?
        if (clazz != null && clazz != ImageUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $clazz")
        }
        (this.value as MutableOptionsBundle).insertOption(TargetConfig.OPTION_TARGET_CLASS, ImageUseCase::class.java)
        var targetName: Any? = null
        try {
            targetName = (this.value as MutableOptionsBundle).retrieveOption(TargetConfig.OPTION_TARGET_NAME)
        } catch (e: IllegalArgumentException) {
        }
        // An existing name is kept. Otherwise the name becomes the canonical class name, a dash
        // and a random UUID, so each builder gets a distinct name.
        if (targetName == null) {
            val name = "${ImageUseCase::class.java.canonicalName}-${UUID.randomUUID()}"
            (this.value as MutableOptionsBundle).insertOption(TargetConfig.OPTION_TARGET_NAME, name)
        }
    }

    /**
     * Returns false and logs at DEBUG (level 3) on IOException. The input stream is never closed
     * here; only the file stream is.
     */
    override fun encodeToFile(data: Any, file: File, options: Options): Boolean {
        val reader = data as InputStream
        // The 64 KiB buffer is borrowed from the pool and must go back in finally on every path,
        // including failure.
        val buffer = (value as ArrayPool).get(ByteArray::class.java, 65536) as ByteArray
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
            // Closing here lets a close failure count as an encode failure. The second close in
            // finally does nothing to an already closed FileOutputStream.
            fileStream.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (err: IOException) {
                }
            }
            (value as ArrayPool).put(buffer)
        }
        return success
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val presenter = value as androidx.appcompat.widget.n_2
        if (subMenu === presenter.c) {
            return false
        }
        // The opened submenu's item id is stored on the presenter before delegating. With no
        // callback the result is false.
        presenter.A0 = (subMenu as SubMenuBuilder).item.id
        val callback = presenter.X
        return callback?.onOpenSubMenu(subMenu) ?: false
    }

    /**
     * A RuntimeException with exactly this message is treated as "no image" and yields null. Any
     * other RuntimeException is rethrown. Every ImageReader access here is synchronized on this
     * holder.
     */
    @Synchronized
    override fun acquireNextImage(): ImageProxy? {
        val image: Image? = try {
            (value as ImageReader).acquireNextImage()
        } catch (e: RuntimeException) {
            if (!"ImageReaderContext is not initialized".equals(e.message)) {
                throw e
            }
            null
        }
        if (image == null) {
            return null
        }
        return AndroidImageProxy(image)
    }

    /**
     * Insets are only kept when the app bar fits system windows; otherwise null is stored. Layout
     * and the draw flag are redone only when the stored insets change.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBar = value as AppBarLayout
        val newInsets = if (ViewCompatApi16.getFitsSystemWindows(appBar)) insets else null
        if (!ObjectsCompat.equals(appBar.l0, newInsets)) {
            appBar.l0 = newInsets
            // Drawing stays enabled only while v0 is non-null and topInset is positive.
            appBar.setWillNotDraw(!(appBar.v0 != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        // The incoming insets are returned unchanged, so this listener never consumes them.
        return insets
    }

    /**
     * For a submenu, the whole menu tree is closed from its root before the callback is told.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.rootMenu().close(false)
        }
        val callback = (value as androidx.appcompat.widget.n_2).X
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * Tag 11 returns true only when b(view) was called. Every other tag returns true even when the
     * pager does not move.
     */
    override fun performAction(view: View): Boolean {
        when (tag) {
            11 -> {
                val drawer = value as DrawerLayout
                return if (DrawerLayout.k(view) && drawer.g(view) != 2) {
                    drawer.b(view)
                    true
                } else {
                    false
                }
            }
            else -> {
                val pager = view as ViewPager2
                val handler = value as androidx.viewpager2.widget.k_2
                // One page back: from page 3 the target is 2. From page 0 the target is -1.
                val target = pager.currentItem - 1
                val viewPager = handler.X
                if (viewPager.w0) {
                    viewPager.b(target, true)
                }
                return true
            }
        }
    }

    /**
     * Raw bits keep NaN payloads unchanged. The value goes out as an 8-byte fixed field.
     */
    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, d: Double) {
        (value as CodedOutputStream).writeFixed64(fieldNumber, java.lang.Double.doubleToRawLongBits(d))
    }

    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, v: Int) {
        (value as CodedOutputStream).writeInt32(fieldNumber, v)
    }

    /**
     * Same exception rule as acquireNextImage. It returns null when no image is queued.
     */
    @Synchronized
    override fun acquireLatestImage(): ImageProxy? {
        val image: Image? = try {
            (value as ImageReader).acquireLatestImage()
        } catch (e: RuntimeException) {
            if (!"ImageReaderContext is not initialized".equals(e.message)) {
                throw e
            }
            null
        }
        if (image == null) {
            return null
        }
        return AndroidImageProxy(image)
    }

    /**
     * Raw bits keep NaN payloads unchanged. The value goes out as a 4-byte fixed field.
     */
    @Throws(IOException::class)
    fun writeFloat(fieldNumber: Int, f: Float) {
        (value as CodedOutputStream).writeFixed32(fieldNumber, java.lang.Float.floatToRawIntBits(f))
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, schema: Schema<*>, msg: Any) {
        val output = this.value as CodedOutputStream
        val message = msg as MessageLite
        // Start-group and end-group wire types around the group's fields.
        output.writeTag(fieldNumber, 3)
        (schema as Schema<MessageLite>).writeTo(message, output.c)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * Tag 16 builds asset loaders, tag 17 converting loaders, and any other tag URL loaders over
     * value.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader {
        return when (tag) {
            16 -> AssetUriLoader(value as AssetManager, this)
            17 -> ConvertingLoader(value as Converter, 1)
            else -> UrlLoader(value as UrlCache)
        }
    }

    /**
     * Protobuf int64 and uint64 share the varint encoding, so negative values take the full 10
     * bytes.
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

    override fun onNavigationItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val navigationView = value as l_2
        val listener = navigationView.k0
        var result = false
        if (listener != null) {
            val owner = (listener as TabSelectedListener).owner as MainFragment
            // The item is disabled at once, and a task on it is posted 1000 ms later.
            item.isEnabled = false
            owner.binding.root.postDelayed(androidx.activity.b_2(item, 25), 1000L)
            val itemId = item.itemId
            val title = when (itemId) {
                R.id.navigation_event -> owner.getString(R.string.nav_title_event)
                R.id.navigation_home -> owner.getString(R.string.nav_title_home)
                R.id.navigation_my_data -> owner.getString(R.string.nav_title_report)
                R.id.navigation_room_cast -> owner.getString(R.string.nav_title_room_cast)
                R.id.navigation_timeline -> owner.getString(R.string.nav_title_timeline)
                else -> ""
            }
            owner.binding.contentBinding.followButton.text = title
            // INVISIBLE keeps the button's space in the header for the report and timeline tabs.
            owner.binding.contentBinding.badgeIcon.visibility =
                if (itemId != R.id.navigation_my_data && itemId != R.id.navigation_timeline) View.VISIBLE else View.INVISIBLE
            owner.selectedTabId = item.itemId
            val current = owner.childFragmentManager.z(R.id.main_container)
            val handled = when (item.itemId) {
                R.id.navigation_event -> {
                    if (current !is EventFragment) {
                        owner.replaceFragment(EventFragment())
                    }
                    true
                }
                R.id.navigation_home -> {
                    if (current is HomeFragment) {
                        // Reselecting home scrolls to position 0 only once the fragment's view is
                        // ready.
                        if (current.isViewReady()) {
                            current.binding.recyclerView.a0(0)
                        }
                    } else {
                        owner.replaceFragment(HomeFragment())
                    }
                    true
                }
                R.id.navigation_my_data -> {
                    if (current !is ReportFragment) {
                        val report = ReportFragment()
                        // The TAB_REPORT request is removed after use, so it applies to a single
                        // selection.
                        if (owner.arguments?.getString("BUNDLE_SELECT_TAB") == "TAB_REPORT") {
                            BaseFragment.pushFragment(owner, report, 2)
                            owner.arguments?.remove("BUNDLE_SELECT_TAB")
                            val achievement = owner.arguments?.getBundle("NEW_ACHIEVEMENT")
                            if (achievement != null) {
                                val account = AccountRepository.getInstance().getPublicAccount()
                                val matchType = achievement.getInt("match_type")
                                val winCount = achievement.getInt("win_count")
                                // With no public account, the dialog gets an empty user name.
                                val name = account?.name ?: ""
                                val dialog = AchievementDialog()
                                dialog.arguments = Bundle().apply {
                                    putInt("matchType", matchType)
                                    putInt("winCount", winCount)
                                    putString("nickname", name)
                                }
                                dialog.show(owner.parentFragmentManager, AchievementDialog::class.java.canonicalName)
                                com.bumptech.glide.e_2.Q(dialog, "onDismiss", DismissHandler(owner, 1))
                            } else {
                                owner.onReportTabSelected()
                            }
                        } else {
                            owner.replaceFragment(report)
                            val context = owner.requireContext()
                            FragmentHelpers.setUp(owner, context)
                            owner.pendingTask = PendingReportTask(report, 4)
                        }
                    }
                    true
                }
                R.id.navigation_room_cast -> {
                    if (current !is RoomCastFragment) {
                        owner.replaceFragment(RoomCastFragment())
                    }
                    true
                }
                R.id.navigation_timeline -> {
                    if (current !is TimelineFragment) {
                        // Opening the timeline goes through timelineGate, with one handler for
                        // granted and one for denied.
                        owner.timelineGate.request(TimelineOpener(owner, 4), TimelineDenied(owner, 3))
                    } else if (current.isViewReady()) {
                        val adapter = current.pagerAdapter
                        if (adapter != null) {
                            val pages = adapter.pages as List<*>?
                            if (pages != null) {
                                val page = pages[current.binding.viewPager.currentItem] as TimelinePageFragment?
                                if (page != null && page.isViewReady()) {
                                    val layoutManager = page.binding.recyclerView.layoutManager as LinearLayoutManager
                                    // Scroll back to the top when scrolled down, else reload the page.
                                    if (layoutManager.N0() > 0) {
                                        page.binding.recyclerView.c0(0)
                                        // The follow-up task runs 300 ms after the jump to the
                                        // top.
                                        page.binding.root.postDelayed(DelayedTask(page, 2), 300L)
                                    } else {
                                        page.reload()
                                    }
                                }
                            }
                        }
                    }
                    true
                }
                else -> false
            }
            if (!handled) {
                result = true
            }
        }
        return result
    }

    /**
     * Zigzag encoding maps signed values to small unsigned ones. (v shr 31) is all ones for
     * negatives, so -1 becomes 1, 1 becomes 2 and -2 becomes 3, and small negatives stay short
     * varints.
     */
    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, v: Int) {
        (value as CodedOutputStream).writeUInt32(fieldNumber, (v shr 31) xor (v shl 1))
    }

    /**
     * The same zigzag mapping over 64 bits: -1 becomes 1, 2 becomes 4, and Long.MIN_VALUE becomes
     * the all-ones unsigned value.
     */
    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, v: Long) {
        (value as CodedOutputStream).writeUInt64(fieldNumber, (v shr 63) xor (v shl 1))
    }

    /**
     * Tag 29 prints one "name: value" line per pair. count is size / 2, so a trailing unpaired
     * entry is left out; five entries give two lines.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        return when (tag) {
            9 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            29 -> {
                val builder = StringBuilder()
                val count = (value as Array<String?>).size / 2
                for (i in 0 until count) {
                    var index = i * 2
                    val namesAndValues = value as Array<String?>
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

    override fun getWeight(entry: Any): Int {
        return (entry as FontFileEntry).weight
    }

    /**
     * The session is finished before stale sessions are closed. It is then removed from
     * creatingSessions under the repository lock.
     */
    override fun onFailure(error: Throwable) {
        (value as CaptureSession).finishClose()
        val session = value as CaptureSession
        val repository = session.repository
        repository.closeStaleSessions(session)
        synchronized(repository.lock) {
            repository.creatingSessions.remove(session)
        }
    }

    override fun isItalic(entry: Any): Boolean {
        return (entry as FontFileEntry).italic
    }

    /**
     * A completer may be attached only once; a second call fails the check.
     */
    override fun attachCompleter(completer: Completer): Any {
        com.bumptech.glide.d_2.k((value as ListFuture).completer == null, "The result can only set once!")
        (value as ListFuture).completer = completer
        return "ListFuture[$this]"
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}

    /**
     * All ReadableConfig reads go through getConfig(), which here returns the empty bundle, not
     * value.
     */
    override fun listOptions(): Set<*> = (getConfig() as OptionsBundle).listOptions()

    override fun getOptionPriority(option: ConfigOption): OptionPriority =
        (getConfig() as OptionsBundle).getOptionPriority(option)

    override fun getFlags(): Int = (value as ContentInfo).flags

    override fun getMutableConfig(): MutableConfig = value as MutableOptionsBundle

    override fun retrieveOptionWithPriority(option: ConfigOption, priority: OptionPriority): Any? =
        (getConfig() as OptionsBundle).retrieveOptionWithPriority(option, priority)

    override fun getContentInfo(): ContentInfo = value as ContentInfo

    override fun containsOption(option: ConfigOption): Boolean = (getConfig() as OptionsBundle).containsOption(option)

    open fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    open fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    /**
     * The built config is made from value through OptionsBundle.from.
     */
    override fun getUseCaseConfig(): BuiltConfig {
        return BuiltConfig(OptionsBundle.from(value as MutableOptionsBundle))
    }

    /**
     * The queue itself is the lock, shared with recycle. An empty pool yields a new parser.
     */
    fun obtainPoolItem(): ReusableParser {
        val item = synchronized(value as Queue<*>) {
            (value as Queue<*>).poll() as ReusableParser?
        }
        return item ?: ReusableParser()
    }

    @Suppress("UNCHECKED_CAST")
    fun recycle(item: ReusableParser) {
        synchronized(value as Queue<*>) {
            // Keep at most ten pooled items.
            if ((value as Queue<*>).size < 10) {
                (value as Queue<ReusableParser>).offer(item)
            }
        }
    }

    /**
     * Only an attached view is set to GONE, but the tracker is updated either way.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (value as VisibilityTracker).update(0)
    }

    override fun getClip(): ClipData = (value as ContentInfo).clip

    open fun onPerformAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun retrieveOption(option: ConfigOption, defaultValue: Any?): Any? =
        (getConfig() as OptionsBundle).retrieveOption(option, defaultValue)

    @Synchronized
    override fun close() {
        (value as ImageReader).close()
    }

    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, v: Boolean) {
        (value as CodedOutputStream).writeBool(fieldNumber, v)
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, bytes: ByteString) {
        (value as CodedOutputStream).writeBytes(fieldNumber, bytes)
    }

    override fun getSource(): Int = (value as ContentInfo).source

    @Synchronized
    override fun getSurface(): Surface = (value as ImageReader).surface

    override fun retrieveOption(option: ConfigOption): Any? = (getConfig() as OptionsBundle).retrieveOption(option)

    /**
     * Signed and unsigned fixed32 share the same four little-endian bytes on the wire.
     */
    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, v: Int) {
        (value as CodedOutputStream).writeFixed32(fieldNumber, v)
    }

    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, v: Long) {
        (value as CodedOutputStream).writeFixed64(fieldNumber, v)
    }

    override fun getPriorities(option: ConfigOption): Set<*> = (getConfig() as OptionsBundle).getPriorities(option)

    /**
     * Enums go out as int32 varints, so a negative enum value takes 10 bytes.
     */
    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, v: Int) {
        (value as CodedOutputStream).writeInt32(fieldNumber, v)
    }

    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, schema: Schema<*>, msg: Any) {
        (this.value as CodedOutputStream).writeMessage(fieldNumber, msg as MessageLite, schema)
    }

    override fun onSuccess(result: Any?) {}

    override fun getConfig(): Config = OptionsBundle.EMPTY_BUNDLE

    /**
     * The ImageReader callbacks run on the main-thread handler. The forwarder passes them on to
     * listener through executor.
     */
    @Synchronized
    override fun setImageListener(listener: ImageAvailableListener, executor: Executor) {
        val forwarder = ImageAvailableForwarder(this, executor, listener)
        (value as ImageReader).setOnImageAvailableListener(forwarder, MainThreadHandler.getInstance())
    }

    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, v: Int) {
        (value as CodedOutputStream).writeUInt32(fieldNumber, v)
    }

    override fun handle(state: SessionState) {
        DefaultHandlers.handle(this, state)
    }

    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, v: Long) {
        (value as CodedOutputStream).writeUInt64(fieldNumber, v)
    }

    @Synchronized
    override fun clearImageListener() {
        (value as ImageReader).setOnImageAvailableListener(null, null)
    }

    /**
     * reset in finally rewinds the stream even when getType throws, so the header bytes can be
     * read again.
     */
    @Throws(IOException::class)
    override fun parseImageType(parser: HeaderParser): ImageHeaderParser.ImageType {
        try {
            return parser.getType(value as InputStream)
        } finally {
            (value as InputStream).reset()
        }
    }

    override fun createAssetFetcher(mgr: AssetManager, filename: String): com.bumptech.glide.load.data.k_2 {
        return com.bumptech.glide.load.data.k_2(mgr, filename, 1)
    }

    companion object {
        @JvmStatic
        fun parseModule(className: String) {
            // A missing class becomes IllegalArgumentException and keeps the original as its
            // cause.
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
            throw RuntimeException("Expected instanceof GlideModule, but found: $instance")
        }

        /**
         * Always throws, wrapping the reflective failure as the cause.
         */
        @JvmStatic
        fun throwModuleError(clazz: Class<*>, e: ReflectiveOperationException) {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }
    }
}
