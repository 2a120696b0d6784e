/*
 * Builds a DateCardBinding for the unfollow dialog by finding six children in order: the cancel
 * and unfollow TextViews, center_view, the RoundedImageView avatar, the LinearLayout under
 * com.google.firebase.R.id.top, and the name TextView. Each lookup runs only after the previous
 * one has found its view. The first miss throws a NullPointerException that names the ID being
 * looked up.
 */
package app.follow

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.DateCardBinding

import com.makeramen.roundedimageview.RoundedImageView

import androidx.viewbinding.ViewBindings.findChildViewById as findViewById
import jp.co.benesse.brabebex.R

object UnfollowDialogBinder : (View) -> DateCardBinding {

    override fun invoke(view: View): DateCardBinding {
        // Tracks the view that is being looked up, for the error message.
        var missingId = R.id.btn_cancel
        (ViewBindings.findChildViewById<TextView>(view, R.id.btn_cancel))?.let { tvCancel ->
            missingId = R.id.btnUnFollow
            (ViewBindings.findChildViewById<TextView>(view, R.id.btnUnFollow))?.let { tvUnfollow ->
                missingId = R.id.center_view
                (ViewBindings.findChildViewById<View>(view, R.id.center_view))?.let {
                    // center_view and the top layout must be present but are not passed on. The
                    // binding receives only the root, the cancel view, the unfollow view, the
                    // avatar and the name view.
                    missingId = R.id.ivPublicAvatar
                    (ViewBindings.findChildViewById<RoundedImageView>(view, R.id.ivPublicAvatar))?.let { ivAvatar ->
                        missingId = com.google.firebase.R.id.top
                        (ViewBindings.findChildViewById<LinearLayout>(view, com.google.firebase.R.id.top))?.let {
                            missingId = R.id.tvNameOfUser
                            (ViewBindings.findChildViewById<TextView>(view, R.id.tvNameOfUser))?.let { tvName ->
                                return DateCardBinding(
                                    view as ConstraintLayout, tvCancel, tvUnfollow, ivAvatar, tvName
                                )
                            }
                        }
                    }
                }
            }
        }
        // The root is cast to ConstraintLayout only once every lookup has succeeded.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }
}
