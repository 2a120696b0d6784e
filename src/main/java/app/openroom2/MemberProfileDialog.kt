/*
 * Shows a member's public profile as a dialog: a restyled toolbar with close and menu buttons, an
 * edit button whose visibility depends on who is viewing, and a grid of badges. initViews
 * configures the views and calls loadMemberProfile, which sends an account request for userId
 * through ProfilePresenter; onRetry and onRefresh repeat that request. The arguments userId,
 * openRoomId, flagFullScreen and displayFollow steer the edit button, page navigation, window
 * sizing in onStart and the restore step in onDismiss. On dismiss the dialog hands on the follow
 * state of publicAccount, when one is set.
 */
package app.openroom2

import app.args.argument
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import alarm2.MultiLambda
import app.account.PublicAccountView
import app.adapter2.BadgeListAdapter
import app.api.ApiClient
import app.binding.DialogMemberProfileBinding
import app.binding.UserFollowBinding
import app.common.AppHelper
import app.context.ApiUtils
import app.member.ItemListener
import app.member.ProfileListener
import app.observable.AppUtils
import app.profile2.ListResultObserver
import app.profile2.ProfilePresenter
import app.ui2.BaseDialogFragment
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.IndexListener
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.BadgeItemDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import match.MatchRangesHolder

/**
 * プロフィールダイアログ
 */
class MemberProfileDialog : BaseDialogFragment(R.layout.dialog_member_profile, R.style.DialogAnimationBottomTop, true, false, false, 24),
    ContentDisplay,
    PublicAccountView,
    IndexListener,
    ProfileListener,
    MatchRangesHolder {

    companion object {
        /**
         * Action name under which onDismiss hands on the follow-state bundle.
         */
        const val ACTION_FOLLOW_CHANGE = "ACTION_FOLLOW_CHANGE"
        /**
         * Bundle key for publicAccount.isFollowed in that result.
         */
        const val BUNDLE_FOLLOW_STATUS = "BUNDLE_FOLLOW_STATUS"

        /** The profile of userId opened from open room openRoomId: not full screen, follow shown. */
        fun newInstance(userId: Int, openRoomId: Int): MemberProfileDialog =
            MemberProfileDialog().apply {
                this.userId = userId
                this.openRoomId = openRoomId
                // Always false from here, so onStart keeps the default window size and onDismiss
                // always runs its UI restore step.
                flagFullScreen = false
                displayFollow = true
            }
    }

    /**
     * Read in onDismiss; while it is null, no follow-state result is sent.
     */
    @JvmField
    var publicAccount: PublicAccountDTO? = null
    val binding by app.base.viewBinding(this, DialogMemberProfileBinding::bind)
    var userId: Int by argument()
    var openRoomId: Int by argument()
    var flagFullScreen: Boolean by argument()
    var displayFollow: Boolean by argument()
    @JvmField
    val adapterListener = ProfilePresenter(this)
    @JvmField
    val itemListener = ItemListener(this)

    @JvmField
    val memberList = arrayListOf<BadgeItemDTO>()
    private val adapter = BadgeListAdapter(memberList, null, false)

    override fun initViews() {
        binding.run {
            val toolbarBinding = toolbar
            showDialogContent(toolbarBinding, "プロフィール", true, true)

            val loginUserId = AppUtils.getHttpClientInstance().getUser().userId
            // The edit button stays visible only on another user's profile with displayFollow
            // true. The own profile, or displayFollow false, hides it; INVISIBLE keeps its layout
            // space.
            if (userId != loginUserId) {
                if (!displayFollow) {
                    editButton.visibility = View.INVISIBLE
                }
            } else {
                editButton.visibility = View.INVISIBLE
            }
            postList.adapter = adapter
            // The cast needs postList's layout manager to be a GridLayoutManager, or it throws
            // ClassCastException.
            val recycleManager = postList.layoutManager as GridLayoutManager
            recycleManager.spanSizeLookup = ItemTypeAdapter(this@MemberProfileDialog, 0)
            loadMemberProfile()
        }
    }

    /**
     * Each call issues a fresh getAccount request, with results going to the observer built from
     * the presenter and this callback. Repeated retries or refreshes therefore each send a new
     * request.
     */
    fun loadMemberProfile() {
        val userId = this.userId
        val callback = MultiLambda(this, 12)
        val presenter = adapterListener
        ApiUtils.subscribe(
            presenter,
            ApiClient.service.getAccount(userId),
            ListResultObserver(presenter, callback, 0)
        )
    }

    /**
     * These PublicAccountView callbacks do nothing in this dialog.
     */
    override fun showAccounts(accounts: List<*>?) {}

    override fun showAccountAdded(account: PublicAccountDTO) {}

    override fun showAccountRemoved(account: PublicAccountDTO) {}

    override fun showDialogContent(
        toolbarBinding: UserFollowBinding,
        s: String,
        showBackButton: Boolean,
        showCancelButton: Boolean
    ) {
        // Runs the shared toolbar setup first, then overrides its colours, icons and listeners for
        // this dialog.
        super.showDialogContent(toolbarBinding, s, showBackButton, showCancelButton)
        toolbarBinding.root.setBackgroundResource(R.drawable.bg_top_round_gradient_blue_purple)
        (toolbarBinding.nameText as TextView).setTextColor(Color.WHITE)
        // 閉じるボタンを設定
        val followButton = toolbarBinding.authUserIcon as ImageView
        followButton.setImageResource(R.drawable.icon_close)
        followButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
        followButton.setOnClickListener(ProfileMenuClickListener(this, 0))
        // アクションメニューを設定
        val moreButton = toolbarBinding.badgeIcon as ImageView
        // Uses the system display density: at density 2.625, 16f gives 42 px padding on each side.
        // toInt truncates, so density 1.33 gives 21 px.
        val scale = Resources.getSystem().displayMetrics.density
        val paddingValue = (scale * 16f).toInt()
        moreButton.setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
        moreButton.setImageResource(R.drawable.ic_three_dot_option)
        moreButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
        moreButton.setOnClickListener(ProfileMenuClickListener(this, 1))
        moreButton.visibility = View.VISIBLE
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The system UI flags are reapplied only when the dialog was not full screen. The follow
        // result after that is sent only if publicAccount is non-null.
        super.onDismiss(dialog)
        // 全画面表示に戻す
        if (!flagFullScreen) activity?.window?.decorView?.systemUiVisibility = 5894
        // フォロー状態を通知
        val account = publicAccount ?: return
        val data = Bundle().apply {
            putBoolean(BUNDLE_FOLLOW_STATUS, account.isFollowed)
        }
        com.bumptech.glide.e_2.P(data, this@MemberProfileDialog, ACTION_FOLLOW_CHANGE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The views are reached through the binding, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    override fun onStart() {
        super.onStart()
        // Only full-screen dialogs get a transparent window background and match-parent size;
        // others keep the window defaults. This runs in onStart, when the dialog window exists.
        if (flagFullScreen) {
            dialog?.window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            dialog?.window?.run {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun showEmptyState() {}

    override fun onPageSelected(position: Int) {
        // Only the value -1 navigates: the detail fragment is pushed onto the parent BaseFragment,
        // then the dialog closes. If the parent is not a BaseFragment, the push is skipped but
        // dismiss still runs. Any other openRoomId ignores the selection.
        if (openRoomId == -1) {
            (parentFragment as? BaseFragment)?.pushFragment(
                AppUtils.createRankedFenvinexDetailFragment(position),
                true
            )
            dismiss()
        }
    }

    fun onRangesUpdated(range: List<Int>) {
    }

    override fun onRetry() {
        loadMemberProfile()
    }

    override fun onRefresh() {
        loadMemberProfile()
    }

    fun showUnblockConfirmDialog(account: PublicAccountDTO) {
        val context = binding.root.context
        // Both the title and the message embed account.name; the answer goes to a
        // MemberActionHandler bound to this dialog.
        val title = getString(R.string.title_confirm_unblock_user, account.name)
        val message = getString(R.string.msg_confirm_unblock_user, account.name)
        AppHelper.showConfirmDialog(AppHelper.defaultHelper, context, R.string.unblock_user, message, false,
            MemberActionHandler(this, 1), false, 0, false, 0, title, 480)
    }
}
