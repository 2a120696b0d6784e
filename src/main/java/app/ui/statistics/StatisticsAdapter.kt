/*
 * Binds statistic cards to RecyclerView rows built from item_my_data through TimeChartBinding.
 * Each bind fills the card's scope and date text, then a pie chart section, a list of per-category
 * progress rows and a report label. The label comes from timeUnitReports, a separate array indexed
 * by the same position as items. Rows are rebuilt from scratch on every bind, so recycled holders
 * keep nothing from an earlier card.
 */
package app.ui.statistics

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.TimeChartBinding
import app.chart.PieChartView
import app.dispatch.TaskRunner
import app.format.TimeFormatter
import app.ranking.SubjectProgressView
import app.ui2.ViewPositionListener
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.StatisticDTO
import jp.co.calsazo.brabebex.model.TimeUnitReportDTO

// Statistics cards (item_my_data): pie chart, per-category rows and an optional report label.
public class StatisticsAdapter(items: ArrayList<StatisticDTO>,
                               val listener: ViewPositionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    public val items: List<StatisticDTO> = items

    public var timeUnitReports: Array<TimeUnitReportDTO?>? = null

    public override fun getItemCount(): Int = items.size

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StatisticViewHolder(this, TimeChartBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_my_data, parent, false)))
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as StatisticViewHolder
        val card = items[position]
        val reportLabel = timeUnitReports?.get(position)?.label
        val b = vh.binding
        val res = Resources.getSystem()
        val density = res.displayMetrics.density
        b.timeScopeText.setText(card.timeScope)
        // Only the today tab shows a single date; any other scope shows "begin ~ end".
        b.timeRangeText.setText(if (card.timeScope == R.string.label_tab_today) card.beginDate else card.beginDate + " ~ " + card.endDate)
        // Pie chart
        if (card.graphData.isNotEmpty()) {
            b.emptyCast.visibility = View.INVISIBLE
            b.pieChartLayout.visibility = View.VISIBLE
            vh.bindTitle(TimeFormatter.formatTime(card.timeTotal))
            val pie = PieChartView(vh.itemView.context)
            b.pieChartLayout.layoutParams = LinearLayout.LayoutParams(-1, -2).apply { setMargins(0, (density * 15.0f).toInt(), 0, 0) }
            b.pieChartLayout.post(TaskRunner(26, b, pie))
            for (e in card.graphData) vh.applyCategoryName(e)
            pie.slices = card.graphData
            pie.invalidate()
        } else {
            vh.bindTitle(TimeFormatter.formatTime(0L))
            b.emptyCast.visibility = View.VISIBLE
            (b.pieChartLayout as ViewGroup).removeAllViews()
            b.pieChartLayout.visibility = View.INVISIBLE
        }
        // Per-subject progress bars
        if (card.categories.isNotEmpty()) {
            // Old rows are removed before adding new ones, so rebinding does not stack duplicates.
            b.listContainer.visibility = View.VISIBLE
            (b.listContainer as ViewGroup).removeAllViews()
            for (cat in card.categories) {
                val row = SubjectProgressView(vh.itemView.context)
                row.layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = (density * 6.0f).toInt() }
                vh.applyCategoryName(cat)
                row.setSubjectName(cat.category_name)
                row.setTimeStudy(cat.time)
                row.setProgressDrawable(cat.color)
                val dm = vh.itemView.context.resources.displayMetrics
                // Reserves 42+20+50+70 = 182 dp, each part rounded down; at density 2.0 that is
                // 84+40+100+140 = 364 px.
                val bonusRight = ((42 * dm.density).toInt()) + ((20 * dm.density).toInt()) + ((50 * dm.density).toInt()) + ((70 * dm.density).toInt())
                // At exactly 100 percent the bar keeps the width its row layout gives it.
                if (cat.percent != 100.0f) {
                    val barParams = row.findViewById<ProgressBar>(R.id.percentage).layoutParams as FrameLayout.LayoutParams
                    // Scales the remaining width by percent; for example, (1080 − 364) × 50 / 100
                    // = 358 px.
                    barParams.width = (((dm.widthPixels - bonusRight) * cat.percent) / 100).toInt()
                    row.findViewById<ProgressBar>(R.id.percentage).layoutParams = barParams
                }
                (b.listContainer as ViewGroup).addView(row)
            }
        } else {
            // GONE rather than INVISIBLE, so the empty list takes no space.
            b.listContainer.visibility = View.GONE
        }
        // Report label, hidden when null/empty.
        if (reportLabel == null || reportLabel.length == 0) {
            // INVISIBLE keeps the label's space in the layout, so the card height does not change.
            b.sayingText.visibility = View.INVISIBLE
        } else {
            b.sayingText.visibility = View.VISIBLE
            b.sayingText.text = reportLabel
        }
    }
}
