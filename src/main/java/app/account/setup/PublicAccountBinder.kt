/*
 * Builds the view binding for the public account form, checking the required children in a fixed
 * order and naming the first missing one in a NullPointerException. It follows the same steps as
 * the base account binder, except that the second button looked up is the avatar grid button. The
 * illustration image and both text labels are only checked, not kept, and the toolbar becomes a
 * nested UserFollowBinding.
 */
package app.account.setup

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EditFormBinding
import app.binding.UserFollowBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.benesse.brabebex.R

object PublicAccountBinder : (View) -> EditFormBinding {
    override fun invoke(view: View): EditFormBinding {
        // Tracks the id being looked up so a missing view can be reported
        var id = R.id.avatar
        val avatarImage = ViewFinder.findChildViewById<RoundedImageView>(view, id)
        if (avatarImage != null) {
            id = R.id.btn_open_avatar_grid
            val btnGridAvatar = ViewFinder.findChildViewById<Button>(view, id)
            if (btnGridAvatar != null) {
                id = R.id.btn_submit
                val btnSubmit = ViewFinder.findChildViewById<Button>(view, id)
                if (btnSubmit != null) {
                    id = R.id.edtNickname
                    val inputText = ViewFinder.findChildViewById<EditText>(view, id)
                    if (inputText != null) {
                        id = R.id.image_illus
                        if (ViewFinder.findChildViewById<ImageView>(view, id) != null) {
                            id = R.id.toolbar
                            val toolbar = ViewFinder.findChildViewById<View>(view, id)
                            if (toolbar != null) {
                                // The toolbar is bound here, before the remaining labels are
                                // checked, so a missing label still fails after this nested bind
                                // has run.
                                val userBinding = UserFollowBinding.bind(toolbar)
                                id = R.id.txt_icon
                                if (ViewFinder.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.txt_nickname
                                    if (ViewFinder.findChildViewById<TextView>(view, id) != null) {
                                        // Casting the root to ConstraintLayout throws
                                        // ClassCastException for any other root type.
                                        return EditFormBinding(
                                            view as ConstraintLayout,
                                            avatarImage,
                                            btnGridAvatar,
                                            btnSubmit,
                                            inputText,
                                            userBinding,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only txt_nickname is missing, id is R.id.txt_nickname here and the message
        // names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
