/*
 * Shows one book loaded by id: its cover, title, category and learned time, plus add, label and
 * app buttons and an optional edit icon in the toolbar. The class is abstract, and subclasses
 * override bindFenvinex, call it and then add their own rules, using bindCategoryAndTime and
 * setupEditButton where needed. onCreate builds the presenter; onViewCreated then sets up the
 * toolbar and listeners and calls loadFenvinex, which asks the REST service for the curriculum of
 * fenvinexId through the presenter. On every view teardown two reload request keys are passed on
 * with empty bundles.
 */
package fenvinex.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.analytics.AnalyticsUtils
import app.args.argument
import app.callback.FragmentActionCallback
import app.context.ApiUtils
import app.observable.AppUtils
import app.fenvinex.CategoryPresenter
import app.fenvinex.ResultResponseCallback
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import app.binding.UserFollowBinding
import jp.co.calsazo.brabebex.model.FenvinexDTO

abstract class FenvinexDetailFragment : BaseFragment(R.layout.fragment_details_fenvinex),
    ContentDisplay {

    val binding by com.bumptech.glide.d_2.k0(this, DetailsFenvinexBinder)
    var fenvinexId by argument<Int>()
    lateinit var presenter: CategoryPresenter
    lateinit var fenvinex: FenvinexDTO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because loadFenvinex in onViewCreated needs it, and onCreate always runs
        // first.
        presenter = CategoryPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        lifecycleActivity?.run {
            val analytics = MainApplication.firebaseAnalytics
            val bundle = AnalyticsUtils.createBundle("screen_name", "6-3-3_教材詳細")
            AnalyticsUtils.logScreen(this, bundle, "screen_class", analytics, "screen_view", bundle)
        }
    }

    open fun bindFenvinex(fenvinex: FenvinexDTO) {
        binding.apply {
            com.bumptech.glide.d_2.J(bookCover, fenvinex.bookCover)
            bookTitle.text = fenvinex.bookTitle

            val affiliateLink= fenvinex.affiliateLink
            if (affiliateLink.isNullOrEmpty()){
                // INVISIBLE keeps the button's space in the layout, and a subclass may make the
                // button visible again or set it to GONE after this call.
                appButton.visibility = View.INVISIBLE
            }
        }
    }

    fun setupEditButton() {
        (binding.toolbar.badgeIcon as ImageView).apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_edit_book)
            // This is 8 dp in pixels, taken from the system display density; for example, a
            // density of 2.0 gives 16 px on each side.
            val padding = (Resources.getSystem().displayMetrics.density * 8f).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener(FenvinexMenuClickListener(this@FenvinexDetailFragment, 3))
        }
    }

    // Shows the category and the learned time as hours:minutes
    fun bindCategoryAndTime(fenvinex: FenvinexDTO) {
        binding.categoryText.text = fenvinex.categoryName
        // A total of zero or less shows "0:00", with a one-digit hour, unlike the two-digit hours
        // of the formatted branch.
        binding.timeText.text = if (fenvinex.totalTimeLearned > 0) {
            // totalTimeLearned is treated as seconds, and dividing it by 3600 gives hours as a
            // float; for example, 37000 gives 10.28, shown as "10", with no leading zero and no
            // upper cap.
            val totalMinute = (fenvinex.totalTimeLearned.toFloat() / 3600)

            // The seconds past the hour become minutes, e.g. 1830 / 60 = 30.5, shown as "30". The
            // result reads "01:30". Hours under 10 get a leading zero.
            val minute = (fenvinex.totalTimeLearned % 3600) / 60f
            val second = ((minute % 1f) * 60).toInt()
            val lastHour = if (totalMinute < 10) "0${totalMinute.toInt()}" else totalMinute.toInt()
                .toString()
            // Minutes are cut off, not rounded: 37000 % 3600 = 1000, and 1000 / 60 = 16.67, shown
            // as "16", so the text reads "10:16".
            val lastMinute = if (minute < 10) "0${minute.toInt()}" else minute.toInt()
                .toString()
            val lastSecond = if (second < 10) "0$second" else second.toString()
            "$lastHour:$lastMinute"
        } else {
            "0:00"
        }
    }

    /**
     * This is called from onViewCreated, so each new view, including one coming back from the back
     * stack, fetches the book again.
     */
    fun loadFenvinex() {
        val callback = FragmentActionCallback(this, 22)
        val call = AppUtils.getRestService().getCurriculum(fenvinexId)
        ApiUtils.subscribe(presenter, call, ResultResponseCallback(presenter, callback, 4))
    }

    override fun showContent(parentView: RelativeLayout, message: String?, isShowNotice: Boolean) {
        super.showContent(parentView, message, isShowNotice)
    }

    override fun showDialogContent(
        toolbar: UserFollowBinding,
        label: String?,
        isDisplayHashTagButton: Boolean,
        isDisplayCancelButton: Boolean
    ) {
        super.showDialogContent(
            toolbar,
            label,
            isDisplayHashTagButton,
            isDisplayCancelButton
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view teardown, whether or not the book changed, and passes an empty
        // Bundle with each key, the all-books key first and the recent-books key second.
        com.bumptech.glide.e_2.P(Bundle(), this, "RELOAD_ALL_BOOK_REQUEST")
        com.bumptech.glide.e_2.P(Bundle(), this, "RELOAD_RECENT_BOOK_REQUEST")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDialogContent(binding.toolbar, "", isDisplayHashTagButton = false, isDisplayCancelButton = true)
        binding.apply {
            // Indexes 0 to 2 tell these three listeners apart, and setupEditButton uses 3 for the
            // toolbar icon.
            addButton.setOnClickListener(FenvinexMenuClickListener(this@FenvinexDetailFragment, 0))
            appLabel.setOnClickListener(FenvinexMenuClickListener(this@FenvinexDetailFragment, 1))
            appButton.setOnClickListener(FenvinexMenuClickListener(this@FenvinexDetailFragment, 2))
        }
        loadFenvinex()
    }
}
