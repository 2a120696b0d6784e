/*
 * Binds the open room management layout to its generated binding by looking up each required child
 * view by id, in a fixed order. Each lookup first records its id in a local variable and then
 * leaves the labelled run block on the first null result. Control then falls through to build an
 * error from that recorded id. The toolbar child is bound again as its own UserFollowBinding. Four
 * views are only checked for presence and are never passed to the binding.
 */
package app.openroom2

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentOpenRoomManagementBinding
import app.binding.UserFollowBinding

/**
 * Implements the function type (View) -> binding, so this object can be passed wherever a
 * view-to-binding factory is expected.
 */
object OpenRoomBinder : (View) -> FragmentOpenRoomManagementBinding {
    /**
     * Expects the fragment's root view, and the views listed below must exist as its descendants.
     */
    override fun invoke(view: View): FragmentOpenRoomManagementBinding {
        // Id of the view looked up last, reported if it is missing
        var id = R.id.btn_copy
        // Any return@missingId jumps to the end of this block, so only a complete set of views
        // reaches the constructor call.
        run missingId@{
            val btnCopy = ViewBindings.findChildViewById<Button>(view, R.id.btn_copy) ?: return@missingId
            id = R.id.btn_sns
            val btnSns = ViewBindings.findChildViewById<Button>(view, R.id.btn_sns) ?: return@missingId
            id = R.id.divider
            // Only the presence of the divider is checked; the result is discarded, as it is for
            // room_name_label, schedule_label and tv_share_sns_warning.
            ViewBindings.findChildViewById<View>(view, R.id.divider) ?: return@missingId
            id = R.id.ic_chevron_1
            val icChevron1 = ViewBindings.findChildViewById<ImageView>(view, R.id.ic_chevron_1) ?: return@missingId
            id = R.id.ic_chevron_2
            val icChevron2 = ViewBindings.findChildViewById<ImageView>(view, R.id.ic_chevron_2) ?: return@missingId
            id = R.id.label_delete_room
            val labelDeleteRoom = ViewBindings.findChildViewById<TextView>(view, R.id.label_delete_room) ?: return@missingId
            id = R.id.repeat_schedule_layout
            val repeatScheduleLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.repeat_schedule_layout) ?: return@missingId
            id = R.id.room_name_label
            ViewBindings.findChildViewById<TextView>(view, R.id.room_name_label) ?: return@missingId
            id = R.id.room_name_layout
            val roomNameLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.room_name_layout) ?: return@missingId
            id = R.id.schedule_label
            ViewBindings.findChildViewById<TextView>(view, R.id.schedule_label) ?: return@missingId
            id = R.id.schedule_layout
            val scheduleLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.schedule_layout) ?: return@missingId
            id = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar) ?: return@missingId
            // A toolbar view that exists but lacks the views UserFollowBinding needs fails inside
            // that bind call, not through the id reported below.
            val toolbar = UserFollowBinding.bind(toolbarView)
            id = R.id.tvDailyTime
            val tvDailyTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvDailyTime) ?: return@missingId
            id = R.id.tvFriday
            val tvFriday = ViewBindings.findChildViewById<CheckBox>(view, R.id.tvFriday) ?: return@missingId
            id = R.id.tvMonday
            val tvMonday = ViewBindings.findChildViewById<CheckBox>(view, R.id.tvMonday) ?: return@missingId
            id = R.id.tv_reservation_time
            val tvReservationTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_reservation_time) ?: return@missingId
            id = R.id.tv_room_name
            val tvRoomName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_room_name) ?: return@missingId
            id = R.id.tvSaturday
            val tvSaturday = ViewBindings.findChildViewById<CheckBox>(view, R.id.tvSaturday) ?: return@missingId
            id = R.id.tv_share_sns_warning
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_share_sns_warning) ?: return@missingId
            id = R.id.tvSunday
            val tvSunday = ViewBindings.findChildViewById<CheckBox>(view, R.id.tvSunday) ?: return@missingId
            id = R.id.tvThursday
            val tvThursday = ViewBindings.findChildViewById<CheckBox>(view, R.id.tvThursday) ?: return@missingId
            id = R.id.tvTuesday
            val tvTuesday = ViewBindings.findChildViewById<CheckBox>(view, R.id.tvTuesday) ?: return@missingId
            id = R.id.tvWednesday
            val tvWednesday = ViewBindings.findChildViewById<CheckBox>(view, R.id.tvWednesday) ?: return@missingId
            // The root is cast to LinearLayout, so a layout whose root is any other view type
            // throws ClassCastException here.
            return FragmentOpenRoomManagementBinding(
                view as LinearLayout,
                btnCopy,
                btnSns,
                icChevron1,
                icChevron2,
                labelDeleteRoom,
                repeatScheduleLayout,
                roomNameLayout,
                scheduleLayout,
                toolbar,
                tvDailyTime,
                tvFriday,
                tvMonday,
                tvReservationTime,
                tvRoomName,
                tvSaturday,
                tvSunday,
                tvThursday,
                tvTuesday,
                tvWednesday,
            )
        }
        // Reached only after a failed lookup, so id names that view: if tv_room_name is missing,
        // the message ends with its full name in package:id/tv_room_name form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
