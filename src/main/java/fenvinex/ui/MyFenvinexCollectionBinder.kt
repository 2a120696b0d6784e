/*
 * Builds the FragmentMyFenvinexCollectionBinding from an inflated view. It requires
 * rvFenvinexCollection as a RecyclerView plus a toolbar child, and throws NullPointerException
 * with the resource name when either is missing. The toolbar is wrapped in its own
 * UserFollowBinding.
 */
package fenvinex.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentMyFenvinexCollectionBinding
import app.binding.UserFollowBinding
import jp.co.benesse.brabebex.R

object MyFenvinexCollectionBinder : (View) -> FragmentMyFenvinexCollectionBinding {
  override fun invoke(view: View): FragmentMyFenvinexCollectionBinding {
    val id = R.id.rvFenvinexCollection
    val rvFenvinexCollection = ViewBindings.findChildViewById<View>(view, id)
      as RecyclerView?
    if (rvFenvinexCollection == null) {
      val missingId =
          view.resources.getResourceName(id)
      throw NullPointerException("""Missing required view with ID: ${missingId}""")
    }
    val id_ = R.id.toolbar
    val toolbar = ViewBindings.findChildViewById<View>(view, id_)
    if (toolbar == null) {
      val missingId =
          view.resources.getResourceName(id_)
      throw NullPointerException("""Missing required view with ID: ${missingId}""")
    }
    // The root must be a ConstraintLayout, and UserFollowBinding.bind receives the toolbar view
    // found above.
    return FragmentMyFenvinexCollectionBinding(
      view as ConstraintLayout,
      rvFenvinexCollection,
      UserFollowBinding.bind(toolbar)
    )
  }
}
