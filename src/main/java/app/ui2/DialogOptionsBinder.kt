/*
 * Builds a DialogOptionsV2Binding from an already inflated dialog view. The single invoke looks up
 * five child views by ID in a fixed order and throws as soon as one is absent, so a layout without
 * any of them fails at bind time instead of later. The root must be a LinearLayout, or the final
 * cast throws ClassCastException.
 */
package app.ui2

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import jp.co.calsazo.brabebex.databinding.DialogOptionsV2Binding
import jp.co.benesse.brabebex.R

object DialogOptionsBinder : (View) -> DialogOptionsV2Binding {
  override fun invoke(view: View): DialogOptionsV2Binding {
    val id = R.id.bottom_space
    // A view found under this ID but of another type throws ClassCastException at this cast. Only
    // a view that is absent reaches the null check below.
    val bottomSpace = ViewBindings.findChildViewById<View>(view, id)
      as Space?
    if (bottomSpace == null) {
      val missingId =
          view.resources.getResourceName(id)
      // getResourceName turns the numeric ID into its full resource name, so the message names the
      // view that is missing.
      throw NullPointerException("""Missing required view with ID: ${missingId}""")
    }
    val id_ = R.id.btn_cancel
    val btnCancel = ViewBindings.findChildViewById<View>(view, id_)
      as TextView?
    if (btnCancel == null) {
      val missingId_ =
          view.resources.getResourceName(id_)
      throw NullPointerException("""Missing required view with ID: ${missingId_}""")
    }
    val id__ = R.id.btnOption1
    val btnOption1 = ViewBindings.findChildViewById<View>(view, id__)
      as Button?
    if (btnOption1 == null) {
      val missingId__ =
          view.resources.getResourceName(id__)
      throw NullPointerException("""Missing required view with ID: ${missingId__}""")
    }
    val id___ = R.id.btnOption2
    val btnOption2 = ViewBindings.findChildViewById<View>(view, id___)
      as Button?
    if (btnOption2 == null) {
      val missingId___ =
          view.resources.getResourceName(id___)
      throw NullPointerException("""Missing required view with ID: ${missingId___}""")
    }
    val id____ = R.id.center_view
    val centerView = ViewBindings.findChildViewById<View>(view, id____)
    if (centerView == null) {
      val missingId____ =
          view.resources.getResourceName(id____)
      throw NullPointerException("""Missing required view with ID: ${missingId____}""")
    }
    return DialogOptionsV2Binding(
      view as LinearLayout,
      btnCancel,
      btnOption1,
      btnOption2,
    )
  }
}
