/*
 * Shows a dialog that draws one StatisticDTO as a pie chart with its total time, and lets the user
 * share a picture of that chart to another app. setupViews fills the views from the stats argument
 * and wires the buttons. The share buttons reach shareToApp in the companion object, which draws
 * chartFrame into a bitmap, saves it, and sends it with text built from roomName and the shown
 * time. The binding must still be live when shareToApp runs, because it reads view sizes and text
 * from it.
 */
package app.ranking

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import app.chart.PieChartView
import app.content.DebouncedClickListener
import app.dispatch.TaskRunner
import app.ext.canResolve
import app.args.argumentOrNull
import app.args.argument
import app.badge.saveBitmap
import app.observable.AppUtils
import app.time.TimeFormatter
import app.ui2.BaseDialogFragment2
import java.io.File
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.StatisticDTO

class LabelPickerFragment : BaseDialogFragment2(R.layout.dialog_quick_share_progress, false) {
    private var stats: StatisticDTO by argument()
    /**
     * Optional; when absent, an empty string goes into the share text in its place.
     */
    private var roomName: String? by argumentOrNull()

    private val binding by com.bumptech.glide.d_2.k0(this, QuickShareProgressBinder)

    override fun setupViews() {
        stats.also { stats ->
            binding.apply {
                // With no graph data no chart is built: the empty placeholder is shown and the
                // time reads as a zero duration.
                if (stats.graphData.isNotEmpty()) {
                    emptyChart.visibility = View.GONE
                    setTimeText(TimeFormatter.formatDuration(stats.timeTotal))
                    val context = requireContext()
                    val overlayView = PieChartView(context)
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                    layoutPieChart.layoutParams = params
                    // The PieChartView is handed to a task posted on layoutPieChart, so that work
                    // runs later on the UI thread instead of inside setupViews. The slices are set
                    // right away, and invalidate asks for a redraw with them.
                    layoutPieChart.post(TaskRunner(27, binding, overlayView))
                    overlayView.slices = stats.graphData
                    overlayView.invalidate()
                } else {
                    setTimeText(TimeFormatter.formatDuration(0L))
                    emptyChart.visibility = View.VISIBLE
                }
            }

            binding.btnClose.setOnClickListener(CancelClickListener(this, 0))
            binding.btnLater.setOnClickListener(CancelClickListener(this, 1))
            // Share buttons go through a 500 ms debounce so a quick double tap does not start two
            // shares. The index picks the target package in ShareClickHandler.
            binding.btnShareInstagram.setOnClickListener(DebouncedClickListener(500L, ShareClickHandler(this, 0)))
            binding.btnShareTwitter.setOnClickListener(DebouncedClickListener(500L, ShareClickHandler(this, 1)))
            binding.btnShareLine.setOnClickListener(DebouncedClickListener(500L, ShareClickHandler(this, 2)))
        }
    }

    private fun setTimeText(string: String) {
        // Expects the formatDuration output to have at least three space-separated parts. The
        // first part is enlarged 1.7x, the third 1.6x, and the middle one keeps its size.
        val strings = string.split(*arrayOf(" "))
        if (strings.isNotEmpty()) {
            val (hour,mins,secs) = strings
            // Start offset of the third part: for "1h 23m 45s", "1h 23m" has length 6, so the
            // second span covers 7 to 10 and skips the space at 6.
            val time = "$hour $mins".length
            SpannableString(string).let { name ->
                name.setSpan(RelativeSizeSpan(1.7f), 0, hour.length, 0)
                name.setSpan(RelativeSizeSpan(1.6f), time + 1, time + 1 + secs.length, 0)
                binding.tvMyTime.text = name
            }
        } else {
            SpannableString(string).let { name ->
                name.setSpan(RelativeSizeSpan(1.7f), 0, string.length, 0)
                binding.tvMyTime.text = name
            }
        }
    }

    companion object {
        fun shareToApp(fragment: LabelPickerFragment, packageName: String) {
            // chartFrame must already have a non-zero width and height, because
            // Bitmap.createBitmap rejects zero sizes.
            val bitmap = Bitmap.createBitmap(fragment.binding.chartFrame.width, fragment.binding.chartFrame.height,
                Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Filled white first so that transparent parts of the chart come out white, not clear,
            // in the saved image.
            canvas.drawColor(Color.WHITE)
            fragment.binding.chartFrame.draw(canvas)
            val pathImg = saveBitmap(bitmap)
            // When saveBitmap returns null, nothing is shared and the user gets no message.
            if (pathImg != null) {
                val share = Intent(Intent.ACTION_SEND)
                // The authority is the app's package name plus ".fileprovider". The read-URI flag
                // added below lets the receiving app open the image.
                val uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().packageName + ".fileprovider", File(pathImg))
                val shareText: String = fragment.getString(
                    R.string.quick_share_report_message, (fragment.roomName ?: ""), fragment.binding.tvMyTime.text.toString(), fragment.getString(R.string.store_link))

                share.putExtra(Intent.EXTRA_TEXT, shareText)
                share.setDataAndType(uri, "image/*")
                share.putExtra(Intent.EXTRA_STREAM, uri)
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // If the target package can handle the intent, the share goes only to it. The
                // saved image path is stored under PATH_IMG_SHARE_SNS before the activity starts
                // with request code 6969.
                val isInstalled = canResolve(fragment.requireContext(), packageName, share)
                if (isInstalled) {
                    share.setPackage(packageName)
                    try {
                        AppUtils.getHttpClientInstance().prefs.putString("PATH_IMG_SHARE_SNS", pathImg)
                        fragment.startActivityForResult(share, 6969)
                    } catch (e: Exception) {
                        // A failure to launch is swallowed, and the user sees nothing.
                        e.message
                    }
                } else {
                    // Otherwise a toast names the missing app, with a generic word for unknown
                    // packages. A system chooser then opens with the same intent, so the image can
                    // still go to some other app.
                    val app = when (packageName) {
                        "com.instagram.android" -> "Instagram"
                        "jp.naver.line.android" -> "Line"
                        "com.twitter.android" -> "Twitter"
                        else -> "アプリ"
                    }
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.app_is_not_installed, app), Toast.LENGTH_SHORT).show()
                    try {
                        fragment.startActivity(Intent.createChooser(share, null))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
