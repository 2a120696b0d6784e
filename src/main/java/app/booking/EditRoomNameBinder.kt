/*
 * Builds the edit-room-name binding from a root view. It looks up each required child in turn and
 * binds the toolbar child as a nested UserFollowBinding. Each lookup must succeed before the next
 * one runs, and the first missing view ends the search with an exception.
 */
package app.booking

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.FragmentCastRoomEditRoomNameBinding
import app.binding.UserFollowBinding
import jp.co.benesse.brabebex.R

object EditRoomNameBinder : (View) -> FragmentCastRoomEditRoomNameBinding {

    override fun invoke(view: View): FragmentCastRoomEditRoomNameBinding {
        // viewId is updated before each lookup, so the exception below names the first view that
        // was missing.
        var viewId = R.id.btn_submit
        val btnSubmit = v.c_2.p(view, viewId) as Button?
        if (btnSubmit != null) {
            viewId = R.id.edtRoomName
            val edtRoomName = v.c_2.p(view, viewId) as EditText?
            if (edtRoomName != null) {
                viewId = R.id.toolbar
                val toolbarView = v.c_2.p<View>(view, viewId)
                if (toolbarView != null) {
                    val toolbar = UserFollowBinding.bind(toolbarView)
                    viewId = R.id.tvRoomNameLabel
                    val tvRoomNameLabel = v.c_2.p(view, viewId) as TextView?
                    if (tvRoomNameLabel != null) {
                        // The label must exist but is not passed into the binding. The root must
                        // be a RelativeLayout, or the cast throws.
                        return FragmentCastRoomEditRoomNameBinding(
                            view as RelativeLayout,
                            btnSubmit,
                            edtRoomName,
                            toolbar
                        )
                    }
                }
            }
        }

        // For example, if edtRoomName is absent, viewId still holds R.id.edtRoomName, and its
        // resource name appears in the message.
        throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(viewId)}")
    }
}
