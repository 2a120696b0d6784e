/*
 * Builds the view binding of the private open room screen by hand from an inflated root view.
 * invoke looks up each required child by resource ID with ViewBindings.findChildViewById. The
 * first missing view raises a NullPointerException whose message names its resource. The found
 * views are grouped into three nested bindings, one each for the chat area, the left section and
 * the sticker picker. Some views are only checked for presence and not kept. The screen root and
 * the nested layout roots are cast to concrete layout classes, so a layout whose root has another
 * type fails with ClassCastException.
 */
package app.openroom2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import jp.co.calsazo.brabebex.databinding.FragmentPrivateOpenRoomBinding
import app.binding.HomeFooterBannerBinding
import app.binding.ListItemDetailBinding
import app.binding.FenviNexItemBinding2
import androidx.viewbinding.ViewBindings as ViewFinder
import jp.co.benesse.brabebex.R

/**
 * A stateless singleton, so one instance can serve every call. It implements the (View) ->
 * FragmentPrivateOpenRoomBinding function type, so it can be passed wherever such a function is
 * expected.
 */
internal object OpenRoomBindingFunction : (View) -> FragmentPrivateOpenRoomBinding {

    /**
     * Lookups run in a fixed order: the chat layout, leftContainer, the left section,
     * rightContainer, then the sticker picker. When several views are missing, the exception names
     * the first one in that order.
     */
    override fun invoke(view: View): FragmentPrivateOpenRoomBinding {

        // These locals are declared without values and assigned exactly once inside the run blocks
        // below. Kotlin's definite-assignment check requires that before the return uses them.
        val chatLayout: HomeFooterBannerBinding
        val stickerPicker: FenviNexItemBinding2

        val leftSectionLayout: ListItemDetailBinding

        run {
            // Searches below the screen root. The chat views are then looked up only inside this
            // subtree, so their IDs need only be unique within it.
            val chatLayoutRoot = ViewFinder.findChildViewById<View>(view, R.id.chat_layout) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.chat_layout)}"
            )
            val binding: HomeFooterBannerBinding
            run {
                val btnShowStamp = ViewFinder.findChildViewById<TextView>(chatLayoutRoot, R.id.btnShowStamp) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        chatLayoutRoot.resources.getResourceName(
                            R.id.btnShowStamp
                        )
                    }"
                )
                val rvOpenRoomChat = ViewFinder.findChildViewById<RecyclerView>(chatLayoutRoot, R.id.rvOpenRoomChat) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        chatLayoutRoot.resources.getResourceName(
                            R.id.rvOpenRoomChat
                        )
                    }"
                )
                // The chat root is cast to ConstraintLayout. Its two children must already have
                // been found, because the constructor takes non-null views.
                binding = HomeFooterBannerBinding(
                    chatLayoutRoot as ConstraintLayout,
                    btnShowStamp,
                    rvOpenRoomChat,
                    0
                )
            }
            chatLayout = binding
        }
        // leftContainer is only checked for presence. The found view is discarded, but its absence
        // still aborts binding.
        ViewFinder.findChildViewById<FrameLayout>(view, R.id.leftContainer) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.leftContainer
                )
            }"
        )
        // The run block evaluates to the ListItemDetailBinding built at its end, which becomes
        // leftSectionLayout.
        leftSectionLayout = run {
            val leftSectionLayoutRoot = ViewFinder.findChildViewById<View>(view, R.id.left_section_layout) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.left_section_layout
                    )
                }"
            )
            // Every lookup in this block is scoped to the left section root.
            val background_open_room = ViewFinder.findChildViewById<ImageView>(leftSectionLayoutRoot, R.id.background_open_room) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.background_open_room
                    )
                }"
            )
            val btnChangeSubject = ViewFinder.findChildViewById<TextView>(leftSectionLayoutRoot, R.id.btnChangeSubject) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.btnChangeSubject
                    )
                }"
            )
            val btnEndSession = ViewFinder.findChildViewById<TextView>(leftSectionLayoutRoot, R.id.btnEndSession) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.btnEndSession
                    )
                }"
            )
            val btnInviteRoom = ViewFinder.findChildViewById<TextView>(leftSectionLayoutRoot, R.id.btnInviteRoom) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.btnInviteRoom
                    )
                }"
            )
            val btnOptions = ViewFinder.findChildViewById<ImageView>(leftSectionLayoutRoot, R.id.btnOptions) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.btnOptions
                    )
                }"
            )
            val btnToggleBreak = ViewFinder.findChildViewById<TextView>(leftSectionLayoutRoot, R.id.btnToggleBreak) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.btnToggleBreak
                    )
                }"
            )
            val control_bar = ViewFinder.findChildViewById<LinearLayout>(leftSectionLayoutRoot, R.id.control_bar) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.control_bar
                    )
                }"
            )
            // divider and open_room_title must exist but are not passed to the binding.
            ViewFinder.findChildViewById<View>(leftSectionLayoutRoot, R.id.divider) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.divider
                    )
                }"
            )
            ViewFinder.findChildViewById<ConstraintLayout>(leftSectionLayoutRoot, R.id.open_room_title) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.open_room_title
                    )
                }"
            )
            val rvMemberOpenRoom = ViewFinder.findChildViewById<RecyclerView>(leftSectionLayoutRoot, R.id.rvMemberOpenRoom) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.rvMemberOpenRoom
                    )
                }"
            )
            val tvRoomName = ViewFinder.findChildViewById<TextView>(leftSectionLayoutRoot, R.id.tvRoomName) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.tvRoomName
                    )
                }"
            )
            val tvSubject = ViewFinder.findChildViewById<TextView>(leftSectionLayoutRoot, R.id.tvSubject) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.tvSubject
                    )
                }"
            )
            val tvSubjectTime = ViewFinder.findChildViewById<TextView>(leftSectionLayoutRoot, R.id.tvSubjectTime) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.tvSubjectTime
                    )
                }"
            )
            val tvTotalTime = ViewFinder.findChildViewById<TextView>(leftSectionLayoutRoot, R.id.tvTotalTime) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.tvTotalTime
                    )
                }"
            )
            // tvTotalTimeLabel is required but not kept, unlike tvTotalTime above it.
            ViewFinder.findChildViewById<TextView>(leftSectionLayoutRoot, R.id.tvTotalTimeLabel) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    leftSectionLayoutRoot.resources.getResourceName(
                        R.id.tvTotalTimeLabel
                    )
                }"
            )
            // Arguments are positional, so their order must match the ListItemDetailBinding
            // constructor. The section root must be a ConstraintLayout.
            ListItemDetailBinding(
                leftSectionLayoutRoot as ConstraintLayout,
                background_open_room,
                btnChangeSubject,
                btnEndSession,
                btnInviteRoom,
                btnOptions,
                btnToggleBreak,
                control_bar,
                rvMemberOpenRoom,
                tvRoomName,
                tvSubject,
                tvSubjectTime,
                tvTotalTime
            )
        }
        // rightContainer is checked the same way as leftContainer and also discarded.
        ViewFinder.findChildViewById<FrameLayout>(view, R.id.rightContainer) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.rightContainer
                )
            }"
        )
        run {
            val stickerPickerLayout = ViewFinder.findChildViewById<View>(view, R.id.sticker_picker_layout) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.sticker_picker_layout
                    )
                }"
            )
            val binding: FenviNexItemBinding2
            run {
                // The view with ID dismissView is held as a plain View named tvStore and becomes
                // the second constructor argument.
                val tvStore = ViewFinder.findChildViewById<View>(stickerPickerLayout, R.id.dismissView) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        stickerPickerLayout.resources.getResourceName(
                            R.id.dismissView
                        )
                    }"
                )
                // The cast comes before the rvStamps lookup. A wrong root type therefore fails
                // with ClassCastException even when rvStamps is present.
                val root = stickerPickerLayout as FrameLayout
                val rvStamps = ViewFinder.findChildViewById<RecyclerView>(stickerPickerLayout, R.id.rvStamps) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        stickerPickerLayout.resources.getResourceName(
                            R.id.rvStamps
                        )
                    }"
                )
                // The same FrameLayout is passed as both the first and the third argument.
                binding = FenviNexItemBinding2(
                    root,
                    tvStore,
                    root,
                    rvStamps
                )
            }
            stickerPicker = binding
        }
        // The screen root itself must be a ConstraintLayout, or this cast throws.
        return FragmentPrivateOpenRoomBinding(
            view as ConstraintLayout,
            chatLayout,
            leftSectionLayout,
            stickerPicker
        )
    }

}
