/*
 * Lets the user enter a code to link another app, with the app name and an optional key code taken
 * from the fragment arguments. onViewCreated uses the name in the toolbar title, prefills the
 * code, wires the presenter, click listeners and text watcher, and registers the fragment as the
 * back-press handler. onError shows a dialog and clears the input. onLoadFailed sends the user
 * back through the stack, or out to the calendar app, depending on the back stack and the key
 * code. A broadcast receiver is registered in onResume and removed in onDestroy.
 */
package jp.co.calsazo.brabebex.content.link_other_app

import app.ui.action.ViewActionListener
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.b_2
import androidx.appcompat.app.x_2
import androidx.appcompat.widget.z1_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.binding.UserFollowBinding
import app.callback.RoomCallback
import com.bumptech.glide.e_2
import com.evtetec.contentframe.Handlers.VoidCallHandler
import app.common.AppHelper
import retrofit2.HttpException
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.AppLinkData
import jp.co.calsazo.brabebex.model.RoomDTO
import jp.co.calsazo.brabebex.model.UserDTO
import jp.co.calsazo.brabebex.restapi.ResultResponse
import jp.co.calsazo.brabebex.support.JsonUtils
import app.connect.LinkAppIntroductionFragment
import app.connect.PassCodeClickListener
import app.content.LoadListener
import app.account.actions.AccountPresenter as LinkAppPresenter
import app.toast.MessageView

class LinkAppFragment : BaseFragment(R.layout.fragment__init_connection), ContentDisplay,
    RoomCallback, LoadListener, VoidCallHandler {
    var presenter: LinkAppPresenter? = null
    var messageView: MessageView? = null
    var resumeFlag = false
    /**
     * True when the arguments carried a non-empty key code. handle() reads it to choose between a
     * plain back press and leaving for the calendar app, and clears it in the second case.
     */
    var keyCodeGiven = false
    var appName: String = ""
    var keyCode: String = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            appName = arguments.getString("BUNDLE_APP_NAME", "")
            keyCode = arguments.getString("BUNDLE_KEY_CODE", "")
            keyCodeGiven = keyCode.length > 0
        }
        showContent(
            requireView().findViewById<RelativeLayout>(R.id.scToolbar),
            appName + getString(R.string.label_connect_app),
            true
        )
        presenter = LinkAppPresenter(this)
        requireView().findViewById<TextView>(
            R.id.tvLaunchApp
        ).setOnClickListener(PassCodeClickListener(this, 0))
        requireView().findViewById<EditText>(
            R.id.edtCodeApp
        ).addTextChangedListener(z1_2(this, 8))
        requireView().findViewById<TextView>(
            R.id.tvValidateCode
        ).setOnClickListener(PassCodeClickListener(this, 1))
        if (keyCode.length > 0) {
            requireView().findViewById<EditText>(R.id.edtCodeApp).setText(
                keyCode
            )
        }
        // Back presses now reach handle(); onDestroy sets the handler back to null.
        backPressHandler = this
    }

    /**
     * Only an HttpException with an error body gets a dialog. A parsed code of 500 shows the fixed
     * connect-failure popup; any other body shows its message, or an empty string when that is
     * null. A body that fails to parse only prints the stack trace. Other errors go to the base
     * class. In every case the code field is cleared afterwards.
     */
    override fun onError(error: Throwable) {
        if (error is HttpException) {
            val result: String? = error.response()?.errorBody()?.string()
            if (result != null) {
                try {
                    val resultResponse: ResultResponse<Any>? = JsonUtils.fromJson<ResultResponse<Any>>(result)
                    val context: Context? = getContext()
                    if (context != null) {
                        if (resultResponse != null && resultResponse.code == 500) {
                            val message1: String = context.getResources()
                                .getString(R.string.title_popup_connect_clacal_fail)
                            val message2: String = context.getResources()
                                .getString(R.string.content_popup_connect_clacal_fail)
                            AppHelper.showSimpleDialog(context, message1, message2, true, 0)
                        } else {
                            AppHelper.showAlertDialogDefaults(
                                context,
                                R.string.label_action_ok,
                                resultResponse?.message ?: "",
                                true, null, 48
                            )
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else {
            super.onError(error)
        }
        val edtCodeApp: EditText? = view?.findViewById(R.id.edtCodeApp)
        edtCodeApp?.text?.clear()
    }

    override fun handle() {
        // Example: opened with key code "ABC", back clears keyCodeGiven, opens the calendar app
        // with a null value and finishes the activity. Opened with no key code, back runs the
        // activity's default behaviour.
        if (keyCode.length == 0 && !keyCodeGiven) {
            val activity = activity()
            activity?.callSuperBackPressed()
        } else {
            keyCodeGiven = false
            val activity = activity()
            activity?.openCalendarApp(null)
            activity()?.finish()
        }
    }

    override fun onLoadFailed() {
        messageView?.showMessage(appName)
        val connectFragment: Fragment? =
            getParentFragmentManager().findFragmentByTag(LinkAppIntroductionFragment::class.java.getName())
        if (connectFragment != null) {
            val manager: FragmentManager = getParentFragmentManager()
            val backStateName: String = LinkAppIntroductionFragment::class.java.getName()
            val flags = FragmentManager.POP_BACK_STACK_INCLUSIVE
            // POP_BACK_STACK_INCLUSIVE pops the named entry itself as well as every entry above
            // it.
            manager.popBackStack(backStateName, flags)
        } else {
            val activity = activity()
            // With a key code the calendar app gets "CONNECT_APP_SUCCESS" and the activity
            // finishes; without one it is a plain back press.
            if (keyCode.length > 0) {
                activity?.openCalendarApp("CONNECT_APP_SUCCESS")
                activity()?.finish()
            } else {
                activity?.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeFlag = false
        try {
            val context: Context? = activity
            // receiverRegistered stops the same receiver being registered again on each later
            // resume.
            if (context != null && !receiverRegistered) {
                context.registerReceiver(receiver, IntentFilter("RECEIVER_CONNECTION"))
                receiverRegistered = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the synchronize-success dialog with this fragment passed to it as the listener.
     */
    override fun onRefresh() {
        val context = context
        if (context != null) {
            AppHelper.showAlertDialogDefaults(
                context,
                R.string.label_action_ok,
                context.resources.getString(R.string.msg_synchronize_success),
                false,
                this, 16
            )
        }
    }

    override fun onPause() {
        val activity: Activity = activity()
        val activity1: Activity = activity
        val `in`: InputMethodManager? =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new View stands in so there is a view to read a window token
        // from.
        val view: View = activity1.currentFocus ?: View(activity)
        `in`!!.hideSoftInputFromWindow(view.windowToken, 0)
        super.onPause()
    }

    /**
     * With describeContents returning 0 and writeToParcel writing nothing, no state of this
     * fragment goes into a parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun onStart() {
        super.onStart()
        Handler().postDelayed(b_2(this, 23), 300L)
    }

    override fun onDestroy() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered; the catch absorbs it and only prints it.
        try {
            val context: Context? = activity
            if (context != null) {
                context.unregisterReceiver(receiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        backPressHandler = null
        super.onDestroy()
    }

    override fun onStop() {
        // Both shared dialogs are dismissed when the fragment stops, so neither stays on screen
        // over a stopped fragment.
        AppHelper.currentDialog?.dismiss()
        AppHelper.lastDialog?.dismiss()
        super.onStop()
    }

    override fun onLoadStarted() {
    }

    override fun onLoadCancelled() {}
    override fun setLoading2(visible: Boolean) {}
    override fun writeToParcel(dest: Parcel, flags: Int) {}
    override fun onRoomSelected(room: RoomDTO?, showInfo: Boolean) {}
    override fun onUserSelected(user: UserDTO?) {}
    /**
     * The left action button is shown and wired only when showCancel is true; the bottom view is
     * made visible in every case.
     */
    override fun showContent(toolbar: RelativeLayout, content: String, showCancel: Boolean) {
        e_2.A(toolbar, content, showCancel)
        val leftAction: ImageView? = toolbar.findViewById(R.id.btnActionLeft)
        if (leftAction != null && showCancel) {
            leftAction.setVisibility(View.VISIBLE)
            leftAction.setOnClickListener(ViewActionListener(17, leftAction, this))
        }
        val viewBottom: View = toolbar.findViewById(R.id.viewBottom)
        viewBottom.setVisibility(View.VISIBLE)
    }

    /**
     * After the base class shows the message, the code field is cleared, as in onError.
     */
    override fun showMessage(content: String?, title: Int?) {
        super.showMessage(content, title)
        val edtCodeApp: EditText? = view?.findViewById(R.id.edtCodeApp)
        edtCodeApp?.text?.clear()
    }

    override fun onLoadSucceeded() {}
    override fun onAppLinkOpened(appName: AppLinkData) {}
    override fun showDialogContent(
        binding: UserFollowBinding?,
        content: String?,
        isOnlyMessage: Boolean,
        isLogout: Boolean
    ) {
        e_2.B(this, binding, content, isOnlyMessage, isLogout)
    }

    /**
     * Held in a field so that onResume and onDestroy register and unregister the same instance.
     */
    val receiver = x_2(this, 4)

    private var receiverRegistered = false

    companion object {
        /** Read by the screen's click and layout helpers as they start; it starts no request itself. */
        const val DEFAULT_REQUEST_CODE = 0
    }
}
