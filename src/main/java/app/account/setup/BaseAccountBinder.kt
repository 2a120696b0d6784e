/*
 * Builds the view binding for the base account form by finding each required child of the given
 * root view in a fixed order. Every lookup must succeed, and the first one that fails stops the
 * chain and is reported in a NullPointerException. The found views are kept, except the
 * illustration image and the two text labels, which are only checked for presence. The toolbar is
 * wrapped in its own nested binding.
 */
package app.account.setup

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EditProfileBinding
import app.binding.UserFollowBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.benesse.brabebex.R

/**
 * Works as a plain function from root view to binding, so it can be passed wherever a (View) ->
 * EditProfileBinding is expected.
 */
object BaseAccountBinder : (View) -> EditProfileBinding {
    override fun invoke(view: View): EditProfileBinding {
        // Tracks the id being looked up so a missing view can be reported
        var id = R.id.avatar
        val avatarImage = ViewFinder.findChildViewById<RoundedImageView>(view, id)
        if (avatarImage != null) {
            id = R.id.btn_open_gallery
            val btnOpenGallery = ViewFinder.findChildViewById<Button>(view, id)
            if (btnOpenGallery != null) {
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
                                val userBinding = UserFollowBinding.bind(toolbar)
                                id = R.id.txt_icon
                                if (ViewFinder.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.txt_nickname
                                    if (ViewFinder.findChildViewById<TextView>(view, id) != null) {
                                        // The root is cast to ConstraintLayout, so a layout with
                                        // another root type fails here with a ClassCastException
                                        // rather than with the missing-view error.
                                        return EditProfileBinding(
                                            view as ConstraintLayout,
                                            avatarImage,
                                            btnOpenGallery,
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
        // This line is reached only when a lookup returned null, and id still holds that view's
        // id. Example: if the avatar is found but btn_open_gallery is missing, id is
        // R.id.btn_open_gallery and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
