/*
 * Shared base for the app's screen fragments: it turns failed calls into dialogs, sign-outs and
 * error reports, shows and clears a shared loading state, and moves between fragments through
 * contentActivity or its own child fragment manager. handleError is the hub for network failures:
 * onError feeds it, and it ends in showErrorDialog, a plain alert or a sign-out. setLoading and
 * onFinished share AppHelper.lastDialog and the window's not-touchable flag, so each setLoading
 * needs a later onFinished. On a MainTabsFragment, onResume starts a five-minute polling task kept
 * in subscription, and onPause cancels it. The companion holds transaction helpers that take an
 * explicit parent.
 */
package app.ui2

import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResultListener
import app.api.ApiClient
import app.base.ContentFragment
import com.evtetec.contentframe.ContentActivity
import app.common.AppHelper
import app.content.DialogKeyBlocker
import app.content.UserPrefs
import app.dialog2.ForwardListener
import app.dialog2.FragmentActionHandler
import app.dialog2.MainTabsFragment
import app.format.TimePickerFormat
import app.observable.AppUtils
import app.polling.PollingTask
import rx.scheduler.SchedulerProvider
import app.task.TaskUtils
import app.time.TimeFormatter
import app.ui.link.LinkFragment
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.EmptyResponseDTO
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

abstract class BaseFragment @JvmOverloads constructor(
    final override val containerId: Int = DEFAULT_ID
) : ContentFragment(), BaseView {

    /**
     * Set by onResume on a MainTabsFragment and cancelled in onPause; stays null until the first
     * such resume.
     */
    var subscription: PollingTask? = null

    /**
     * Set on each child by resetToFragment, so onCreateAnimation skips the normal transition while
     * the stack is torn down.
     */
    var skipAnimation = false

    /**
     * Undoes both forms of setLoading: it clears the not-touchable flag and cancels the shared
     * progress dialog. With neither active, both steps do nothing.
     */
    override fun onFinished() {
        (activity as? ContentActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        try {
            AppHelper.lastDialog?.cancel()
            AppHelper.lastDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps a failure to a code, message and endpoint, then picks one outcome: sign-out, forward
     * dialog, or a plain alert whose OK runs onExitCallback. It reports last unless told not to.
     * Example: HTTP 500 whose body parses to code 4011 ends with code 4011, no report and
     * showErrorDialog. A plain IOException keeps code -1 and an empty endpoint, shows
     * msg_no_internet and is reported.
     */
    fun handleError(throwable: Throwable, onExitCallback: (() -> Unit)?) {
        // Returns at once when isAlive is false: nothing is shown and nothing is reported.
        if (!isAlive) {
            return
        }
        throwable.printStackTrace()

        // -1 stands for a failure with neither an HTTP status nor a server code; it is what gets
        // reported for network and unknown errors.
        var code = -1
        var message = ""
        var apiEndpoint = ""
        var forceLogout = false
        var forceReload = false
        var log2server = true

        if (throwable is HttpException) {
            code = throwable.code()

            // 403 and 503 return early, so neither reaches AppUtils.reportError.
            if (code == 403) {
                if (isAdded && context != null && !contentActivity.isFinishing) {
                    AppHelper.showAlertDialog(
                        requireContext(),
                        R.string.label_action_ok,
                        "403 Forbidden!",
                        false,
                        Gravity.CENTER,
                        { _, dialog, _ ->
                            dialog.dismiss()
                        }
                    )
                }
                return
            } else if (code == 503) {
                if (isAdded && context != null && !contentActivity.isFinishing) {
                    addFragment(LinkFragment(), true)
                }
                return
            }

            // The endpoint only feeds the report; a failure reading it leaves the empty string and
            // handling goes on.
            try {
                apiEndpoint =
                    throwable.response()?.raw()?.request?.url?.toUrl().toString()
            } catch (ignored: Exception) {
            }

            val errorBody = throwable.response()?.errorBody()!!.string()
            // A body that Gson cannot parse gives null, which falls to the generic message and
            // keeps the HTTP status as the code.
            val errorDTO: EmptyResponseDTO? = try {
                Gson().fromJson(errorBody, EmptyResponseDTO::class.java)
            } catch (ignored: Exception) {
                null
            }

            if (errorDTO != null) {
                // 4003 and 4011 are neither shown in the default dialog nor reported
                if (errorDTO.code == 4003) {
                    log2server = false
                    forceLogout = true
                } else if (errorDTO.code == 4011) {
                    log2server = false
                    forceReload = true
                }
                // From here the server's own code, not the HTTP status, is what gets reported.
                code = errorDTO.code
                message = errorDTO.message
            } else {
                message = getString(R.string.msg_default_error)
            }
        } else if (throwable is SocketTimeoutException || throwable is InterruptedIOException) {
            message = getString(R.string.msg_timeout_exception)
        } else if (throwable is IOException) {
            message = getString(R.string.msg_no_internet)
        } else {
            message = getString(R.string.msg_default_error)
        }

        // 4003 shows nothing here: `FragmentActionHandler` 0 signs out to the login screen. 4011
        // goes through `showErrorDialog` (`ForwardListener`). Neither calls `onExitCallback`.
        if (forceLogout || forceReload) {
            // Only the login in use is signed out, once: a call sent with an earlier login, or
            // failing after the sign-out cleared the token, leaves the login alone.
            val token = AppUtils.getHttpClientInstance().getToken()
            // The cast holds because both flags are only set inside the HttpException branch.
            val sentWith = (throwable as HttpException).response()?.raw()?.request?.header("Authorization")
            if (forceLogout && token.isNotEmpty() && sentWith == "Bearer $token") {
                FragmentActionHandler(this, 0).onPositiveClick()
            }
            if (forceReload) {
                showErrorDialog(message)
            }
        } else if (isAdded && context != null) {
            AppHelper.showAlertDialog(
                requireContext(), R.string.label_action_ok, message, false, Gravity.CENTER,
                { _, dialog, _ ->
                    onExitCallback?.invoke()
                    dialog.dismiss()
                }
            )
        }

        if (log2server) {
            AppUtils.reportError(code, message, apiEndpoint, throwable)
        }
    }

    /**
     * Adds `fragment` to this screen's `containerId`, tagged with its canonical class name, which is
     * also its back-stack entry name when `addToBackStack` is set.
     */
    fun showChildFragment(fragment: Fragment, addToBackStack: Boolean, @IdRes containerId: Int) {
        val tag = fragment.javaClass.canonicalName
        val transaction = childFragmentManager.beginTransaction()
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        // containerId here is the parameter, which shadows the fragment's own containerId
        // property.
        transaction.add(containerId, fragment, tag)
        // commitAllowingStateLoss lets this run after state is saved, but then the change is lost
        // if the activity is re-created.
        transaction.commitAllowingStateLoss()
    }

    fun pushFragment(next: Fragment?, clearTop: Boolean) {
        // next must be a BaseFragment or null, since any other Fragment makes the cast throw. The
        // push goes through contentActivity, not childFragmentManager.
        contentActivity.pushFragmentWithAnimation(next as BaseFragment?, null, clearTop)
    }

    /**
     * Call only on a MainTabsFragment, because the cast at the end throws otherwise. Clears every
     * back-stack entry and shows fragment alone in main_container, with no transition.
     */
    fun resetToFragment(fragment: BaseFragment) {
        // Flagged first, so the fragments popped below play no exit animation.
        for (f in childFragmentManager.fragments) {
            (f as? BaseFragment)?.skipAnimation = true
        }

        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, not just the top one.
        childFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        replaceFragment(this as MainTabsFragment, fragment, TransitionStyle.NONE)
    }

    /**
     * The listener sits on sourceFragment under the key origin; onResult runs when a result is set
     * under that same key.
     */
    fun pushFragmentForResult(
        nextFragment: BaseFragment?,
        sourceFragment: Fragment,
        origin: String,
        onResult: (String, Bundle) -> Unit
    ) {
        contentActivity.pushFragmentWithAnimation(nextFragment, null, true)
        sourceFragment.setFragmentResultListener(origin, onResult)
    }

    /**
     * Lets the activity show above the keyguard, turn the screen on and keep it on. Nothing
     * happens without an attached activity.
     */
    fun showOverLockScreen() {
        val activity = this.activity

        activity ?: return

        // From API 27 the Activity methods take the place of the deprecated window flags, and
        // requestDismissKeyguard is called with no callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.apply {
                setShowWhenLocked(true)
                setTurnScreenOn(true)
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                val keyguardManager =
                    getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                keyguardManager.requestDismissKeyguard(this, null)
            }
        } else {
            activity.apply {
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                )
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                )
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    fun addFragment(nextFragment: Fragment, addToBackStack: Boolean) {
        // As in pushFragment, the cast requires a BaseFragment.
        contentActivity.addFragment(nextFragment as BaseFragment, addToBackStack)
    }

    /**
     * Unlike the alert in handleError, the button goes to ForwardListener(this), and nothing is
     * shown while the activity is finishing.
     */
    fun showErrorDialog(message: String) {
        if (isAdded && context != null && !contentActivity.isFinishing) {
            AppHelper.showAlertDialog(
                requireContext(), R.string.label_action_ok, message, false, Gravity.CENTER,
                ForwardListener(this)
            )
        }
    }

    override fun showMessage(message: String?, errorCode: Int?) {
        // Also requires isResumed, so messages that arrive while paused are dropped, not queued.
        if (isAdded && isResumed && context != null && !contentActivity.isFinishing) {
            // 4011 takes the ForwardListener dialog even with a null message, shown as empty text.
            // Any other code with a null message shows nothing.
            if (errorCode != null && errorCode == 4011) {
                showErrorDialog(message ?: "")
            } else if (message != null) {
                AppHelper.showOkDialog(requireContext(), message)
            }
        }
    }

    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only resetToFragment sets skipAnimation; the method is final, so subclasses cannot get
        // around it.
        return if (skipAnimation) {
            EmptyAnimation()
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onPause() {
        super.onPause()

        // Cancels the poll that onResume started; the field keeps the cancelled task until the
        // next resume replaces it.
        subscription?.let {
            TaskUtils.cancel(it)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Store a false flag for every permission that was asked for
        for (permission in permissions) {
            AppUtils.getHttpClientInstance().prefs.putBoolean(permission, false)
        }
    }

    override fun onResume() {
        super.onResume()

        // Only a MainTabsFragment sends the online call and polls, so nested screens start no
        // extra timers.
        if (this !is MainTabsFragment) {
            return
        }

        AppUtils.getHttpClientInstance().let { prefs ->
            if (prefs.getToken().isNotEmpty()) {
                ApiRequester.request(ApiClient.service.setOnline(), ApiRequestCallback())

                // The first tick comes five minutes after subscribing, then one every five
                // minutes. Ticks are counted on the computation scheduler and delivered on
                // SchedulerProvider's scheduler.
                val cron = Observable.interval(5, TimeUnit.MINUTES)
                    .retry()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(SchedulerProvider.getScheduler())

                // Each tick's Long count goes to the accept method of a fresh TimePickerFormat,
                // and errors go to TimeFormatter.errorConsumer. A new task is built on every
                // resume, which is why onPause must cancel the previous one.
                PollingTask(TimePickerFormat().let { format -> Consumer<Any?> { format.accept(it as Long) } }, TimeFormatter.errorConsumer)
                    .apply {
                        cron.subscribe(this)
                        subscription = this
                    }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        "onDestroy: ${javaClass.canonicalName}@${
            Integer.toHexString(
                System.identityHashCode(this)
            )
        }"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        "onDestroyView: ${javaClass.canonicalName}@${
            Integer.toHexString(
                System.identityHashCode(
                    this
                )
            )
        }"
    }

    /**
     * Passes no exit callback, so the alert's OK only dismisses it.
     */
    override fun onError(throwable: Throwable) {
        handleError(throwable, null)
    }

    /**
     * A local database failure gets a fixed alert and an exception log, and it never passes
     * through handleError or its report.
     */
    final override fun onFailure(throwable: Throwable) {
        if (isAdded && context != null) {
            AppHelper.showAlertDialog(
                requireContext(),
                R.string.label_action_ok,
                "ローカル データベース エラー",
                false,
                Gravity.CENTER,
                { _, dialog, _ -> dialog.dismiss() }
            )
        }

        throwable.printStackTrace()
        AppUtils.logException("Local DB error", throwable, 0)
    }

    /**
     * true only blocks touches on the window; false shows the shared progress dialog. onFinished
     * undoes either one.
     */
    final override fun setLoading(blockTouchOnly: Boolean) {
        if (blockTouchOnly) {
            (activity as? ContentActivity)?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            // requireContext throws if the fragment is detached, unlike the isAdded checks used
            // elsewhere.
            val context = requireContext()
            val isProgressDisplay = AppHelper.lastDialog?.isShowing == true
            // A dialog that is already showing is reused, so repeated calls put up at most one
            // spinner.
            if (!isProgressDisplay) {
                AppHelper.lastDialog = Dialog(context).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)

                    // Touching outside does not close the progress dialog.
                    setCanceledOnTouchOutside(false)

                    window?.apply {
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        setDimAmount(0f)
                    }

                    setContentView(R.layout.progress_bar)

                    setOnKeyListener(DialogKeyBlocker())

                    show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        "onViewCreated: ${javaClass.canonicalName}@${
            Integer.toHexString(
                System.identityHashCode(
                    this
                )
            )
        }"
    }

    companion object {
        const val DEFAULT_ID = 0

        /**
         * Hides both system bars and lays content out under them; the sticky flag lets a swipe
         * bring the bars back briefly before they hide again.
         */
        fun enterImmersiveMode(fragment: BaseFragment) {
            fragment.activity?.window?.decorView?.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }

        fun addFragmentIfAbsent(
            parent: BaseFragment,
            child: Fragment,
            addToBackStack: Boolean = true,
            skipIfPresent: Boolean = true,
            transitionStyle: TransitionStyle = TransitionStyle.FROM_RIGHT_TO_LEFT,
            @IdRes containerId: Int = R.id.main_container
        ) {
            val fragmentManager = parent.childFragmentManager
            val tx: FragmentTransaction = fragmentManager.beginTransaction()

            // Example: if a fragment of the same class is already tagged, skipIfPresent=true adds
            // nothing, while skipIfPresent=false adds a second instance under the same tag.
            val canAdd = fragmentManager
                .findFragmentByTag(child.javaClass.canonicalName) == null
                    || !skipIfPresent

            if (canAdd) {
                // Any style other than the two slide styles gets no animation.
                when (transitionStyle) {
                    TransitionStyle.FROM_BOTTOM_TO_TOP -> {
                        tx.setCustomAnimations(
                            R.anim.up_from_bottom, R.anim.up_to_top,
                            R.anim.pop_down_from_top, R.anim.pop_down_to_bottom
                        )
                    }
                    TransitionStyle.FROM_RIGHT_TO_LEFT -> {
                        tx.setCustomAnimations(
                            R.anim.enter, R.anim.leave,
                            R.anim.pop_enter, R.anim.pop_leave
                        )
                    }
                    else -> {
                        tx.setTransition(FragmentTransaction.TRANSIT_NONE)
                    }
                }

                if (addToBackStack) {
                    tx.addToBackStack(child.javaClass.canonicalName)
                }

                tx.add(
                    containerId,
                    child,
                    child.javaClass.canonicalName
                )
                // Unlike showChildFragment, plain commit throws if state has already been saved.
                tx.commit()
            }
        }

        /**
         * Always targets main_container in the parent's child manager and removes whatever
         * fragments it holds. No back-stack entry is added, so back does not return to them.
         */
        fun replaceFragment(
            parent: MainTabsFragment, child: BaseFragment,
            transitionStyle: TransitionStyle
        ) {
            val fragmentManager = parent.childFragmentManager
            val tx: FragmentTransaction = fragmentManager.beginTransaction()

            when (transitionStyle) {
                TransitionStyle.FROM_BOTTOM_TO_TOP -> {
                    tx.setCustomAnimations(
                        R.anim.up_from_bottom, R.anim.up_to_top,
                        R.anim.pop_down_from_top, R.anim.pop_down_to_bottom
                    )
                }
                TransitionStyle.FROM_RIGHT_TO_LEFT -> {
                    tx.setCustomAnimations(
                        R.anim.enter, R.anim.leave,
                        R.anim.pop_enter, R.anim.pop_leave
                    )
                }
                else -> {
                    tx.setTransition(FragmentTransaction.TRANSIT_NONE)
                }
            }

            tx.replace(
                R.id.main_container, child,
                child.javaClass.canonicalName
            )
            tx.commit()
        }
    }
}
