/*
 * Shows the invite screen for a room passed in the fragment arguments, with invite buttons and a
 * task-creation panel. onViewCreated sets up the toolbar, asks an AccountPresenter to update the
 * room, wires five buttons to CastRoomClickListener codes 1 to 5, and builds the invite link. The
 * presenter answers through the RoomCallback methods. onRoomSelected decides whether the panel
 * shows and whether a task is posted automatically. setLoading2 treats its flag as the
 * task-creation outcome, showing a success dialog or a failure dialog with a retry button.
 */
package app.booking

import app.encoding.StringUtils
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.account.actions.AccountPresenter
import app.args.ArgumentDelegates
import app.binding.UserFollowBinding
import app.callback.RoomCallback
import app.common.AppHelper
import app.observable.AppUtils
import app.ui.action.ViewActionListener
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.TextFormatter
import com.bumptech.glide.e_2
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.AppLinkData
import jp.co.calsazo.brabebex.model.RoomDTO
import jp.co.calsazo.brabebex.model.UserDTO

/**
 *　招待フラグメント
 */
class InviteFriendFragment : BaseFragment(R.layout.fragment__cast_room_invite_friend), ContentDisplay, RoomCallback, TextFormatter {
    /**
     * Taken from the fragment arguments; onCreate is the first place it is read.
     */
    val room: RoomDTO by ArgumentDelegates.argument(this)
    /**
     * Null until onViewCreated builds it.
     */
    var inviteUrl: String? = null
    var presenter: AccountPresenter? = null
    var scheduleDate: String? = null

    override fun onAppLinkOpened(appName: AppLinkData) {
    }

    override fun showContent(parent: RelativeLayout, title: String, hideBackArrow: Boolean) {
        e_2.A(parent, title, hideBackArrow)
        // Besides the shared toolbar setup, this screen also makes the viewBottom child visible.
        parent.findViewById<View>(R.id.viewBottom).visibility = View.VISIBLE
    }

    override fun showDialogContent(
        parent: UserFollowBinding,
        title: String,
        hideBackArrow: Boolean,
        hideCollapse: Boolean
    ) {
        e_2.B(this, parent, title, hideBackArrow, hideCollapse)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scheduleDate = room.scheduleDate
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logScreenView(activity, R.string.UA1520)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showContent(
            requireView().findViewById<RelativeLayout>(R.id.scToolbar),
            getString(R.string.label_add_member),
            true
        )
        presenter = AccountPresenter(this)
        // The response comes back through onRoomSelected or setLoading2, which touch the view and
        // so rely on it still existing.
        presenter?.updateRoom(room.id, false)

        requireView().findViewById<RelativeLayout>(R.id.scToolbar).findViewById<ImageView>(R.id.btnActionLeft).setOnClickListener(CastRoomClickListener(this, 1))
        requireView().findViewById<Button>(R.id.button_InviteWithLine).setOnClickListener(CastRoomClickListener(this, 2))
        requireView().findViewById<Button>(R.id.button_CopyURL).setOnClickListener(CastRoomClickListener(this, 3))
        requireView().findViewById<Button>(R.id.button_InviteFriendInApp).setOnClickListener(CastRoomClickListener(this, 4))
        requireView().findViewById<TextView>(R.id.button_BackToCastList).setOnClickListener(CastRoomClickListener(this, 5))
        // The link is built from the route name and two ids passed as strings: the room id first,
        // then the current user's id.
        inviteUrl = StringUtils.createLink("invite_room", *arrayOf(room.id.toString(), AppUtils.getHttpClientInstance().getUser().userId.toString()))
    }

    override fun formatText(prefix: String, html: String, label: String, linkLabel: Boolean): String {
        return q7.b_2.J(prefix, html, label, linkLabel)
    }

    /**
     * Used after a failed task creation. It shows the failure text and rebinds tvConnect to
     * listener code 0, with the create-task label.
     */
    fun showConnectButton() {
        requireView().findViewById<TextView>(R.id.createTaskFail).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvConnect).text = context?.resources?.getString(R.string.label_button_create_task_clacal)
        requireView().findViewById<TextView>(R.id.tvConnect).setOnClickListener(CastRoomClickListener(this, 0))
    }

    override fun onRefresh() {
    }

    override fun onRoomSelected(room: RoomDTO, isViewer: Boolean) {
        val layoutCreateTask = requireView().findViewById<LinearLayout>(R.id.layoutCreateTask)
        // When a task already exists and the user has a key, the panel is hidden and nothing else
        // runs.
        if (room.isAlreadyCreateClaCalTask == 1 && !AppUtils.getHttpClientInstance().getUser().user_key.isNullOrEmpty()) {
            layoutCreateTask.visibility = View.GONE
            return
        }
        // From here on, a user without a key always sees the panel. A user with a key sees it only
        // when the room has a schedule date.
        if (AppUtils.getHttpClientInstance().getUser().user_key.isNullOrEmpty() || room.scheduleDate != null) {
            // A viewer with a key and no task yet has the task posted automatically, and the panel
            // stays hidden.
            if (room.isAlreadyCreateClaCalTask == 0 && !AppUtils.getHttpClientInstance().getUser().user_key.isNullOrEmpty() && isViewer) {
                presenter?.postRoomId(room.id)
                layoutCreateTask.visibility = View.GONE
                return
            }
            // Without a key, the button offers to connect and passes the room to
            // ViewActionListener code 6.
            if (AppUtils.getHttpClientInstance().getUser().user_key.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvConnect).text = context?.resources?.getString(R.string.label_button_connect_clacal)
                requireView().findViewById<TextView>(R.id.tvConnect).setOnClickListener(ViewActionListener(6, this, room))
            } else {
                // Here the key is present, so only the flag matters. For example, flag 0 with
                // isViewer false shows the failure dialog, and the retry button follows.
                if (room.isAlreadyCreateClaCalTask == 0 && !AppUtils.getHttpClientInstance().getUser().user_key.isNullOrEmpty()) {
                    val context = context
                    if (context != null) {
                        AppHelper.showSimpleDialog(
                            context,
                            context.resources.getString(R.string.title_popup_create_task_clacal_fail),
                            context.resources.getString(R.string.content_popup_create_task_clacal_fail),
                            true,
                            32
                        )
                    }
                }
                showConnectButton()
            }
            layoutCreateTask.visibility = View.VISIBLE
        } else {
            // Reached when the key is present, there is no schedule date, and the flag is not 1.
            layoutCreateTask.visibility = View.GONE
        }
    }

    override fun onUserSelected(account: UserDTO) {
    }

    override fun setLoading2(isLoading: Boolean) {
        // On true, the panel is hidden and a confirmation dialog reports success. This happens
        // only when a context is available, and the method returns either way.
        if (isLoading) {
            requireView().findViewById<LinearLayout>(R.id.layoutCreateTask).visibility = View.GONE
            val context = context
            if (context != null) {
                AppHelper.showAlertDialogDefaults(
                    context,
                    R.string.label_action_confirm,
                    context.resources.getString(
                        R.string.msg_create_task_success
                    ),
                    true,
                    null,
                    48
                )
                return
            }
            return
        }
        // On false, the panel comes back with the retry button and the failure dialog.
        requireView().findViewById<LinearLayout>(R.id.layoutCreateTask).visibility = View.VISIBLE
        showConnectButton()
        val context2 = context
        if (context2 != null) {
            AppHelper.showSimpleDialog(
                context2,
                context2.resources.getString(R.string.title_popup_create_task_clacal_fail),
                context2.resources.getString(R.string.content_popup_create_task_clacal_fail),
                true,
                32
            )
        }
    }
}
