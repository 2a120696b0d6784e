/*
 * Lists study statistics in a RecyclerView and handles three per-item actions: editing times,
 * sharing a chart card as an image, and picking a report date. reload fetches statistics through
 * the presenter and runs once the view is created. AppContextHolder.refresh runs on every resume
 * and after a return from request 6969. The share path restyles the visible card, draws it into a
 * bitmap, restores the card, and then hands the bitmap to ShareImageTask.
 */
package app.ranking

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.TimeChartBinding
import app.jalvomex.ResponseDispatcher
import app.context.ApiUtils
import app.follow.FollowResultListener
import app.mvp.BasePresenter
import app.mvp.MvpView
import app.observable.AppUtils
import app.ui.ListTimeCastFragment
import app.ui.statistics.StatisticsAdapter
import app.ui2.BaseFragment
import app.ui2.ResultCallback
import app.ui2.ViewPositionListener
import app.core.AppContextHolder
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.StatisticDTO
import jp.co.calsazo.brabebex.model.TimeUnitReportDTO

class MyDataFragment : BaseFragment(R.layout.fragment__my_data), MvpView, ViewPositionListener {

    private val binding by com.bumptech.glide.d_2.k0(this, MyDataBinder)

    val presenter: BasePresenter = BasePresenter(this)
    /**
     * Must be assigned before the date picker button is used. It is indexed by the clicked
     * position, so it needs an entry for every position that shows that button.
     */
    lateinit var selectedDateArray: Array<TimeUnitReportDTO>
    var selectedTime: Long = 0L

    val items = ArrayList<StatisticDTO>()
    val adapter = StatisticsAdapter(items, this)
    fun reload() {
        presenter.apply {
            ApiUtils.subscribe(this, AppUtils.getRestService().getStatistic(), ResponseDispatcher(this, 6))
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        when (view?.id) {
            R.id.btnOpenEditTime -> {
                val dialog = ListTimeCastFragment()
                // Does nothing when this fragment has no grandparent fragment. Otherwise the edit
                // dialog is pushed there, and its result comes back under RELOAD_DATA_REQUEST.
                pushFragmentForResult(dialog, parentFragment?.parentFragment ?: return,
                    "RELOAD_DATA_REQUEST", ResultCallback(this, 10))
            }
            R.id.btnShare -> {
                val recyclerView = binding.secondList
                // Only an item currently laid out has a view; if the card has scrolled off screen,
                // the click does nothing.
                val view = recyclerView.layoutManager?.findViewByPosition(position)
                if (view == null) {
                    return
                }
                setLoading(false)
                val itemBinding = TimeChartBinding.bind(view)
                val task = ShareImageTask(ShareChartArgs(this, resources.getStringArray(R.array.label_time_scope), position, itemBinding))
                // Switch the card to its share layout while it is drawn into the bitmap
                itemBinding.apply {
                    theRecyclerView.visibility = View.VISIBLE
                    studyDoneIcon.visibility = View.GONE
                    val lp1 = timeText.layoutParams as LinearLayout.LayoutParams
                    lp1.gravity = Gravity.CENTER
                    lp1.marginStart = 0
                    timeText.layoutParams = lp1
                    openEditTime.visibility = View.INVISIBLE
                }
                val bitmap = with (itemBinding.chartFrame) {
                    // A fixed positive width is used directly as the bitmap size. Otherwise the
                    // frame is measured with unspecified specs (mode 0) so it takes its natural
                    // size, then laid out at that size from 0,0 before drawing.
                    if (layoutParams.width > 0) {
                        Bitmap.createBitmap(layoutParams.width, layoutParams.height, Bitmap.Config.ARGB_8888).let {
                            layout(left, top, right, bottom)
                            draw(Canvas(it))
                            it
                        }
                    } else {
                        measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
                        Bitmap.createBitmap(measuredWidth,
                            measuredHeight, Bitmap.Config.ARGB_8888).let {
                            layout(0, 0, measuredWidth, measuredHeight)
                            draw(Canvas(it))
                            it
                        }
                    }
                }.also {
                    // Puts the card back to its normal layout after drawing. The width becomes
                    // MATCH_PARENT, which is not positive, so later shares of this card take the
                    // measuring branch.
                    val lp2 = itemBinding.chartFrame.layoutParams
                    lp2.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    itemBinding.chartFrame.layoutParams = lp2


                    val d = Resources.getSystem().displayMetrics.density
                    val lp3 = itemBinding.timeText.layoutParams as LinearLayout.LayoutParams
                    lp3.gravity = Gravity.START
                    // 16dp converted to pixels with the system density; at density 3.0 the margin
                    // is 48 px.
                    lp3.marginStart = (16 * d).toInt()
                    itemBinding.timeText.layoutParams = lp3



                    itemBinding.openEditTime.visibility = View.VISIBLE
                    itemBinding.theRecyclerView.visibility = View.GONE
                    itemBinding.studyDoneIcon.visibility = View.VISIBLE
                }
                // The bitmap was drawn before the card was restored, so the task gets the share
                // layout even though the card on screen already looks normal again.
                task.execute(bitmap)
                // The analytics tag follows the tab position; positions above 3 log an empty tag.
                val tag = when (position) {
                    0 -> "Today"
                    1 -> "Week"
                    2 -> "Month"
                    3 -> "All"
                    else -> ""
                }
                AppUtils.logSelectContent("学習記録シェア方法選択", tag)
            }
            R.id.btnDatePicker -> {
                // Positions 0 to 2 map to day, week and month; any other position passes an empty
                // report type.
                when (position) {
                    0 -> "day"
                    1 -> "week"
                    2 -> "month"
                    else -> ""
                }.also { reportType ->
                    DatePickerDialogFragment().also { fragment ->
                        fragment.selectedDate = selectedDateArray[position]
                        fragment.reportType = reportType
                        fragment.beginDateMillis = selectedTime
                        fragment.show(parentFragmentManager, DatePickerDialogFragment::class.java.canonicalName)
                        // Listens for the picker's result under DATE_PICKER_REQUEST, with the
                        // clicked position passed to the listener.
                        com.bumptech.glide.e_2.Q(fragment, "DATE_PICKER_REQUEST", FollowResultListener(this, position, 2))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondList.adapter = adapter
        reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 6969: returning from an SNS share
        if (requestCode == 6969) {
            AppContextHolder.refresh()
        }

        // Runs for every request code, not only 6969.
        onFinished()
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logScreenView(lifecycleActivity, R.string.UA1810)
        AppContextHolder.refresh()
    }
}
