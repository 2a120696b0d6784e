/*
 * Binds the dialog avatar picker layout passed to PublicAvatarPickerDialog: it finds the submit
 * view, here a TextView, and the avatar RecyclerView under the root, then wraps them with the root
 * in a DialogAvatarPickerBinding. Each missing id throws a NullPointerException carrying that id's
 * resource name, and the root must be a LinearLayout for the final cast to succeed.
 */
package app.publicprofile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DialogAvatarPickerBinding
import jp.co.benesse.brabebex.R

object DialogAvatarPickerBinder : (View) -> DialogAvatarPickerBinding {
    override fun invoke(rootView: View): DialogAvatarPickerBinding {
        val btnSubmit = ViewBindings.findChildViewById<TextView>(rootView, R.id.btn_submit)
        if (btnSubmit == null) {
            val name = rootView.resources.getResourceName(R.id.btn_submit)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        val rvPublicAvatar = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_public_avatar)
        if (rvPublicAvatar == null) {
            val name = rootView.resources.getResourceName(R.id.rv_public_avatar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        return DialogAvatarPickerBinding(rootView as LinearLayout, btnSubmit, rvPublicAvatar)
    }
}
