/*
 * Shows the confirmation screen for connecting an external app, named by the appId argument.
 * onViewCreated sets the toolbar and wires cancel and connect to AppLinkClickListener positions 0
 * and 1. It then requests the app-connect data, whose result goes to AppConnectCallback position
 * 2. That callback fills section and userKey, which the connect action reads afterwards. Of the
 * listener callbacks, only showContent and showDialogContent do anything; the rest are empty.
 */
package app.connect

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import app.account.actions.AccountPresenter
import app.account.actions.ApiResultHandler
import app.args.ArgumentDelegates
import app.binding.UserFollowBinding
import app.callback.RoomCallback
import app.context.ApiUtils
import app.observable.AppUtils
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentAppConnectConfirmationBinding
import jp.co.calsazo.brabebex.model.AppConnectDTO
import jp.co.calsazo.brabebex.model.AppLinkData
import jp.co.calsazo.brabebex.model.RoomDTO
import jp.co.calsazo.brabebex.model.UserDTO

class AppConnectConfirmFragment : BaseFragment(R.layout.fragment_app_connect_confirmation), ContentDisplay,
    RoomCallback {

    /**
     * Built from the root view by ConfirmationBinder, which throws if a required child is missing.
     */
    val binding: FragmentAppConnectConfirmationBinding by com.bumptech.glide.d_2.k0(this, ConfirmationBinder)
    /**
     * Read from the fragment arguments, so the fragment must be created with appId set.
     */
    var appId: String by ArgumentDelegates.argument(this)

    /**
     * Owner of the API subscriptions for this screen, passed to ApiUtils and ApiResultHandler.
     */
    val viewModel = AccountPresenter(this)
    /**
     * Null until the app-connect response carries a key or a new key is created.
     */
    var userKey: String? = null
    /**
     * Set by AppConnectCallback position 2; the connect path reads its urlScheme.
     */
    var section: AppConnectDTO? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.bumptech.glide.e_2.B(this, binding.toolbar, "アプリ連携", false, true)
        binding.btCancel.setOnClickListener(AppLinkClickListener(this, 0))
        binding.btConnectApp.setOnClickListener(AppLinkClickListener(this, 1))
        // Must run after the binding is ready, because the result handler writes the image and
        // texts into it.
        ApiUtils.subscribe(viewModel, AppUtils.getRestService().getAppConnect(appId), ApiResultHandler(viewModel, AppConnectCallback(this, 2), 2))
    }

    override fun onRoomSelected(room: RoomDTO?, debate: Boolean) {
    }

    override fun onRefresh() {
    }

    override fun onUserSelected(user: UserDTO?) {
    }

    override fun showContent(layout: RelativeLayout?, message: String?, isError: Boolean) {
        com.bumptech.glide.e_2.A(layout, message, isError)
    }

    override fun showDialogContent(toolbar: UserFollowBinding?, data: String?, webcontent_showing: Boolean, reset: Boolean) {
        com.bumptech.glide.e_2.B(this, toolbar, data, webcontent_showing, reset)
    }

    override fun setLoading2(show: Boolean) {
    }

    override fun onAppLinkOpened(appName: AppLinkData) {
    }

    companion object
}
