package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evtetec.contentframe.ContentActivity
import com.evtetec.contentframe.Handlers.VoidCallHandler
import kotlin.properties.ReadOnlyProperty

/**
 * Base of every screen hosted by ContentActivity. containerId is the layout the screen inflates
 * (0 for none); a screen that sets backPressHandler takes over the Back key while it is visible.
 */
abstract class ContentFragment : Fragment() {

    /** Runs instead of the activity's Back handling while this screen is visible; null for none. */
    @JvmField
    var backPressHandler: VoidCallHandler? = null

    /** The layout resource of this screen's view, or 0 when the screen builds no view. */
    abstract val containerId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = containerId
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /** The hosting ContentActivity; reading it while the fragment is detached throws. */
    val contentActivity: ContentActivity
        get() = activity as ContentActivity

    /** The hosting ContentActivity, as contentActivity gives it; throws while detached. */
    fun activity(): ContentActivity = contentActivity

    /** The activity the fragment is attached to; null once detached. */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    /** True while the fragment is attached to a live activity and not being removed. */
    val isAlive: Boolean
        get() {
            val host = activity
            return isAdded && !isRemoving && !isDetached && host != null && !host.isFinishing
        }

    /** True while the fragment's view exists, so its view binding can be read. */
    fun isViewReady(): Boolean = view != null

    /** True while the fragment is alive and its view exists, so a late result may update it. */
    fun isActive(): Boolean = isAlive && view != null

    /**
     * A property delegate that binds this fragment's view with bind on first read and drops the
     * binding when the view is destroyed.
     */
    fun <T> viewBinding(bind: (View) -> T): ReadOnlyProperty<Any?, T> = FragmentViewBinding(this, bind)
}
