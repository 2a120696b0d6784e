/*
 * Builds the view binding for the app-connect confirmation layout from its root view. Each
 * required child is looked up in a fixed order. id is updated before each lookup, so when one
 * returns null the nested checks fall through and the exception names that view. ivConnectArrow
 * and ivHostApp are checked for presence but not kept in the binding. The toolbar child is wrapped
 * by UserFollowBinding.bind.
 */
package app.connect

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.UserFollowBinding
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentAppConnectConfirmationBinding

object ConfirmationBinder : ((View) -> FragmentAppConnectConfirmationBinding) {
    override fun invoke(view: View): FragmentAppConnectConfirmationBinding {
        // id of the view that is checked last, reported when it is missing
        var id = R.id.btCancel
        val btCancel = ViewBindings.findChildViewById<Button>(view, R.id.btCancel)
        if (btCancel != null) {
            id = R.id.btConnectApp
            val btConnectApp = ViewBindings.findChildViewById<Button>(view, R.id.btConnectApp)
            if (btConnectApp != null) {
                id = R.id.ivClientApp
                val ivClientApp = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.ivClientApp)
                if (ivClientApp != null) {
                    id = R.id.ivConnectArrow
                    // Only presence is required here; the found view is discarded.
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivConnectArrow) != null) {
                        id = R.id.ivHostApp
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivHostApp) != null) {
                            id = R.id.textView1
                            val textView1 = ViewBindings.findChildViewById<TextView>(view, R.id.textView1)
                            if (textView1 != null) {
                                id = R.id.textView2
                                val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.textView2)
                                if (textView2 != null) {
                                    id = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                    if (toolbar != null) {
                                        // The root must be a ConstraintLayout, or the cast throws
                                        // ClassCastException.
                                        return FragmentAppConnectConfirmationBinding(view as ConstraintLayout, btCancel, btConnectApp, ivClientApp, textView1, textView2, UserFollowBinding.bind(toolbar))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If textView2 is missing, id holds R.id.textView2 at this point, so the message gives
        // that view's full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
