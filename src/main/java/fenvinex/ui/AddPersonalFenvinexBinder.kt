/*
 * Builds an EditRoomBinding from an inflated view by looking up eight required children in a fixed
 * order, wrapping the toolbar in its own UserFollowBinding, and failing with the name of the first
 * child it cannot find.
 */
package fenvinex.ui

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.EditRoomBinding
import app.binding.UserFollowBinding
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.benesse.brabebex.R

object AddPersonalFenvinexBinder : (View) -> EditRoomBinding {
  override fun invoke(view: View): EditRoomBinding {
    // id always holds the lookup in progress, so when a check fails it still names that view; for
    // example, if btnPhotoPicker exists but btnSubmit does not, id is R.id.btnSubmit when control
    // falls through to the throw.
    var id = R.id.btnPhotoPicker
    val btnPhotoPicker = ViewBindings.findChildViewById<Button>(view, R.id.btnPhotoPicker)
    if (btnPhotoPicker != null) {
      id = R.id.btnSubmit
      val btnSubmit = ViewBindings.findChildViewById<Button>(view, R.id.btnSubmit)
      if (btnSubmit != null) {
        id = R.id.imgBookCover
        val imgBookCover = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.imgBookCover)
        if (imgBookCover != null) {
          id = R.id.inputBookName
          val inputBookName = ViewBindings.findChildViewById<EditText>(view, R.id.inputBookName)
          if (inputBookName != null) {
            id = R.id.subjectSpinner
            val subjectSpinner = ViewBindings.findChildViewById<TextView>(view, R.id.subjectSpinner)
            if (subjectSpinner != null) {
              id = R.id.toolbar
              val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
              if (toolbar != null) {
                // The toolbar is bound as a nested UserFollowBinding, so the result holds that
                // binding rather than the raw toolbar view.
                val toolbarBinding = UserFollowBinding.bind(toolbar)
                id = R.id.tvBookCoverNotice
                val tvBookCoverNotice = ViewBindings.findChildViewById<TextView>(view, R.id.tvBookCoverNotice)
                if (tvBookCoverNotice != null) {
                  id = R.id.createOnlyView
                  val createOnlyView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.createOnlyView)
                  if (createOnlyView != null) {
                    // The root itself must be a LinearLayout; any other root type fails this cast
                    // with a ClassCastException rather than the missing-view error.
                    return EditRoomBinding((view as LinearLayout), btnPhotoPicker, btnSubmit,
                        imgBookCover, inputBookName, subjectSpinner, toolbarBinding,
                        tvBookCoverNotice, createOnlyView)
                  }
                }
              }
            }
          }
        }
      }
    }

    // Only reached when some lookup returned null; getResourceName turns the id into its readable
    // resource name for the message.
    val name = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + name)
  }

}
