/*
 * Builds a CreateRoomBinding from the root view of the create-room layout. It passes the root and
 * each required resource id to v.c_2.p and casts every result to the widget type it expects. A
 * null result stops construction with a NullPointerException that names the resource through
 * getResourceName. The seven weekday checkboxes are only checked for presence, and the toolbar
 * child is wrapped in its own UserFollowBinding. Only after every check passes is the root cast to
 * LinearLayout and the binding constructed.
 */
package app.ui2

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.CreateRoomBinding
import app.binding.UserFollowBinding
import jp.co.benesse.brabebex.R

/**
 * Implements the function type (View) -> CreateRoomBinding, so the object itself can be handed
 * wherever such a function is expected, as CreateRoomFragment does for its binding property.
 */
internal object CreateRoomBindingFactory : (View) -> CreateRoomBinding {
    override fun invoke(view: View): CreateRoomBinding {
        // The cast is to Button?, so a null result reaches the elvis and throws a
        // NullPointerException naming the id, while a view of another type throws
        // ClassCastException instead. Checks run top to bottom and stop at the first failure, so a
        // layout missing several views reports only the first of them.
        val btnSubmit = v.c_2.p(view, R.id.btnSubmit) as Button?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.btnSubmit)
                }")
        // 曜日チェックボックスは存在確認のみ
        v.c_2.p(view, R.id.chipFri) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.chipFri)
                }")
        // Kept because CreateRoomFragment iterates its children, casts each one to CheckBox and
        // listens to it.
        val chipGroupWeek = v.c_2.p(view, R.id.chipGroupWeek) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.chipGroupWeek)
                }")
        // Like chipFri above, this result is discarded; the check only makes construction fail
        // early when the id gives null or a view that is not a CheckBox.
        v.c_2.p(view, R.id.chipMon) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.chipMon)
                }")
        v.c_2.p(view, R.id.chipSat) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.chipSat)
                }")
        v.c_2.p(view, R.id.chipSun) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.chipSun)
                }")
        v.c_2.p(view, R.id.chipThu) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.chipThu)
                }")
        v.c_2.p(view, R.id.chipTue) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.chipTue)
                }")
        v.c_2.p(view, R.id.chipWed) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.chipWed)
                }")
        // Its text decides the room-name half of CreateRoomFragment.updateSubmitEnabled.
        val edtRoomName = v.c_2.p(view, R.id.edtRoomName) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.edtRoomName)
                }")
        // layoutScheduleTime and layoutScheduleWeek are the two sections that the fragment's
        // schedule click handling shows or hides.
        val layoutScheduleTime = v.c_2.p(view, R.id.layout_schedule_time) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.layout_schedule_time)
                }")
        val layoutScheduleWeek = v.c_2.p(view, R.id.layout_schedule_week) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.layout_schedule_week)
                }")
        val rbtAllUsers = v.c_2.p(view, R.id.rbt_all_users) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.rbt_all_users)
                }")
        val rbtLimitedRoom = v.c_2.p(view, R.id.rbt_limited_room) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.rbt_limited_room)
                }")
        val rbtNoSchedule = v.c_2.p(view, R.id.rbt_no_schedule) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.rbt_no_schedule)
                }")
        val rbtOnlyFollow = v.c_2.p(view, R.id.rbt_only_follow) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.rbt_only_follow)
                }")
        val rbtScheduleOnce = v.c_2.p(view, R.id.rbt_schedule_once) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.rbt_schedule_once)
                }")
        val rbtSchedulePeriodically = v.c_2.p(view, R.id.rbt_schedule_periodically) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.rbt_schedule_periodically)
                }")
        val rdgRoomType = v.c_2.p(view, R.id.rdg_room_type) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.rdg_room_type)
                }")
        val rdgSchedule = v.c_2.p(view, R.id.rdg_schedule) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.rdg_schedule)
                }")
        // Unlike the other children, this result is cast only to View and then passed to
        // UserFollowBinding.bind, so the finished binding holds a nested binding for the toolbar;
        // the throw runs only when the cast result is null.
        val toolbar = (v.c_2.p(view, R.id.toolbar) as View?)?.let {
            UserFollowBinding.bind(it)
        } ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
            R.id.toolbar)
            }")
        val tvReservationDate = v.c_2.p(view, R.id.tvReservationDate) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.tvReservationDate)
                }")
        val tvRoomNameNotice = v.c_2.p(view, R.id.tvRoomNameNotice) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.tvRoomNameNotice)
                }")
        val tvRoomTypeLabel = v.c_2.p(view, R.id.tvRoomTypeLabel) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.tvRoomTypeLabel)
                }")
        // The root is cast to LinearLayout only here, after every child check, so a missing child
        // is reported before a wrong root type would be. The eighteen arguments are positional and
        // must keep the order of the CreateRoomBinding constructor; none of the seven weekday
        // checkboxes is passed.
        return CreateRoomBinding(view as LinearLayout, btnSubmit, chipGroupWeek, edtRoomName, layoutScheduleTime, layoutScheduleWeek, rbtAllUsers, rbtLimitedRoom, rbtNoSchedule, rbtOnlyFollow, rbtScheduleOnce, rbtSchedulePeriodically,
            rdgRoomType, rdgSchedule, toolbar, tvReservationDate, tvRoomNameNotice, tvRoomTypeLabel)
    }
}
