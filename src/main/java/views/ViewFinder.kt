package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds the views of a layout for the hand-written binders, through the view-binding runtime. */
object ViewFinder {

    /** The descendant of root with this id, or null when the layout has none. */
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById<View>(root, id)
}
