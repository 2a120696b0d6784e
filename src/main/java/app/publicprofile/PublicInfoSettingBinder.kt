/*
 * Builds the public info setting screen's binding from its root view. It looks up the child views
 * in a fixed order and binds the included toolbar view through UserFollowBinding.bind. It then
 * constructs FragmentPublicInfoSettingBinding from the root and the views found. Each lookup is
 * nested inside the success of the one before it. The first view found missing stops the chain,
 * and a NullPointerException naming that view's resource is thrown.
 */
package app.publicprofile

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentPublicInfoSettingBinding
import app.binding.UserFollowBinding
import jp.co.benesse.brabebex.R

object PublicInfoSettingBinder : (View) -> FragmentPublicInfoSettingBinding {
    override fun invoke(view: View): FragmentPublicInfoSettingBinding {
        // id is updated before each lookup so that, on failure, it names the view that was not
        // found.
        var id = R.id.btnSkip
        val btnSkip: Button? = ViewBindings.findChildViewById(view, R.id.btnSkip)
        if (btnSkip != null) {
            id = R.id.btn_submit
            val btnSubmit: Button? = ViewBindings.findChildViewById(view, R.id.btn_submit)
            if (btnSubmit != null) {
                id = R.id.edtClubName
                val edtClubName: EditText? = ViewBindings.findChildViewById(view, R.id.edtClubName)
                if (edtClubName != null) {
                    id = R.id.edtSaying
                    val edtSaying: EditText? = ViewBindings.findChildViewById(view, R.id.edtSaying)
                    if (edtSaying != null) {
                        id = R.id.rvClubSuggest
                        val rvClubSuggest: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rvClubSuggest)
                        if (rvClubSuggest != null) {
                            id = R.id.toolbar
                            // The toolbar is an included layout: its root is checked here and its
                            // own children are bound by UserFollowBinding.bind.
                            val toolbarView: View? = ViewBindings.findChildViewById(view, R.id.toolbar)
                            if (toolbarView != null) {
                                // Any failure while binding the toolbar's children comes from this
                                // call, not from the id check below.
                                val toolbar = UserFollowBinding.bind(toolbarView)
                                id = R.id.tvClubSelectionMessage
                                val tvClubSelectionMessage: TextView? =
                                    ViewBindings.findChildViewById(view, R.id.tvClubSelectionMessage)
                                if (tvClubSelectionMessage != null) {
                                    id = R.id.txtPrefecture
                                    val txtPrefecture: TextView? = ViewBindings.findChildViewById(view, R.id.txtPrefecture)
                                    if (txtPrefecture != null) {
                                        // The root must be a LinearLayout, or this cast throws
                                        // ClassCastException.
                                        return FragmentPublicInfoSettingBinding(
                                            view as LinearLayout,
                                            btnSkip,
                                            btnSubmit,
                                            edtClubName,
                                            rvClubSuggest,
                                            toolbar,
                                            tvClubSelectionMessage,
                                            txtPrefecture
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null; for example, when only txtPrefecture is
        // absent, id is R.id.txtPrefecture here.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
