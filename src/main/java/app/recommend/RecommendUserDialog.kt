/*
 * A bottom dialog that hosts RecommendListFragment in its recommend_container. In initViews, any
 * list fragment already present under the class tag is handed to a_2(...).o. A task is then posted
 * on the root view to run 200 ms later; it adds a fresh list fragment whose listener is
 * FragmentActionHandler(this, 3). The pending task is kept in addListTask so that onDestroyView
 * can cancel it. Back presses are consumed, and dismissing the dialog calls the dialog's own
 * listener.
 */
package app.recommend

import android.content.DialogInterface
import android.view.KeyEvent
import app.args.ArgumentDelegates
import app.dialog2.FragmentActionHandler
import app.ui2.BaseDialogFragment
import jp.co.benesse.brabebex.R

/**
 *おすすめユーザーダイアログ
 */
class RecommendUserDialog : BaseDialogFragment(
    R.layout.dialog_recommend_user,
    R.style.DialogAnimationBottomTop,
    true, false, false
) {
    companion object {

        /**
         * 新規ユーザーの場合は true
         */
        fun newInstance(isNewbie: Boolean): RecommendUserDialog {
            return RecommendUserDialog()
                .apply {
                    this.isNewbie = isNewbie
                }
        }
    }

    private val binding by com.bumptech.glide.d_2.k0(this, RecommendUserBinder)

    var listener: FragmentActionHandler? = null

    /**
     * Non-null only between initViews posting the add task and onDestroyView cancelling it.
     */
    private var addListTask: Runnable? = null

    var isNewbie: Boolean by ArgumentDelegates.argument(this)

    // The views are reached through the binding, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    override fun initViews() {
        childFragmentManager.findFragmentByTag(RecommendListFragment::class.java.canonicalName)
            ?.let {
                androidx.fragment.app.a_2(childFragmentManager).o(it)
            }

        val addTask = Runnable {
                childFragmentManager.beginTransaction()
                    .apply {
                        val fragment = RecommendListFragment.newInstance(isNewbie)
                            .apply {
                                listener = FragmentActionHandler(this@RecommendUserDialog, 3)
                            }
                        // The tag is the class canonical name, the same tag initViews searches for
                        // on a later call.
                        add(R.id.recommend_container, fragment, fragment::class.java.canonicalName)
                    }
                    .commitAllowingStateLoss()
            }
        addListTask = addTask
        binding.root.postDelayed(addTask, 200L)

        //バックキーでダイアログを閉じない
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onDestroyView() {
        // Cancels the delayed add if it has not run yet, so no list fragment is committed after
        // the view is destroyed.
        addListTask?.let { view?.removeCallbacks(it) }
        addListTask = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.perform()
    }
}
