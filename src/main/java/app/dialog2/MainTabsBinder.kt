/*
 * Turns an already inflated main-tabs view tree into a FragmentMainTabsBinding. It finds each
 * required view by id and groups the settings drawer's children and the toolbar's children into
 * their own nested bindings. Lookups run in a fixed order, and the first absent id stops the whole
 * call with a NullPointerException whose message carries that id's resource name. The root doubles
 * as the drawer, and the two nested roots are cast to concrete layout classes. The layout
 * therefore has to match these classes as well as these ids.
 */
package app.dialog2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import app.binding.FragmentMainTabsBinding
import app.binding.SettingsBinding2
import app.binding.UserFollowBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.benesse.brabebex.R

/**
 * A stateless singleton used as a function, so callers bind with MainTabsBinder(rootView) and get
 * a new binding object on each call.
 */
internal object MainTabsBinder : (View) -> FragmentMainTabsBinding {

    /**
     * Either returns a binding whose every field refers to a view found in the tree, or throws, so
     * no partly filled binding leaves this method. rootView must be the layout's top view, because
     * the drawer cast below depends on it.
     */
    override fun invoke(rootView: View): FragmentMainTabsBinding {
        // findViewById searches the root and all its descendants. The Elvis branch, including the
        // getResourceName call for the message, runs only when the id is not found.
        val bottomNavView = rootView.findViewById<BottomNavigationView?>(R.id.bottom_nav_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.bottom_nav_view)}"
            )
        // main_container is required: a layout without it fails here, before the drawer cast is
        // reached.
        val mainContainer = rootView.findViewById<FrameLayout?>(R.id.main_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.main_container)}"
            )
        // The root is cast, not looked up, so a root that isn't a DrawerLayout fails with
        // ClassCastException. The same object later fills both root and mainDrawer.
        val mainDrawer = rootView as DrawerLayout
        // navigation is required in the same way, and a missing one stops the bind before any
        // settings view is looked up.
        val navigation = rootView.findViewById<NavigationView?>(R.id.navigation)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.navigation)}"
            )

        // settings_drawer is fetched as a plain View first, so its presence is checked before its
        // class. The cast below then requires it to be a LinearLayout.
        val settingsDrawer = rootView.findViewById<View?>(R.id.settings_drawer)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.settings_drawer)}"
            )
        // SettingsBinding2 takes its views by position: the drawer root, then twelve LinearLayout
        // buttons, two ImageViews, two RoundedImageViews, three TextViews and one more
        // RoundedImageView. The argument order must therefore match the constructor's parameter
        // order. Each child is searched only inside the settings drawer, so a view with the same
        // id elsewhere in the layout doesn't count. The type arguments must also match the classes
        // the layout declares for these ids.
        val settingsBinding = SettingsBinding2(
            settingsDrawer as LinearLayout,
            settingsDrawer.findViewById<LinearLayout?>(R.id.btnClaCalCooperation)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.btnClaCalCooperation)}"
                ),
            settingsDrawer.findViewById<LinearLayout?>(R.id.btnFAQ)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.btnFAQ)}"
                ),
            settingsDrawer.findViewById<LinearLayout?>(R.id.btnFollower)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.btnFollower)}"
                ),
            settingsDrawer.findViewById<LinearLayout?>(R.id.btnFollowing)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.btnFollowing)}"
                ),
            settingsDrawer.findViewById<LinearLayout?>(R.id.btnJukuCooperation)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.btnJukuCooperation)}"
                ),
            settingsDrawer.findViewById<LinearLayout?>(R.id.btnListAppCooperation)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.btnListAppCooperation)}"
                ),
            settingsDrawer.findViewById<LinearLayout?>(R.id.btnSettingAccount)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.btnSettingAccount)}"
                ),
            settingsDrawer.findViewById<LinearLayout?>(R.id.btnSettingFriendList)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.btnSettingFriendList)}"
                ),
            settingsDrawer.findViewById<LinearLayout?>(R.id.btnSettingPublicProfile)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.btnSettingPublicProfile)}"
                ),
            settingsDrawer.findViewById<LinearLayout?>(R.id.btnSettingReview)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.btnSettingReview)}"
                ),
            settingsDrawer.findViewById<LinearLayout?>(R.id.btnSwitchPush)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.btnSwitchPush)}"
                ),
            settingsDrawer.findViewById<LinearLayout?>(R.id.btnTermOfUse)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.btnTermOfUse)}"
                ),
            settingsDrawer.findViewById<ImageView?>(R.id.iv_auth_user)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.iv_auth_user)}"
                ),
            settingsDrawer.findViewById<ImageView?>(R.id.ivBadgeIcon)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.ivBadgeIcon)}"
                ),
            settingsDrawer.findViewById<RoundedImageView?>(R.id.ivPublicAvatarLarge)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.ivPublicAvatarLarge)}"
                ),
            settingsDrawer.findViewById<RoundedImageView?>(R.id.public_account_avatar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.public_account_avatar)}"
                ),
            settingsDrawer.findViewById<TextView?>(R.id.tvNumberFollower)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.tvNumberFollower)}"
                ),
            settingsDrawer.findViewById<TextView?>(R.id.tvNumberFollowing)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.tvNumberFollowing)}"
                ),
            settingsDrawer.findViewById<TextView?>(R.id.tvPublicNickName)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.tvPublicNickName)}"
                ),
            settingsDrawer.findViewById<RoundedImageView?>(R.id.user_avatar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${settingsDrawer.resources.getResourceName(R.id.user_avatar)}"
                )
        )

        // The toolbar follows the same presence-then-cast pattern as the settings drawer, and must
        // be a RelativeLayout.
        val toolbar = rootView.findViewById<View?>(R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.toolbar)}"
            )
        // UserFollowBinding is also filled by position: the toolbar root, four ImageButtons, a
        // plain View, a TextView and another plain View. Each of them is found only under the
        // toolbar.
        val contentBinding = UserFollowBinding(
            toolbar as RelativeLayout,
            toolbar.findViewById<ImageButton?>(R.id.btnAlarm)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${toolbar.resources.getResourceName(R.id.btnAlarm)}"
                ),
            toolbar.findViewById<ImageButton?>(R.id.btnNotice)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${toolbar.resources.getResourceName(R.id.btnNotice)}"
                ),
            toolbar.findViewById<ImageButton?>(R.id.btnSearch)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${toolbar.resources.getResourceName(R.id.btnSearch)}"
                ),
            toolbar.findViewById<ImageButton?>(R.id.btnSettings)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${toolbar.resources.getResourceName(R.id.btnSettings)}"
                ),
            toolbar.findViewById<View?>(R.id.notice_badge)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${toolbar.resources.getResourceName(R.id.notice_badge)}"
                ),
            toolbar.findViewById<TextView?>(R.id.tvTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${toolbar.resources.getResourceName(R.id.tvTitle)}"
                ),
            toolbar.findViewById<View?>(R.id.viewBottom)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${toolbar.resources.getResourceName(R.id.viewBottom)}"
                )
        )

        // This is reached only after every lookup and cast above has succeeded. The drawer object
        // fills both root and mainDrawer, and bottomNavView is the one top-level child kept as a
        // direct field.
        return FragmentMainTabsBinding(
            root = mainDrawer,
            bottomNavView = bottomNavView,
            mainDrawer = mainDrawer,
            settingsBinding = settingsBinding,
            contentBinding = contentBinding
        )
    }
}
