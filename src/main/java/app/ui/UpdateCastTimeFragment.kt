/*
 * Edit screen for one study time record. The record arrives as castTime through the fragment
 * arguments. onViewCreated copies its bookTime into a field, fills the time, date, category and
 * book views, and hooks tvTime and saveButton to TimeCastClickListener with indices 0 and 1.
 * updateTimeText renders bookTime as hours and minutes and can be called again whenever that field
 * changes. castTimePresenter is public so that UpdateCastTimeAction can run the delete request
 * through it.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.analytics.AnalyticsUtils
import app.core.AppContextHolder
import app.casttime.CastTimePresenter
import app.casttime.CastTimeView
import app.args.ArgumentDelegates
import app.format.DateFormatUtils
import app.ui.action.ViewActionListener
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import jp.co.benesse.brabebex.R
import app.binding.UserFollowBinding
import jp.co.calsazo.brabebex.model.ItemTimeCastDTO
import jp.co.calsazo.brabebex.model.TimeCastDTO
import java.util.concurrent.TimeUnit

/**
 * 勉強記録編集画面
 */
class UpdateCastTimeFragment : BaseFragment(R.layout.fragment_update_cast_time), ContentDisplay, CastTimeView {

    companion object

    private val binding by com.bumptech.glide.d_2.k0(this, UpdateCastTimeBinder)

    /**
     * Backed by the fragment arguments through ArgumentDelegates; onViewCreated and
     * UpdateCastTimeAction both read it.
     */
    var castTime by ArgumentDelegates.argument<ItemTimeCastDTO>(this)

    @JvmField
    val castTimePresenter = CastTimePresenter(this)

    /**
     * Duration in seconds, since updateTimeText converts it with TimeUnit.SECONDS; it stays 0
     * until onViewCreated copies castTime.bookTime.
     */
    @JvmField
    var bookTime = 0L

    override fun showContent(content: RelativeLayout, title: String, visibleDelete: Boolean) {
        com.bumptech.glide.e_2.A(content, title, visibleDelete)
    }

    override fun showDialogContent(content: UserFollowBinding, title: String, visibleDelete: Boolean, visibleMove: Boolean) {
        com.bumptech.glide.e_2.B(this, content, title, visibleDelete, visibleMove)
        val deleteText = content.hashTagText as TextView

        deleteText.visibility = View.VISIBLE
        deleteText.setText(R.string.delete_label)
        // -0x10000 is the ARGB int 0xFFFF0000, which is opaque red.
        deleteText.setTextColor(-0x10000)
        val clickListener = ViewActionListener(8, deleteText ,this)
        deleteText.setOnClickListener(clickListener)
    }

    /**
     * 時間表示を更新する
     */
    fun updateTimeText() {
        // The binding is touched only when isViewReady() is true; otherwise the call does nothing.
        if (this.isViewReady()) {
            val hour = TimeUnit.SECONDS.toHours(bookTime)
            // Minutes come from what remains after the whole hours and are truncated. For example,
            // bookTime 5430 gives hour 1, leaving 1830 seconds, so minute is 30 and the text is
            // 1時間30分; leftover seconds are dropped.
            val minute = TimeUnit.SECONDS.toMinutes(bookTime - TimeUnit.HOURS.toSeconds(hour))

            binding.tvTime.text = "%d時間%02d分".format(hour, minute)
        }
    }

    /**
     * @see BaseFragment.onResume
     */
    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity != null) {
            val analytics = AppContextHolder.getAnalytics()
            val bundle = AnalyticsUtils.createBundle("screen_name", "6-2-3_勉強記録編集")
            AnalyticsUtils.logScreen(activity, bundle, "screen_class", analytics, "screen_view", bundle)
        }
    }

    /**
     * @see BaseFragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)

            com.bumptech.glide.e_2.C(this@UpdateCastTimeFragment, binding.toolbar, getString(R.string.label_change), false, true)

            // Must come before updateTimeText, which reads this field rather than castTime.
            bookTime = castTime.bookTime
            // 時間表示
            updateTimeText()

            // 日付表示
            tvDate.text = DateFormatUtils.format(castTime.date, "M月d日")
            // カテゴリ表示
            tvSubject.text = castTime.categoryName

            val bookId = castTime.bookId

            val contentLayout = layoutBook
            val levelText = tvEmptyBook

            // bookId 1 shows tvEmptyBook in place of the book layout; any other id shows the cover
            // and title instead.
            if (bookId == 1) {
                levelText.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
            } else {
                levelText.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE
                com.bumptech.glide.d_2.J(imgBookCover, castTime.bookCover)
                // 問題集表示
                tvBookTitle.text = castTime.bookTitle
            }

            // 時間変更
            tvTime.setOnClickListener(TimeCastClickListener(this@UpdateCastTimeFragment, 0))

            saveButton.setOnClickListener(TimeCastClickListener(this@UpdateCastTimeFragment, 1))
        }
    }

    override fun onTimeCastsLoaded(timeCasts: List<TimeCastDTO>) {
    }
}
