/*
 * Shows notices in a dialog that animates from bottom to top. initViews sets the toolbar title
 * through the overridden showDialogContent, posts a task to run 200 ms later, and installs a key
 * listener on the dialog. showDialogContent first runs the ContentDisplay implementation, then
 * makes the toolbar transparent, shows a close icon wired to DialogClickListener type 0, and hides
 * the badge icon while wiring it to type 1. setEmptyState later swaps the badge icon and the
 * hashtag text depending on whether the list is empty.
 */
package app.dialog3

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.args.ArgumentDelegates
import app.ui2.BaseDialogFragment
import app.ui2.ContentDisplay
import app.binding.UserFollowBinding
import jp.co.benesse.brabebex.R

class NoticesDialogFragment : BaseDialogFragment(
    R.layout.dialog__notices,
    R.style.DialogAnimationBottomTop,
    false,
    false,
    true
), ContentDisplay {

    val binding by com.bumptech.glide.d_2.k0(this, NoticesDialogBinder.instance)
    var noticeId: Int by ArgumentDelegates.argument(this)

    companion object {}

    // The views are reached through the binding, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    override fun initViews() {

        // タイトル設定
        showDialogContent(binding.toolbar, getString(R.string.label_setting_notice), false, false)

        binding.root.postDelayed(androidx.activity.b_2(this, 26), 200L)

        dialog?.setOnKeyListener(DialogKeyListener(this, 0))

    }

    /**
     * 右側のアイコンとテキストの表示を切り替える
     */
    fun setEmptyState(isEmpty: Boolean) {
        // INVISIBLE keeps each view's layout space, so toggling does not shift the toolbar.
        if (isEmpty) {
            (binding.toolbar.badgeIcon as ImageView).visibility = View.VISIBLE
            (binding.toolbar.hashTagText as TextView).visibility = View.INVISIBLE
        } else {
            (binding.toolbar.badgeIcon as ImageView).visibility = View.INVISIBLE
            (binding.toolbar.hashTagText as TextView).visibility = View.VISIBLE
        }
    }

    override fun showDialogContent(
        binding: UserFollowBinding,
        title: String?,
        isVisibility: Boolean,
        hasCancelImage: Boolean
    ) {
        // Calls the ContentDisplay version explicitly, and the adjustments below then override
        // what it set.
        super<ContentDisplay>.showDialogContent(binding, title, isVisibility, hasCancelImage)

        binding.rootView.setBackgroundColor(Color.TRANSPARENT)

        // 閉じるボタン表示
        (binding.authUserIcon as ImageView).also {
            it.visibility = View.VISIBLE
            it.setImageResource(R.drawable.icon_close)
            it.setOnClickListener(DialogClickListener(this, 0))
        }

        // 右矢印を非表示にする
        (binding.badgeIcon as ImageView).also {
            // An invisible view receives no clicks, so listener type 1 takes effect only after
            // setEmptyState(true) shows the icon.
            it.visibility = View.INVISIBLE
            it.setOnClickListener(DialogClickListener(this, 1))
        }

        binding.nameText.visibility = View.VISIBLE
    }

}
