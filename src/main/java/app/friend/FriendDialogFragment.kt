package app.friend

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.args.argument
import friend.FriendPresenter
import friend.FriendView
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.DataFriendDTO
import jp.co.calsazo.brabebex.model.UserFriendAppDTO

/**
 * Asks whether to hide a friend from the friends list. Hiding sends the request
 * (FriendDialogClickListener 0); when the server accepts it, the dialog hands the friend's id back
 * under "UNFRIEND_REQUEST" (BUNDLE_FRIEND_ID) and closes.
 */
class FriendDialogFragment : DialogFragment(R.layout.dialog_friend_hide), FriendView {

    /** The friend the dialog is about; set before show(). */
    var friend: UserFriendAppDTO by argument()

    @JvmField
    val presenter = FriendPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.txtFriendName).text = friend.nickName
        view.findViewById<View>(R.id.btnHideFriend).setOnClickListener(FriendDialogClickListener(this, 0))
        view.findViewById<View>(R.id.btnCancel).setOnClickListener(FriendDialogClickListener(this, 1))
    }

    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }

    /** The friend with this id is hidden now. */
    override fun onPageLoaded(page: Int) {
        parentFragmentManager.setFragmentResult("UNFRIEND_REQUEST", bundleOf("BUNDLE_FRIEND_ID" to page))
        dismissAllowingStateLoss()
    }

    override fun showFriend(data: DataFriendDTO) {
        dismissAllowingStateLoss()
    }

    override fun onError(p0: Throwable) {
        showMessage(getString(R.string.msg_default_error), null)
    }

    override fun onFailure(p0: Throwable) {
        onError(p0)
    }

    override fun onFinished() {
        view?.findViewById<View>(R.id.btnHideFriend)?.isEnabled = true
    }

    override fun setLoading(p0: Boolean) {
        view?.findViewById<View>(R.id.btnHideFriend)?.isEnabled = false
    }

    override fun showMessage(p0: String?, p1: Int?) {
        val context = context ?: return
        if (p0 != null) {
            android.widget.Toast.makeText(context, p0, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
