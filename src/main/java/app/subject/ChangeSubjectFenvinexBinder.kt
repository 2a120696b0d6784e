/*
 * Builds the change-subject dialog's binding from an inflated view by looking up six child views
 * in a fixed order. It stops at the first one that is missing and throws. Only the first three
 * views found are kept in the binding.
 */
package app.subject

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import databinding.DialogChangeSubjectTeachbookBinding

import jp.co.benesse.brabebex.R

import views.ViewFinder as ViewLookup

object ChangeSubjectFenvinexBinder : (View) -> DialogChangeSubjectTeachbookBinding {
  override fun invoke(view: View): DialogChangeSubjectTeachbookBinding {
    // id of the view being looked up, reported when it is missing
    var id = R.id.btBack
    val btBack = ViewLookup.findChildViewById(view, R.id.btBack) as ImageButton?
    if (btBack != null) {
      id = R.id.btnCancel
      val btnCancel = ViewLookup.findChildViewById(view, R.id.btnCancel) as Button?
      if (btnCancel != null) {
        id = R.id.btnSubmit
        val btnSubmit = ViewLookup.findChildViewById(view, R.id.btnSubmit) as Button?
        if (btnSubmit != null) {
          id = R.id.container
          if (ViewLookup.findChildViewById(view, R.id.container) as FrameLayout? != null) {
            id = R.id.divider
            if (ViewLookup.findChildViewById(view, R.id.divider) != null) {
              id = com.google.firebase.R.id.title
              if (ViewLookup.findChildViewById(view, com.google.firebase.R.id.title) as TextView? != null) {
                // The container, divider and title views are only checked for presence and are not
                // stored. The root is cast to ConstraintLayout, so a layout with any other root
                // type fails here with a ClassCastException.
                return DialogChangeSubjectTeachbookBinding(view as ConstraintLayout, btBack, btnCancel, btnSubmit)
              }
            }
          }
        }
      }
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if btnSubmit is absent, id is R.id.btnSubmit and the later lookups never run.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
