/*
 * Builds the battle room's view binding from an inflated root by looking up each child by resource
 * id and casting it to its expected widget type. Every lookup either yields a view or throws
 * through missing, so a binding is only created when the whole layout is present. The count-down
 * background, control bar, divider, remaining-time label, both user-info layouts and the
 * room-title layout are checked for presence only. They are not kept, because the binding
 * constructor takes just the root and the twenty-four views passed at the end.
 */
package app.battle

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.calsazo.brabebex.databinding.FragmentBattleRoomBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import jp.co.benesse.brabebex.R

/**
 * As a stateless singleton of type (View) -> FragmentBattleRoomBinding, it can be passed wherever
 * such a factory function is expected.
 */
object BattleRoomBinder : (View) -> FragmentBattleRoomBinding {
    override fun invoke(view: View): FragmentBattleRoomBinding {
        // The result is discarded, so this lookup only asserts that the view exists. A view that
        // exists with a different type still fails, because casting a non-null value with as
        // ImageView? throws ClassCastException.
        ViewFinder.findChildViewById(view, R.id.bg_count_down) as ImageView? ?:
        view.missing(R.id.bg_count_down)

        // This is the pattern for every kept view: findChildViewById returns null when no
        // descendant has the id, and the elvis branch then throws, so each val is non-null
        // afterwards.
        val breakingLayout = ViewFinder.findChildViewById(view, R.id.breaking_layout) as FrameLayout? ?:
        view.missing(R.id.breaking_layout)

        val btnChangeSubject = ViewFinder.findChildViewById(view, R.id.btnChangeSubject) as Button? ?:
        view.missing(R.id.btnChangeSubject)

        val btnEndSession = ViewFinder.findChildViewById(view, R.id.btnEndSession) as Button? ?:
        view.missing(R.id.btnEndSession)

        val btnShowStamp = ViewFinder.findChildViewById(view, R.id.btnShowStamp) as Button? ?:
        view.missing(R.id.btnShowStamp)

        val btnToggleBreak = ViewFinder.findChildViewById(view, R.id.btnToggleBreak) as Button? ?:
        view.missing(R.id.btnToggleBreak)

        ViewFinder.findChildViewById(view, R.id.control_bar) as LinearLayout? ?:
        view.missing(R.id.control_bar)

        // Only presence matters for the divider, so it is fetched as a plain View with no widget
        // cast.
        ViewFinder.findChildViewById<View>(view, R.id.divider) ?:
        view.missing(R.id.divider)

        val ivAuthUserLeft = ViewFinder.findChildViewById(view, R.id.iv_auth_user_left) as ImageView? ?:
        view.missing(R.id.iv_auth_user_left)

        val ivAuthUserRight = ViewFinder.findChildViewById(view, R.id.iv_auth_user_right) as ImageView? ?:
        view.missing(R.id.iv_auth_user_right)

        val ivAvatarLeft = ViewFinder.findChildViewById(view, R.id.ivAvatarLeft) as ImageView? ?:
        view.missing(R.id.ivAvatarLeft)

        val ivAvatarRight = ViewFinder.findChildViewById(view, R.id.ivAvatarRight) as ImageView? ?:
        view.missing(R.id.ivAvatarRight)

        val ivBadgeIconLeft = ViewFinder.findChildViewById(view, R.id.ivBadgeIconLeft) as ImageView? ?:
        view.missing(R.id.ivBadgeIconLeft)

        val ivBadgeIconRight = ViewFinder.findChildViewById(view, R.id.ivBadgeIconRight) as ImageView? ?:
        view.missing(R.id.ivBadgeIconRight)

        val ivStampLeft = ViewFinder.findChildViewById(view, R.id.ivStampLeft) as ImageView? ?:
        view.missing(R.id.ivStampLeft)

        val ivStampRight = ViewFinder.findChildViewById(view, R.id.ivStampRight) as ImageView? ?:
        view.missing(R.id.ivStampRight)

        ViewFinder.findChildViewById(view, R.id.label_remaining_time) as TextView? ?:
        view.missing(R.id.label_remaining_time)

        ViewFinder.findChildViewById(view, R.id.layout_left_user_info) as ConstraintLayout? ?:
        view.missing(R.id.layout_left_user_info)

        ViewFinder.findChildViewById(view, R.id.layout_right_user_info) as ConstraintLayout? ?:
        view.missing(R.id.layout_right_user_info)

        ViewFinder.findChildViewById(view, R.id.layout_room_title) as ConstraintLayout? ?:
        view.missing(R.id.layout_room_title)

        val tvCategoryLeft = ViewFinder.findChildViewById(view, R.id.tvCategoryLeft) as TextView? ?:
        view.missing(R.id.tvCategoryLeft)

        val tvCategoryRight = ViewFinder.findChildViewById(view, R.id.tvCategoryRight) as TextView? ?:
        view.missing(R.id.tvCategoryRight)

        val tvHashtagLeft = ViewFinder.findChildViewById(view, R.id.tvHashtagLeft) as TextView? ?:
        view.missing(R.id.tvHashtagLeft)

        val tvHashtagRight = ViewFinder.findChildViewById(view, R.id.tvHashtagRight) as TextView? ?:
        view.missing(R.id.tvHashtagRight)

        val tvNicknameLeft = ViewFinder.findChildViewById(view, R.id.tvNicknameLeft) as TextView? ?:
        view.missing(R.id.tvNicknameLeft)

        val tvNicknameRight = ViewFinder.findChildViewById(view, R.id.tvNicknameRight) as TextView? ?:
        view.missing(R.id.tvNicknameRight)

        val tvRoomName = ViewFinder.findChildViewById(view, R.id.tvRoomName) as TextView? ?:
        view.missing(R.id.tvRoomName)

        val tvSubject = ViewFinder.findChildViewById(view, R.id.tvSubject) as TextView? ?:
        view.missing(R.id.tvSubject)

        val tvSubjectTime = ViewFinder.findChildViewById(view, R.id.tvSubjectTime) as TextView? ?:
        view.missing(R.id.tvSubjectTime)

        val tvTimeCountDown = ViewFinder.findChildViewById(view, R.id.tvTimeCountDown) as TextView? ?:
        view.missing(R.id.tvTimeCountDown)

        val tvTotalTime = ViewFinder.findChildViewById(view, R.id.tvTotalTime) as TextView? ?:
        view.missing(R.id.tvTotalTime)

        ViewFinder.findChildViewById(view, R.id.tvTotalTimeLabel) as TextView? ?:
        view.missing(R.id.tvTotalTimeLabel)

        // The root must be a ConstraintLayout or this cast throws after all the lookups have
        // passed. The arguments are positional in the binding constructor's order, so swapping two
        // views of the same type here would compile and silently mix them up.
        return FragmentBattleRoomBinding(
            view as ConstraintLayout,
            breakingLayout,
            btnChangeSubject,
            btnEndSession,
            btnShowStamp,
            btnToggleBreak,
            ivAuthUserLeft,
            ivAuthUserRight,
            ivAvatarLeft,
            ivAvatarRight,
            ivBadgeIconLeft,
            ivBadgeIconRight,
            ivStampLeft,
            ivStampRight,
            tvCategoryLeft,
            tvCategoryRight,
            tvHashtagLeft,
            tvHashtagRight,
            tvNicknameLeft,
            tvNicknameRight,
            tvRoomName,
            tvSubject,
            tvSubjectTime,
            tvTimeCountDown,
            tvTotalTime,
        )
    }

    /**
     * Returning Nothing lets this sit on the right of ?: and makes the compiler treat each
     * looked-up value as non-null. The message uses getResourceName, so it shows the full
     * package:type/name of the id.
     */
    private fun View.missing(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
