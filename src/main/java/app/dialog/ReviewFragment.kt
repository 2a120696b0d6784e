/*
 * Shows the review form: a toolbar back button, five rating stars, a text field prefilled with app
 * and device details, and a send button, each wired to a ReviewClickListener. Views are looked up
 * through a per-id cache that is cleared when the view is destroyed. showSubmitDialog, from
 * ReviewView, shows the store review dialog for a rating of 5 when reviews are available, and
 * otherwise a plain completion alert.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.UserFollowBinding
import app.common.AppHelper
import app.core.AppContextHolder
import app.dialog2.FragmentActionHandler
import app.observable.AppUtils
import app.report.ActionCallHandler
import app.review.ReviewPresenter
import app.review.ReviewView
import app.support.ReviewHelper
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import com.bumptech.glide.e_2
import jp.co.benesse.brabebex.R

class ReviewFragment : BaseFragment(R.layout.fragment__review), ContentDisplay, ReviewView {

    /**
     * Maps view ids to views that were found. Entries point into the current view hierarchy, so
     * they must not outlive it.
     */
    val viewCache = LinkedHashMap<Int, View>()
    lateinit var presenter: ReviewPresenter
    lateinit var helper: ReviewHelper
    /**
     * This is the current star rating, 1 to 5 once a star is tapped. It starts at 3, and it is the
     * value the send action posts.
     */
    var rating = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ReviewPresenter(this)
        // An existing backPressHandler is kept; an ActionCallHandler is installed only when none
        // is set.
        if (backPressHandler == null) {
            backPressHandler = ActionCallHandler(this, 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = `_$_findCachedViewById`(R.id.scToolbar) as RelativeLayout
        val title = getString(R.string.label_setting_review)

        // The stars share one listener with index 3, which reaches the star branch. Indexes 0, 1
        // and 2 serve back, send and taps on the content area. The review text is prefilled from
        // label_review_edit with the literal version string, the Android release and the device
        // model, and the cursor is placed at offset 4.
        showContent(toolbar, title, true)

        // 星の設定
        val starListener = ReviewClickListener(this, 3)
        (`_$_findCachedViewById`(R.id.starOne) as ImageView).setOnClickListener(starListener)
        (`_$_findCachedViewById`(R.id.starTwo) as ImageView).setOnClickListener(starListener)
        (`_$_findCachedViewById`(R.id.starThree) as ImageView).setOnClickListener(starListener)
        (`_$_findCachedViewById`(R.id.starFour) as ImageView).setOnClickListener(starListener)
        (`_$_findCachedViewById`(R.id.starFive) as ImageView).setOnClickListener(starListener)

        // BTN
        (`_$_findCachedViewById`(R.id.btn_send_review) as TextView).isEnabled = true

        (`_$_findCachedViewById`(R.id.scToolbar) as RelativeLayout).findViewById<ImageView>(R.id.btnActionLeft).setOnClickListener(ReviewClickListener(this, 0))
        (`_$_findCachedViewById`(R.id.btn_send_review) as TextView).setOnClickListener(ReviewClickListener(this, 1))
        (`_$_findCachedViewById`(R.id.content_div) as ConstraintLayout).setOnClickListener(ReviewClickListener(this, 2))

        // 初期表示
        val version = AppContextHolder.getAppContext().getString(R.string.label_review_edit, "2.7.9", Build.VERSION.RELEASE, Build.MODEL)
        (`_$_findCachedViewById`(R.id.edt_review_content) as EditText).setText(version)
        (`_$_findCachedViewById`(R.id.edt_review_content) as EditText).setSelection(4)
    }

    override fun showSubmitDialog() {
        // The store dialog needs both a rating of 5 and isReviewAvailable(); in every other case
        // the completion alert below is shown.
        if (rating == 5) {
            if (AppUtils.getHttpClientInstance().isReviewAvailable()) {
                AppUtils.logScreenView(activity, R.string.UA2060)
                val dialog = Dialog(requireContext())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog__playstore_review)

                dialog.window?.apply {
                    setGravity(Gravity.CENTER)
                    setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                (dialog.findViewById<View>(R.id.btn_send_review) as TextView).setOnClickListener(DialogClickListener(dialog, this, 0))
                (dialog.findViewById<View>(R.id.btn_cancel) as TextView).setOnClickListener(DialogClickListener(dialog, this, 1))

                // Back presses and outside taps do not dismiss it; only its send and cancel
                // buttons have handlers, with DialogClickListener indexes 0 and 1.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
                // Returning here skips the completion alert.
                return
            }
        }

        // 送信完了ダイアログ
        val context = requireContext()
        val msg = getString(R.string.msg_send_review_done)
        AppHelper.showAlertDialog(
            context, R.string.label_action_ok, msg, false,
            Gravity.CENTER, FragmentActionHandler(this, 7)
        )
    }

    fun `_$_clearFindViewByIdCache`() {
        viewCache.clear()
    }

    /**
     * Returns the cached view for the id, or else finds it in the fragment's root view and caches
     * it. When there is no root view or no such id, it returns null and caches nothing.
     */
    fun `_$_findCachedViewById`(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops views from a destroyed hierarchy from being returned once the view
        // is recreated.
        `_$_clearFindViewByIdCache`()
    }

    override fun onStart() {
        super.onStart()
        // Handler() binds to the current thread's looper, so the posted task runs there 300 ms
        // after onStart.
        Handler().postDelayed(androidx.activity.b_2(this, 29), 300L)
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logScreenView(activity, R.string.UA2050)
    }

    override fun showContent(toolbar: RelativeLayout, title: String, showBackButton: Boolean) {
        e_2.A(toolbar, title, showBackButton)
        toolbar.findViewById<View>(R.id.viewBottom).visibility = View.VISIBLE
    }

    override fun showDialogContent(binding: UserFollowBinding, title: String, hasRestore: Boolean, removable: Boolean) {
        e_2.B(this, binding, title, hasRestore, removable)
    }

    companion object {
        const val NO_ID = 0
    }
}
