/*
 * Builds the create-room option dialog's view binding from an inflated LinearLayout root. Each
 * required child is looked up in a fixed order, and a lookup runs only if the one before it
 * succeeded. The chain therefore stops at the first missing view, and missingId then holds that
 * view's ID for the error message. Views that are checked only for presence are not passed on: the
 * binding receives the root, the close and next buttons and the room type group.
 */
package app.room.ui

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.viewbinding.ViewBindings

import jp.co.benesse.brabebex.R

import app.binding.CreateRoomOptionDialogBinding

object CreateRoomOptionDialogBinder : (View) -> CreateRoomOptionDialogBinding {
    override fun invoke(rootView: View): CreateRoomOptionDialogBinding {
        val root = rootView as LinearLayout
        var missingId: Int
        val btnClose = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.btnClose).also { missingId = R.id.btnClose }
        val btnNext = btnClose?.let { ViewBindings.findChildViewById<Button>(rootView, R.id.btnNext).also { missingId = R.id.btnNext } }
        val optGroupCastRoom = btnNext?.let { ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.opt_group_cast_room).also { missingId = R.id.opt_group_cast_room } }
        val optOpenRoom = optGroupCastRoom?.let { ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.opt_open_room).also { missingId = R.id.opt_open_room } }
        val rbGroupCastRoom = optOpenRoom?.let { ViewBindings.findChildViewById<RadioButton>(rootView, R.id.rb_group_cast_room).also { missingId = R.id.rb_group_cast_room } }
        val rbOpenRoom = rbGroupCastRoom?.let { ViewBindings.findChildViewById<RadioButton>(rootView, R.id.rb_open_room).also { missingId = R.id.rb_open_room } }
        val rdgRoomType = rbOpenRoom?.let { ViewBindings.findChildViewById<RadioGroup>(rootView, R.id.rdg_room_type).also { missingId = R.id.rdg_room_type } }
        // A non-null rdgRoomType means every earlier lookup also succeeded, which is why btnNext
        // can be unwrapped with !! below.
        if (rdgRoomType == null) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return CreateRoomOptionDialogBinding(
             root, btnClose, btnNext!!, rdgRoomType
        )
    }
}
