/*
 * Builds a DialogQuickShareProgressBinding from an inflated view and serves as the binder function
 * for LabelPickerFragment's binding. Each required view is looked up by ID, and a null result
 * throws NullPointerException naming the missing resource. So a layout change that drops or
 * renames one of these IDs fails here at binding time, not on first use. The root must be a
 * LinearLayout, or the cast at the end throws ClassCastException.
 */
package app.ranking

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.DialogQuickShareProgressBinding

object QuickShareProgressBinder : (View) -> DialogQuickShareProgressBinding {
    override fun invoke(view: View): DialogQuickShareProgressBinding {
        val rootView = view
        val btnClose: ImageView = v.c_2.p(view, R.id.btnClose) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnClose))
        val btnLater: TextView = v.c_2.p(view, R.id.btnLater) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnLater))
        val btnShareInstagram: ImageView = v.c_2.p(view, R.id.btn_share_instagram) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btn_share_instagram))
        val btnShareLine: ImageView = v.c_2.p(view, R.id.btn_share_line) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btn_share_line))
        val btnShareTwitter: ImageView = v.c_2.p(view, R.id.btn_share_twitter) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btn_share_twitter))
        val chartFrame: FrameLayout = v.c_2.p(view, R.id.chartFrame) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.chartFrame))
        // data_container and tv_saying are checked like the others, so the layout must contain
        // them, yet neither is passed to the binding.
        val dataContainer: LinearLayout = v.c_2.p(view, R.id.data_container) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.data_container))
        val emptyChart: ImageView = v.c_2.p(view, R.id.empty_chart) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.empty_chart))
        val layoutPieChart: FrameLayout = v.c_2.p(view, R.id.layout_PieChart) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layout_PieChart))
        val tvMyTime: TextView = v.c_2.p(view, R.id.tv_my_time) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_my_time))
        val sayingText: TextView = v.c_2.p(view, R.id.tv_saying) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_saying))
        // Arguments are positional and must follow the binding constructor's parameter order:
        // root, close, later, the three share buttons, chartFrame, emptyChart, layoutPieChart,
        // tvMyTime.
        return DialogQuickShareProgressBinding(rootView as LinearLayout, btnClose, btnLater, btnShareInstagram, btnShareLine,
            btnShareTwitter, chartFrame, emptyChart, layoutPieChart, tvMyTime
        )
    }
}
