/*
 * Builds the app-list tutorial dialog's view binding from its inflated root by looking up the
 * close button, the OK button and the title in that order. Each lookup runs only if the one before
 * it found its view. The first view that is missing ends the chain and is reported by resource
 * name in a NullPointerException. The root must be a ConstraintLayout, or the cast throws.
 */
package app.ranking

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DialogAppListTutorialBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import jp.co.benesse.brabebex.R

object AppListTutorialBinder : (View) -> DialogAppListTutorialBinding {
    override fun invoke(view: View): DialogAppListTutorialBinding {
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.btnClose
        val btnClose = ViewFinder.findChildViewById<ImageView>(view, id)
        if (btnClose != null) {
            id = R.id.buttonOk
            val buttonOk = ViewFinder.findChildViewById<TextView>(view, id)
            if (buttonOk != null) {
                id = R.id.tutorial_title
                val tutorialTitle = ViewFinder.findChildViewById<TextView>(view, id)
                if (tutorialTitle != null) {
                    return DialogAppListTutorialBinding(
                        view as ConstraintLayout,
                        btnClose,
                        buttonOk
                    )
                }
            }
        }
        // id still holds the last id tried, so for example a missing buttonOk is the one named in
        // the message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
