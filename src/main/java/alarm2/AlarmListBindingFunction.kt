/*
 * Builds the alarm list binding from an inflated root view. It finds the RecyclerView and the
 * toolbar child by ID and wraps the toolbar in its own ToolbarBinding. It then casts the root to
 * LinearLayout, so the layout's root must be one.
 */
package alarm2

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.FragmentAlarmListBinding
import databinding.ToolbarBinding
import jp.co.benesse.brabebex.R

object AlarmListBindingFunction : (View) -> FragmentAlarmListBinding {
    override fun invoke(view: View): FragmentAlarmListBinding {
        var id = R.id.rvAlarms
        val rvAlarms = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (rvAlarms != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, id)
            if (toolbar != null) {
                return FragmentAlarmListBinding(
                    view as LinearLayout,
                    rvAlarms,
                    ToolbarBinding.bind(toolbar)
                )
            }
        }
        // id holds the last ID looked up, so the message names the view whose lookup failed.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
    }
}
