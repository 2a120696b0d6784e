package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.benesse.brabebex.R

/**
 * View binding for fragment_main_tabs: the drawer that holds the tab content, the bottom
 * navigation, the settings drawer (settingsBinding) and the toolbar (contentBinding). Kotlin, as
 * MainTabsBinder builds it with named arguments; root and mainDrawer are the same DrawerLayout.
 */
class FragmentMainTabsBinding(
    root: DrawerLayout,
    @JvmField val bottomNavView: BottomNavigationView,
    @JvmField val mainDrawer: DrawerLayout,
    @JvmField val settingsBinding: SettingsBinding2,
    @JvmField val contentBinding: UserFollowBinding,
) : ViewBinding {

    private val rootView: DrawerLayout = root

    /** The same drawer as mainDrawer, under the name the drawer's click handlers read. */
    @JvmField
    val drawerLayout: DrawerLayout = mainDrawer

    /** The same binding as settingsBinding, under the name the settings handlers read. */
    @JvmField
    val settingsDrawer: SettingsBinding2 = settingsBinding

    override fun getRoot(): DrawerLayout = rootView

    companion object {
        /** Inflates fragment_main_tabs (not attached to parent) for MainTabsBinder to bind. */
        @JvmStatic
        fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): View =
            inflater.inflate(R.layout.fragment_main_tabs, parent, false)
    }
}
