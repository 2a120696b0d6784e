/*
 * Builds the unified room list fragment's binding by looking up the create button, the new-room
 * sign, the room list and the swipe refresh layout in order. Each lookup runs only after the
 * previous view was found, and the method throws with the first missing view's resource name.
 */
package app.room.ui

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import jp.co.calsazo.brabebex.databinding.FragmentUnifiedRoomListBinding

import jp.co.benesse.brabebex.R

object UnifiedRoomListBinder : (View) -> FragmentUnifiedRoomListBinding {
    override fun invoke(rootView: View): FragmentUnifiedRoomListBinding {
        var missingId: Int
        val btnCreateRoom = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.btn_create_room).also { missingId = R.id.btn_create_room }
        // newRoomSign is only checked for presence; the binding is built without it.
        val newRoomSign = btnCreateRoom?.let { ViewBindings.findChildViewById<ImageView>(rootView, R.id.newRoomSign).also { missingId = R.id.newRoomSign } }
        val rvRoomList = newRoomSign?.let { ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rvRoomList).also { missingId = R.id.rvRoomList } }
        val swipeRefresh = rvRoomList?.let { ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, R.id.swipeRefresh).also { missingId = R.id.swipeRefresh } }
        if (swipeRefresh == null) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // A non-null swipeRefresh means rvRoomList was found too, so its !! holds. The root must
        // be a ConstraintLayout or the cast throws.
        return FragmentUnifiedRoomListBinding(rootView as ConstraintLayout,  btnCreateRoom,
            rvRoomList!!, swipeRefresh)
    }
}
