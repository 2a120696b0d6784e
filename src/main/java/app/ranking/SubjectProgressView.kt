/*
 * A custom row that shows a subject name, a study time and a tinted progress bar. init inflates
 * the row layout as a child, so every setter looks its views up in that layout and depends on its
 * IDs.
 */
package app.ranking

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import jp.co.benesse.brabebex.R

internal class SubjectProgressView(context: Context) : FrameLayout(context, null) {
    fun setSubjectName(title: String) {
        var lbValue = title
        // Names longer than 4 characters keep the first 4 plus an ellipsis, so "Mathematics"
        // becomes "Math…".
        if (lbValue.length > 4) {
            lbValue = lbValue.substring(0, 4) + "…"
        }
        findViewById<TextView>(R.id.tv_subjectName).text = lbValue
    }

    fun setTimeStudy(timeStudy: Int) {
        val textView = findViewById<TextView>(R.id.tv_time_study)
        if (timeStudy == 0) {
            textView.setText(" 0h  0m")
        } else {
            // timeStudy is split by 3600 and 60, so it is counted in seconds, and leftover seconds
            // below a full minute are dropped. For example, 3725 gives 1 hour and 125 leftover
            // seconds, which is 2 minutes, shown as " 1h  2m".
            val hours = timeStudy / 3600
            var minus = (timeStudy - hours * 3600).toLong()
            when {
                minus >= 60 -> (minus / 60).run {
                    if (this > 0) {
                        minus = this
                    }
                }
                minus / 60 > 0 -> minus = 0L / 60
                else -> minus = 0
            }

            val strHour = hours.toString()
            val hh = strHour.length
            val strMinute = minus.toString()
            val mm = strMinute.length
            val displayTimeStudy = when {
                hours == 0 -> when {
                    minus == 0.toLong() -> " 0h  0m"
                    else -> " 0h  ${strMinute}m"
                }
                else -> " ${strHour}h  ${strMinute}m"
            }
            textView.text = displayTimeStudy
        }
    }

    fun setProgressDrawable(colorId: String) {
        val progress = findViewById<ProgressBar>(R.id.percentage)
        val drawable = progress.progressDrawable as LayerDrawable
        // Tints layer 1 of the progress bar's LayerDrawable, so the drawable needs at least two
        // layers. colorId must be a string Color.parseColor accepts, such as "#FF8800", or it
        // throws IllegalArgumentException.
        val progressDrawable: Drawable = drawable.getDrawable(1)
        progressDrawable.setTint(Color.parseColor(colorId))
    }

    init {
        addView(View.inflate(context, R.layout.layout__progress_brabebex, null))
    }
}
