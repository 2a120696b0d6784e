/*
 * Binds the stamp picker layout by looking up the close button and then the stamp list, and
 * returns them with the root cast to ConstraintLayout. A null lookup falls through to an error
 * naming the first missing id.
 */
package app.battle

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogStampPickerBinding
import views.ViewFinder
import jp.co.benesse.brabebex.R

object StampPickerBinder : (View) -> DialogStampPickerBinding {
    override fun invoke(view: View): DialogStampPickerBinding {
        // i holds the id of the view being looked up, for the error message
        var i = R.id.btnClose
        (ViewFinder.findChildViewById(view, i) as Button?)?.also { btnClose ->
            i = R.id.rvStamps
            (ViewFinder.findChildViewById(view, i) as RecyclerView?)?.also { rvStamps ->
                return DialogStampPickerBinding(
                    view as ConstraintLayout,
                    btnClose,
                    rvStamps,
                )
            }
        }
        // i is set just before each lookup, so rvStamps is named here only when btnClose was
        // found.
        val missingId = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
