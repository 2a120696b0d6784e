/*
 * Builds the custom-subjects dialog binding from a FrameLayout root. It needs both the recycler
 * and the toolbar, and throws naming whichever one is missing first.
 */
package app.subject

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import jp.co.calsazo.brabebex.databinding.DialogCustomSubjectsBinding
import app.binding.UserFollowBinding

import jp.co.benesse.brabebex.R

import views.ViewFinder as ViewLookup

object DialogCustomSubjectsBinder : (View) -> DialogCustomSubjectsBinding {
  override fun invoke(view: View): DialogCustomSubjectsBinding {
    // id of the view being looked up, reported when it is missing
    var id = R.id.rvCustomSubject
    val rvCustomSubject = ViewLookup.findChildViewById(view, R.id.rvCustomSubject) as RecyclerView?
    if (rvCustomSubject != null) {
      id = R.id.toolbar
      val toolbarView = ViewLookup.findChildViewById(view, R.id.toolbar)
      if (toolbarView != null) {
        // The toolbar child is wrapped in its own UserFollowBinding, so the toolbar's views are
        // reached through this nested binding.
        val toolbar = UserFollowBinding.bind(toolbarView)
        return DialogCustomSubjectsBinding(view as FrameLayout, rvCustomSubject, toolbar)
      }
    }
    // id is rvCustomSubject or toolbar, depending on which lookup failed.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
