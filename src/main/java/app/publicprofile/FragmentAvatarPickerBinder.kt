/*
 * Binds the avatar picker fragment layout used by AvatarPickerFragment. It finds the submit Button
 * and the avatar RecyclerView under the root and wraps them with the root in a
 * FragmentAvatarPickerBinding. A missing id throws a NullPointerException naming its resource,
 * with the submit lookup checked first. The root is cast to LinearLayout.
 */
package app.publicprofile

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentAvatarPickerBinding
import jp.co.benesse.brabebex.R

object FragmentAvatarPickerBinder : (View) -> FragmentAvatarPickerBinding {
    override fun invoke(rootView: View): FragmentAvatarPickerBinding {
        val btnSubmit = ViewBindings.findChildViewById<Button>(rootView, R.id.btn_submit)
        if (btnSubmit == null) {
            val name = rootView.resources.getResourceName(R.id.btn_submit)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        val rvPublicAvatar = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_public_avatar)
        if (rvPublicAvatar == null) {
            val name = rootView.resources.getResourceName(R.id.rv_public_avatar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        return FragmentAvatarPickerBinding(rootView as LinearLayout, btnSubmit, rvPublicAvatar)
    }
}
