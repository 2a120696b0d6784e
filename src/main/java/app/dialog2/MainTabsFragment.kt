package app.dialog2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.setFragmentResultListener
import app.alarm.AlarmScheduler
import app.battle.NewAchievementDialog
import app.binding.FragmentMainTabsBinding
import app.context.ApiObserver
import app.context.ApiUtils
import app.home2.HomeFragment
import app.home2.HomeTutorialAction
import app.home2.HomeTutorialDialog
import app.live.LiveFragment
import app.observable.AppUtils
import app.ranking.ReportPagerFragment
import app.room.ui.UnifiedRoomListFragment
import app.support.ReviewHelper
import app.ui2.BaseFragment
import app.ui2.SettingsHost
import app.ui2.TransitionStyle
import alarm2.AlarmTutorialDialog
import io.reactivex.disposables.Disposable
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.model.CheckRateAppDTO
import jp.co.calsazo.brabebex.model.ForceUpdateDTO
import jp.co.calsazo.brabebex.model.NoticeBadgeCount
import jp.co.calsazo.brabebex.model.NoticeDTO
import jp.co.calsazo.brabebex.model.UserDTO
import jp.co.calsazo.brabebex.restapi.ResultResponse
import timeline.TimelinePagerFragment
import java.util.Calendar

/**
 * The main screen: bottom tabs (Event, Home, Rooms, Timeline, My data) over one container, a
 * toolbar with alarm, notices (with a badge), search and settings, and the settings drawer that
 * opens from the right. On start it runs the pop-up chain: force update, admin notice or the
 * residence reminder, and rate-app, then the alarm tutorial and the home tutorial.
 *
 * Arguments: BUNDLE_SELECT_TAB ("TAB_REPORT" opens My data, "TAB_FRIEND_ROOM" and
 * "TAB_OPEN_ROOM" the rooms), BUNDLE_SHOW_BG_NOTICE, ACTION_SHOW_QUICK_REPORT,
 * last_joined_room_name and NEW_ACHIEVEMENT, all set by the screens that end a study session.
 */
class MainTabsFragment : BaseFragment(R.layout.fragment_main_tabs), SettingsHost, ReviewHelper {

    val binding: FragmentMainTabsBinding by viewBinding(MainTabsBinder)

    /** The signed-in user, shown in the settings drawer; settings screens replace it after edits. */
    @JvmField
    var user: UserDTO = AppUtils.getHttpClientInstance().getUser()

    /** Loads the public account for the drawer header and for the timeline gate. */
    @JvmField
    val dialogHelper = PublicAccountLoader(this)

    /** Closes the drawer on Back while the drawer is open; made on the first open. */
    @JvmField
    var drawerCloseHandler: VoidActionHandler? = null

    /** The timeline tab's "new posts" mark, when the layout has one. */
    @JvmField
    var timelineBadge: View? = null

    /** The bottom tab shown now (a menu item id). */
    @JvmField
    var selectedTabId: Int = R.id.navigation_home

    private val alarmScheduler by lazy { AlarmScheduler(this) }

    /** Set once the start-up chain has passed the follow suggestion. */
    private var followSuggested = false

    /** Set once the start-up pop-ups before the home tutorial are over. */
    private var homeTutorialDue = false

    private val handler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.contentBinding
        toolbar.avatarImage.setOnClickListener(SettingsClickListener(this, 12))
        toolbar.badgeIcon.setOnClickListener(SettingsClickListener(this, 13))
        toolbar.authUserIcon.setOnClickListener(SettingsClickListener(this, 14))
        toolbar.hashTagText.setOnClickListener(SettingsClickListener(this, 15))

        val drawer = binding.settingsBinding
        drawer.rowFour.setOnClickListener(SettingsClickListener(this, 0))
        drawer.rowFive.setOnClickListener(SettingsClickListener(this, 1))
        drawer.rowTwo.setOnClickListener(SettingsClickListener(this, 2))
        drawer.rowThree.setOnClickListener(SettingsClickListener(this, 3))
        drawer.rowEleven.setOnClickListener(SettingsClickListener(this, 4))
        drawer.rowSeven.setOnClickListener(SettingsClickListener(this, 5))
        drawer.rowNine.setOnClickListener(SettingsClickListener(this, 6))
        drawer.rowEight.setOnClickListener(SettingsClickListener(this, 7))
        drawer.rowTen.setOnClickListener(SettingsClickListener(this, 8))
        drawer.rowTwelve.setOnClickListener(SettingsClickListener(this, 9))
        drawer.rowOne.setOnClickListener(SettingsClickListener(this, 11))
        drawer.rowSix.setOnClickListener(SettingsClickListener(this, 10))

        // The drawer opens only from the settings button, never by a swipe.
        binding.mainDrawer.post(MenuActionRunnable(this, 0))
        binding.mainDrawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                backPressHandler = drawerCloseHandler
            }

            override fun onDrawerClosed(drawerView: View) {
                backPressHandler = null
                setFullScreenMode(false)
            }
        })

        timelineBadge = view.findViewById(R.id.timeline_badge)
        binding.bottomNavView.setOnItemSelectedListener { item -> onTabSelected(item) }
        // Selecting the item already checked (the menu's first) calls no listener, so that tab is shown here.
        val firstTab = initialTabId()
        if (binding.bottomNavView.selectedItemId == firstTab) {
            onTabSelected(binding.bottomNavView.menu.findItem(firstTab))
        } else {
            binding.bottomNavView.selectedItemId = firstTab
        }

        if (savedInstanceState == null) {
            runStartupChecks()
        } else {
            followSuggested = true
            homeTutorialDue = true
        }
    }

    override fun onResume() {
        super.onResume()
        refreshNotices()
        timelineBadge?.visibility =
            if (MainApplication.notificationsEnabled && selectedTabId != R.id.navigation_timeline) View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        dialogHelper.dispose()
        ApiUtils.dispose(this)
        super.onDestroyView()
    }

    private fun initialTabId(): Int = when {
        arguments?.getString("BUNDLE_SELECT_TAB") == "TAB_REPORT" -> R.id.navigation_my_data
        arguments?.getString("BUNDLE_SELECT_TAB") == "TAB_FRIEND_ROOM" -> R.id.navigation_room_cast
        arguments?.getString("BUNDLE_SELECT_TAB") == "TAB_OPEN_ROOM" -> R.id.navigation_room_cast
        // An event link (InitActivity, DeepLinkListener) opens the Event tab, once.
        MainApplication.ready -> R.id.navigation_event.also { MainApplication.ready = false }
        MainApplication.pendingId != null -> R.id.navigation_room_cast
        // A room link and a room push (7, 8) land in the room list, which opens them as it resumes.
        MainApplication.deepLinkRoom != null -> R.id.navigation_room_cast
        MainApplication.savedBundle?.getString("push_type") in setOf("7", "8") -> R.id.navigation_room_cast
        // An answered call (its room id kept by IncomingCallActivity) opens in the room list.
        MainApplication.lastString != null -> R.id.navigation_room_cast
        else -> R.id.navigation_home
    }

    /** Shows the tab's screen in the container; reselecting Home scrolls it back to the top. */
    private fun onTabSelected(item: MenuItem): Boolean {
        // A second tap within a second is ignored while the first switch runs.
        item.isEnabled = false
        binding.root.postDelayed({ item.isEnabled = true }, 1000L)
        val itemId = item.itemId
        binding.contentBinding.followButton.text = when (itemId) {
            R.id.navigation_event -> getString(R.string.nav_title_event)
            R.id.navigation_home -> getString(R.string.nav_title_home)
            R.id.navigation_my_data -> getString(R.string.nav_title_report)
            R.id.navigation_room_cast -> getString(R.string.nav_title_room_cast)
            R.id.navigation_timeline -> getString(R.string.nav_title_timeline)
            else -> ""
        }
        // INVISIBLE keeps the button's space in the toolbar on the report and timeline tabs.
        binding.contentBinding.badgeIcon.visibility =
            if (itemId != R.id.navigation_my_data && itemId != R.id.navigation_timeline) View.VISIBLE else View.INVISIBLE
        selectedTabId = itemId
        val current = childFragmentManager.findFragmentById(R.id.main_container)
        return when (itemId) {
            R.id.navigation_event -> {
                if (current !is LiveFragment) {
                    replaceFragment(LiveFragment())
                }
                true
            }
            R.id.navigation_home -> {
                if (current !is HomeFragment) {
                    replaceFragment(HomeFragment())
                }
                true
            }
            R.id.navigation_my_data -> {
                if (current !is ReportPagerFragment) {
                    replaceFragment(ReportPagerFragment())
                    if (arguments?.getString("BUNDLE_SELECT_TAB") == "TAB_REPORT") {
                        // The request applies to one selection only.
                        arguments?.remove("BUNDLE_SELECT_TAB")
                        val achievement = arguments?.getBundle("NEW_ACHIEVEMENT")
                        if (achievement != null) {
                            arguments?.remove("NEW_ACHIEVEMENT")
                            showAchievement(achievement)
                        } else {
                            onReportTabSelected()
                        }
                    }
                }
                true
            }
            R.id.navigation_room_cast -> {
                if (current !is UnifiedRoomListFragment) {
                    replaceFragment(UnifiedRoomListFragment())
                }
                true
            }
            R.id.navigation_timeline -> {
                if (current !is TimelinePagerFragment) {
                    // The timeline needs a public account: MainTabsHandler 4 opens it, and
                    // MainTabsAction 3 asks the user to make one.
                    dialogHelper.show(true, MainTabsHandler(this, 4), MainTabsAction(this, 3))
                }
                true
            }
            else -> false
        }
    }

    /** Switches to the tab with this menu id, as a tap on it would. */
    fun selectTab(itemId: Int) {
        binding.bottomNavView.selectedItemId = itemId
    }

    fun replaceFragment(fragment: BaseFragment) {
        BaseFragment.replaceFragment(this, fragment, TransitionStyle.NONE)
    }

    private fun showAchievement(achievement: Bundle) {
        val account = AppUtils.getHttpClientInstance().getPublicAccount()
        val dialog = NewAchievementDialog()
        dialog.arguments = Bundle().apply {
            putInt("matchType", achievement.getInt("match_type"))
            putInt("winCount", achievement.getInt("win_count"))
            // With no public account, the card shows an empty name.
            putString("nickname", account?.name ?: "")
        }
        dialog.show(parentFragmentManager, NewAchievementDialog::class.java.canonicalName)
        dialog.setFragmentResultListener("onDismiss") { _, _ -> onReportTabSelected() }
    }

    /** After a study session ends on My data: the background-time notice, then the quick report. */
    fun onReportTabSelected() {
        handleBackgroundNotice()
    }

    /**
     * Shows the notice that a session was cut short by the background time limit, when the ending
     * screen asked for it; otherwise goes straight on to the quick report.
     */
    fun handleBackgroundNotice() {
        if (arguments?.getBoolean("BUNDLE_SHOW_BG_NOTICE") == true) {
            arguments?.remove("BUNDLE_SHOW_BG_NOTICE")
            handler.post(MenuActionRunnable(this, 1))
        } else {
            showQuickReport()
        }
    }

    /**
     * Opens the quick report of today's study when the ending screen asked for one, once My data
     * has put today's figures on the activity's intent, where MenuActionRunnable 2 reads them.
     */
    fun showQuickReport() {
        if (arguments?.getBoolean("ACTION_SHOW_QUICK_REPORT") == true) {
            if (activity?.intent?.hasExtra("todayStats") != true) {
                if (isAlive) handler.postDelayed({ showQuickReport() }, 300L)
                return
            }
            arguments?.remove("ACTION_SHOW_QUICK_REPORT")
            handler.postDelayed(MenuActionRunnable(this, 2), 300L)
        }
    }

    // ------------------------------------------------------------------------------------------
    // Toolbar and drawer
    // ------------------------------------------------------------------------------------------

    /**
     * While the drawer is shown it may be swiped closed; otherwise it stays locked closed, so
     * only the settings button opens it.
     */
    fun setFullScreenMode(drawerShown: Boolean) {
        binding.mainDrawer.setDrawerLockMode(
            if (drawerShown) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    /** Closes the drawer after one of its entries was chosen. */
    fun showDelayedStartup() {
        if (binding.mainDrawer.isDrawerOpen(Gravity.END)) {
            binding.mainDrawer.closeDrawer(Gravity.END)
        }
    }

    /** Back closes an open drawer; otherwise the activity goes back. */
    fun handleBackPress() {
        if (isViewReady() && binding.mainDrawer.isDrawerOpen(Gravity.END)) {
            binding.mainDrawer.closeDrawer(Gravity.END)
        } else {
            backPressHandler = null
            activity?.onBackPressed()
        }
    }

    /** Shows the notice badge when a notice newer than the last one opened exists. */
    fun refreshNotices() {
        ApiUtils.subscribe(this, AppUtils.getRestService().refreshNoticeBadge(), object : ApiObserver() {
            override fun onSubscribe(d: Disposable) {
                // The badge refresh runs quietly, without the loading indicator.
                return
            }

            override fun onNext(value: Any) {
                val badge = (value as ResultResponse<*>).data as? NoticeBadgeCount ?: return
                if (!isViewReady()) {
                    return
                }
                val lastOpened = try {
                    AppUtils.getHttpClientInstance().prefs.sharedPreferences.getInt("FLAG_LAST_NOTICE", 0)
                } catch (e: Exception) {
                    0
                }
                val noticeBadge = binding.contentBinding.dividerView
                // The tag carries the newest id, which the notice button stores when tapped.
                noticeBadge.tag = badge.notice_id
                noticeBadge.visibility = if (badge.notice_id > lastOpened) View.VISIBLE else View.INVISIBLE
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {
                return
            }
        })
    }

    // ------------------------------------------------------------------------------------------
    // Start-up pop-ups
    // ------------------------------------------------------------------------------------------

    /**
     * The force-update check runs at once; the pop-ups then open one after another, each when the
     * one before has closed, as MainTabsHandler's branches hand on: the admin notice (3), the
     * residence reminder, the rating questions (0), the follow suggestion (1), the alarm tutorial
     * and last the home tutorial.
     */
    private fun runStartupChecks() {
        val service = AppUtils.getRestService()
        ApiUtils.subscribe(this, service.checkForceUpdate(), ResultObserver { MainTabsHandler(this, 2)(it as ForceUpdateDTO) })
        ApiUtils.subscribe(this, service.getLatestNotice(), ResultObserver(::showResidentReminder) { MainTabsHandler(this, 3)(it as NoticeDTO) })
    }

    /** The rating questions, after the notice and the residence reminder. */
    private fun checkRateApp() {
        if (!isAlive) {
            return
        }
        ApiUtils.subscribe(this, AppUtils.getRestService().checkRateApp(),
            ResultObserver({ scheduleAlarmReminderDefault(false) }) { MainTabsHandler(this, 0)(it as CheckRateAppDTO) })
    }

    /** Shows the residence reminder when the public account has no residence and it is due. */
    fun showResidentReminder() {
        if (!isAlive) {
            return
        }
        val prefs = AppUtils.getHttpClientInstance()
        val account = prefs.getPublicAccount() ?: return checkRateApp()
        val remindAt = try {
            prefs.prefs.sharedPreferences.getLong("RESIDENT_REMINDER", 0L)
        } catch (e: Exception) {
            0L
        }
        if (account.prefectureId == null && System.currentTimeMillis() >= remindAt) {
            val dialog = ResidenceReminderDialog()
            val key = ResidenceReminderDialog::class.java.canonicalName ?: ""
            dialog.show(parentFragmentManager, key)
            dialog.setFragmentResultListener(key) { k, result ->
                ResultListener(this, 2)(k, result)
                // The next pop-up follows unless the user went on to the profile screen.
                if (result.getInt("BUNDLE_RESULT") != R.id.btnOpenSettingProfile) {
                    checkRateApp()
                }
            }
        } else {
            checkRateApp()
        }
    }

    /** Asks for a store review; the answer comes back to ResultListener 4. */
    fun showRateAppInvitation() {
        if (!isAlive) {
            return
        }
        val dialog = RequestRateAppStoreDialog()
        dialog.show(parentFragmentManager, RequestRateAppStoreDialog::class.java.canonicalName)
        dialog.setFragmentResultListener("rasl", ResultListener(this, 4))
        AppUtils.getHttpClientInstance().prefs
            .putInt(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), "RATE_APP_STORE_INVITATION_DAY")
    }

    /** Goes on with the start-up chain after the rating questions, delayMillis later. */
    fun continueAfterRating(delayMillis: Long, afterDialog: Boolean) {
        handler.postDelayed({ scheduleAlarmReminderDefault(afterDialog) }, delayMillis)
    }

    /**
     * After the rating questions: the follow suggestion (MainTabsHandler 1, or MainTabsAction 1
     * without a public account), which comes back here; then the study-alarm set-up once, for the
     * user's first alarm, and then the home tutorial. afterDialog waits a moment so a dialog that
     * just closed is gone first.
     */
    @JvmOverloads
    fun scheduleAlarmReminderDefault(afterDialog: Boolean = true) {
        if (afterDialog) {
            handler.postDelayed({ scheduleAlarmReminderDefault(false) }, 500L)
            return
        }
        if (!isAlive) {
            return
        }
        if (!followSuggested) {
            followSuggested = true
            dialogHelper.show(false, MainTabsHandler(this, 1), MainTabsAction(this, 1))
            return
        }
        val tutorialDone = AppUtils.getHttpClientInstance().prefs.getBoolean("ALARM_TUTORIAL", false)
        if (tutorialDone) {
            homeTutorialDue = true
            showHomeTutorial()
            return
        }
        alarmScheduler.loadAlarms { alarms ->
            val alarm = alarms?.firstOrNull()
            if (alarm != null && isAlive) {
                val dialog = AlarmTutorialDialog()
                dialog.arguments = Bundle().apply { putParcelable("alarm", alarm) }
                dialog.show(parentFragmentManager, AlarmTutorialDialog::class.java.canonicalName)
                dialog.setFragmentResultListener("alarmTutorialResult") { key, result ->
                    homeTutorialDue = true
                    ResultListener(this, 5)(key, result)
                }
            } else {
                homeTutorialDue = true
                showHomeTutorial()
            }
        }
    }

    /** The home tutorial, when Home is the tab shown and the start-up pop-ups are over; it shows once. */
    fun showHomeTutorial() {
        if (!homeTutorialDue) {
            return
        }
        val home = childFragmentManager.findFragmentById(R.id.main_container) as? HomeFragment ?: return
        // Home asks for it when it starts and the pop-up chain when it ends: one shows at a time.
        if (childFragmentManager.findFragmentByTag(HomeTutorialDialog::class.java.canonicalName) != null) {
            return
        }
        HomeTutorialAction(home, 1).invoke()
    }

    /**
     * Hands a successful result's data to onData; a missing result or a failure goes to
     * onMissing, so the pop-up chain goes on.
     */
    private inner class ResultObserver(
        private val onMissing: () -> Unit = {},
        private val onData: (Any) -> Unit
    ) : ApiObserver() {
        override fun onSubscribe(d: Disposable) {
            return
        }

        override fun onNext(value: Any) {
            val data = (value as ResultResponse<*>).data
            if (!isAlive) {
                return
            }
            if (data != null) onData(data) else onMissing()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            if (isAlive) {
                onMissing()
            }
        }

        override fun onComplete() {
            return
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MainTabsFragment = MainTabsFragment()
    }
}
