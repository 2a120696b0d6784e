/*
 * Decides where a launch intent should go, hands it to a screen hosted by ContentActivity, and
 * then usually finishes itself. onCreate first handles a "CONNECT_APP_STUDY_CAST" extra when the
 * user has no user_key. Otherwise it parses "studycastapp" URIs by their last path segment and
 * stores the decoded values in static MainApplication fields, then calls routeIntent. When nothing
 * matches, it asks Firebase Dynamic Links to resolve the intent instead. routeIntent reads those
 * MainApplication fields, the intent extras, the ContentActivity stack and the stored token to
 * choose the splash screen, the app-connect confirmation, a count request or the main tabs.
 */
package jp.co.calsazo.brabebex.init

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import app.base.StudyTimerFragment
import app.common.AppHelper
import common.showAlertDialogDefaults
import app.callbacks2.DeepLinkListener
import app.connect.AppConnectConfirmFragment
import app.context.ApiUtils
import app.dialog2.CallbackDispatcher
import app.dialog2.MainTabsFragment
import app.follow.FollowPagerFragment
import app.observable.AppUtils
import app.openroom2.PrivateOpenRoomFragment
import app.ui.splash.SplashFragment
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.android.gms.tasks.OnCompleteListener
import com.evtetec.contentframe.ContentActivity
import app.presenter.NavigationHost
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment
import jp.co.calsazo.brabebex.content.link_other_app.LinkAppFragment
import jp.co.calsazo.brabebex.content.studyalone.view.StudyAloneFragment
import jp.co.calsazo.brabebex.model.DeepLinkRoomDTO
import app.state.ContentState

class InitActivity : AppCompatActivity(), NavigationHost {

    companion object {

        const val NONE = 0

    }

    init {
        // Runs when each instance is constructed, so the native library is loaded before onCreate;
        // loadLibrary throws UnsatisfiedLinkError if the library cannot be found.
        System.loadLibrary("skyway")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // True once the app-connect extra has been handled here, which skips deep-link parsing
        // entirely.
        var shouldRoute = false
        if (intent.hasExtra("CONNECT_APP_STUDY_CAST")) {
            // The extra is handled only when user_key is null or empty; otherwise control falls
            // through to deep-link parsing with the extra still present.
            if (AppUtils.getHttpClientInstance().getUser().user_key.isNullOrEmpty()) {
                shouldRoute = true
                val info: String? = intent.getStringExtra("CONNECT_APP_STUDY_CAST")
                // A new link screen is started unless the top ContentActivity already shows
                // LinkAppFragment in R.id.container; in that case the info is delivered to it by
                // broadcast instead.
                if (ContentActivity.getTopActivity()?.supportFragmentManager?.findFragmentById(R.id.container) !is LinkAppFragment) {
                    ContentActivity.start(
                        this,
                        AppHelper.createAppLinkFragment(resources?.getString(R.string.clacal_app_name) ?: "", info)
                    )
                    finish()
                }else{
                    // This local hides the activity's intent only inside this branch; the
                    // removeExtra below acts on the launch intent.
                    val intent = Intent("RECEIVER_CONNECTION")
                    intent.putExtra("BUNDLE_APP_NAME" ,info)
                    sendBroadcast(intent)
                    finish()
                }
                // finish() does not end this method, so this line still runs in both branches.
                intent.removeExtra("CONNECT_APP_STUDY_CAST")
            }
        }
        if (!shouldRoute) {

            // A separate flag from the outer one; it is set only when a studycastapp link hits a
            // handled segment.
            var shouldRoute = false
            val linkData = intent.data
            if (linkData != null){
                linkData.toString()
            }
            if (linkData != null && linkData.scheme == "studycastapp") {
                // Stored for every studycastapp link, even one with an unhandled segment;
                // routeIntent tests it for non-null.
                MainApplication.deepLinkUri = linkData
                linkData.let {
                    // Only the last segment decides the case, so "x/room" is treated as "room"; an
                    // unknown segment leaves the flag false and the Firebase path runs.
                    it.pathSegments.lastOrNull()?.let { path ->
                        when (path) {
                            "event" -> {
                                MainApplication.ready = true
                                shouldRoute = true
                            }

                            "room" -> {
                                // The query value is Base64 of a decimal string, e.g. "MTIz"
                                // decodes to "123", giving 123. Text that is not Base64 or not a
                                // number gives -1.
                                val encodedRoomId: String =
                                    linkData.getQueryParameter("adj_adgroup") ?: "-1"
                                val roomId: Int = runCatching {
                                    String(
                                        Base64.decode(encodedRoomId, Base64.NO_WRAP),
                                        Charsets.UTF_8
                                    ).toInt() }.getOrDefault(-1)
                                // "room" stores 1 as the second value, while "invite_room" stores
                                // 0 plus the creator.
                                MainApplication.deepLinkRoom = DeepLinkRoomDTO(roomId, 1)
                                shouldRoute = true
                            }

                            "invite_room" -> {
                                val encodedRoomId: String =
                                    linkData.getQueryParameter("adj_adgroup") ?: "-1"
                                val roomId: Int = runCatching {
                                    String(
                                        Base64.decode(encodedRoomId, Base64.NO_WRAP),
                                        Charsets.UTF_8
                                    ).toInt() }.getOrDefault(-1)

                                // Null when the link has no adj_creative parameter.
                                val creator: String? = linkData.getQueryParameter("adj_creative")
                                MainApplication.deepLinkRoom =
                                    DeepLinkRoomDTO(roomId, 0, creator)
                                shouldRoute = true
                            }

                            "profile" -> {
                                // Unlike the room cases, a missing or undecodable value gives null
                                // rather than -1, and a null value makes routeIntent skip its
                                // profile check.
                                var roomId: Int? = null
                                val encodedRoomId: String? =
                                    linkData.getQueryParameter("adj_adgroup")
                                if(encodedRoomId != null) {
                                    roomId = runCatching { String(Base64.decode(encodedRoomId, Base64.NO_WRAP),Charsets.UTF_8).toInt() }.getOrNull()
                                }
                                    MainApplication.cachedInteger = roomId
                                    shouldRoute = true


                            }

                            "app_link" -> {
                                shouldRoute = true
                                // Passed through without decoding. A missing parameter gives "-1",
                                // which is non-empty, so routeIntent still calls openRoom("-1").
                                var appID = linkData.getQueryParameter("adj_adgroup") ?: "-1"
                                intent.putExtra("CONNECT_APP_ID", appID)
                            }
                        }
                    }
                }
            }


            if (shouldRoute) {
                routeIntent()
            } else {


                // The lookup is asynchronous and onCreate does not call finish on this path. The
                // success and failure listeners are bound to this activity, but the complete
                // listener is not.
                FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnSuccessListener(this, DeepLinkListener(this))
                    .addOnFailureListener(this, CallbackDispatcher(14))
                    .addOnCompleteListener(DeepLinkListener(this) as OnCompleteListener<PendingDynamicLinkData>)
            }
        }
    }

    /**
     * A fresh ContentState is returned on each call, and nothing is kept between calls.
     */
    override fun getState(): ContentState = ContentState()

    /**
     * Declared without override, which is how Kotlin defines a JVM finalizer; it runs only when
     * the collector reclaims the instance, at no fixed time.
     */
    fun finalize() {
        releaseContent()
    }

    override fun finish() {
        super.finish()
        // Every routing path ends through here, so each exit fades.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun releaseContent() {
        ApiUtils.dispose(this)
    }

    /**
     * Routes the launch intent to the screen it asks for.
     */
    fun routeIntent() {
        // With no extras, pushType is null and appConnectID falls back to "".
        val bundle = intent?.extras ?: Bundle()
        val pushType = bundle.getString("push_type")
        val appConnectID = bundle.getString("CONNECT_APP_ID","")
            // Kept only for push launches, for later use through MainApplication.
            if (bundle.containsKey("push_type")) {
                MainApplication.savedBundle = bundle
        }

        // An empty stack means no content screen is alive. An app id with a token opens the
        // confirmation; every other case restarts at the splash screen.
        if (ContentActivity.activityStack.size == 0) {
            if(appConnectID.isNotEmpty()){
                if (AppUtils.getHttpClientInstance().getToken().length > 0) {
                    openRoom(appConnectID)
                    finish()
                } else {
                    // The splash screen is restarted only when this activity is the task root;
                    // otherwise it just finishes, uncovering whatever is below it.
                    if (isTaskRoot) {
                        ContentActivity.getTopActivity()?.let { contentActivity ->
                            contentActivity.finishOthers()
                        }
                        ContentActivity.start(this, SplashFragment())
                        finish()
                    } else {
                        finish()
                    }
                }
            }else{
                if (isTaskRoot) {
                    ContentActivity.getTopActivity()?.let { contentActivity ->
                        contentActivity.finishOthers()
                    }
                    ContentActivity.start(this, SplashFragment())
                    finish()
                } else {
                    finish()
                }
            }

        } else {
            // Screens exist but there is no token, so the others are cleared and the flow restarts
            // at the splash screen.
            if (AppUtils.getHttpClientInstance().getToken().length == 0) {
                ContentActivity.getTopActivity()?.let { contentActivity ->
                    contentActivity.finishOthers()
                }
                ContentActivity.start(this, SplashFragment())
                finish()
            } else {

                // Only push, badge, deep-link or app-id launches navigate; a plain relaunch just
                // finishes and uncovers the existing screens.
                if (intent.hasExtra("push_type") || intent.hasExtra("badge") || MainApplication.deepLinkUri != null || intent.hasExtra("CONNECT_APP_ID")) {
                    val oldFragment =
                        ContentActivity.getTopActivity()?.supportFragmentManager?.findFragmentById(R.id.container)
                    // While one of these session screens is on top, the event is handled inside it
                    // and nothing new is started.
                    when (oldFragment) {
                        is StudyAloneFragment,
                        is PrivateOpenRoomFragment,
                        is CallRoomFragment
                        -> {
                            // The deep link is dropped, with a warning if casting is active, and
                            // both fields are cleared so no later routing acts on them.
                            if (MainApplication.deepLinkUri != null) {
                                // Relies on all three types being StudyTimerFragment; any other
                                // type makes the cast throw ClassCastException.
                                val oldStudyTimerFragment = (oldFragment as StudyTimerFragment)
                                if (oldStudyTimerFragment.isCastActive) {
                                    oldStudyTimerFragment.context?.showAlertDialogDefaults(
                                            R.string.label_action_ok,
                                            oldStudyTimerFragment.getString(R.string.abort_invite_link_while_casting_warning),
                                            false)
                                }
                                MainApplication.deepLinkUri = null
                                MainApplication.deepLinkRoom = null
                            } else if(pushType == "10"){
                                (oldFragment as StudyTimerFragment).let { studyTimerFragment ->
                                    studyTimerFragment.viewModel.getCastsById(studyTimerFragment.castId) { resp ->
                                        if (resp != null) {
                                            studyTimerFragment.enemyDeclined = true
                                            studyTimerFragment.exitAsSelf()
                                        }
                                    }
                                }
                            } else if(pushType == "11"){
                                (oldFragment as StudyTimerFragment).hasFailed = true
                            }
                            finish()
                        }
                        else -> {
                            if(appConnectID.isNotEmpty()){
                                openRoom(appConnectID)
                            }else {
                                // Profile link: if the id differs from the logged-in userId, count
                                // request 0 opens unless FollowPagerFragment is already on top,
                                // and return skips the screens below. An equal id falls through.
                                // cachedInteger is not cleared here.
                                if (MainApplication.cachedInteger != null) {
                                    if (MainApplication.cachedInteger != AppUtils.getHttpClientInstance().getUser().userId) {
                                        if (oldFragment !is FollowPagerFragment) {
                                            ContentActivity.start(
                                                this,
                                                AppHelper.createCountRequest(0)
                                            )
                                        }
                                        finish()
                                        return
                                    }
                                }
                                // Push type "9" opens count request 1; every other case opens the
                                // main tabs.
                                if(pushType == "9"){
                                    ContentActivity.start(this, AppHelper.createCountRequest(1))
                                }else {
                                    ContentActivity.start(this, MainTabsFragment())
                                }
                            }
                            finish()
                        }
                    }
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * The argument is used as the confirmation fragment's appId, which is set before the fragment
     * is started.
     */
    fun openRoom(castId: String) {
        val app = AppConnectConfirmFragment()
        app.appId = castId
        ContentActivity.start(this, app)
    }
}
