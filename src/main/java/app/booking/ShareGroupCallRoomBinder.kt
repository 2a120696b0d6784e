/*
 * Builds the share-call-room view binding from an inflated root view by looking up each required
 * child by id. The lookups run in a fixed order and stop at the first missing view, and the thrown
 * exception names that view. Only the root and six of the children are passed to the binding. The
 * remaining views are checked for presence only.
 */
package app.booking

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings

import databinding.FragmentShareGroupCallRoomBinding

import jp.co.benesse.brabebex.R

object ShareGroupCallRoomBinder : (View) -> FragmentShareGroupCallRoomBinding {
    override fun invoke(view: View): FragmentShareGroupCallRoomBinding {
        // id of the view that is checked; reported when it is missing
        var id = R.id.bg_01
        // Each early return leaves id set to the view that was just looked up. For example, if
        // btn_copy is absent, the block exits with id = R.id.btn_copy, and the message gives that
        // view's resource name.
        run missingId@{
            // bg_01, divider, layout_share_message, tv_share_call_room_warning and tvTitle must
            // exist but are not stored in the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.bg_01) == null) return@missingId
            id = R.id.btnBackToListRoom
            val btnBackToListRoom =
                ViewBindings.findChildViewById<Button>(view, R.id.btnBackToListRoom) ?: return@missingId
            id = R.id.btn_copy
            val btnCopy =
                ViewBindings.findChildViewById<Button>(view, R.id.btn_copy) ?: return@missingId
            id = R.id.btnEnterRoom
            val btnEnterRoom =
                ViewBindings.findChildViewById<Button>(view, R.id.btnEnterRoom) ?: return@missingId
            id = R.id.btn_invite_in_app
            val btnInviteInApp =
                ViewBindings.findChildViewById<Button>(view, R.id.btn_invite_in_app) ?: return@missingId
            id = R.id.btn_line
            val btnLine =
                ViewBindings.findChildViewById<Button>(view, R.id.btn_line) ?: return@missingId
            id = R.id.divider
            if (ViewBindings.findChildViewById<View>(view, R.id.divider) == null) return@missingId
            id = R.id.layout_share_message
            if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.layout_share_message) == null) return@missingId
            id = R.id.tv_share_call_room_warning
            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_share_call_room_warning) == null) return@missingId
            id = R.id.tvShareMessagePreview
            val tvShareMessagePreview =
                ViewBindings.findChildViewById<TextView>(view, R.id.tvShareMessagePreview) ?: return@missingId
            id = R.id.tvTitle
            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) == null) return@missingId

            // This is reached only when every lookup succeeded. The root must itself be a
            // NestedScrollView, or the cast throws ClassCastException.
            return FragmentShareGroupCallRoomBinding(
                view as NestedScrollView,
                btnBackToListRoom,
                btnCopy,
                btnEnterRoom,
                btnInviteInApp,
                btnLine,
                tvShareMessagePreview,
            )
        }
        val resourceName = view.resources.getResourceName(id)
        // This is thrown only after the run block exits early.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
