/*
 * Turns the inflated root of the notices dialog into a DialogNoticesBinding. It checks for the
 * notice container and the toolbar in that order, and throws a NullPointerException naming
 * whichever one is missing first.
 */
package app.dialog3

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.DialogNoticesBinding
import app.binding.UserFollowBinding
import jp.co.benesse.brabebex.R

// Binds the notices dialog layout; a missing view fails with its resource name
class NoticesDialogBinder: (View) -> DialogNoticesBinding {
  override fun invoke(p1: View): DialogNoticesBinding {
    var id = R.id.notice_container
    run {
      val notice_container = ViewBindings.findChildViewById<FrameLayout>(p1, R.id.notice_container)
      if (notice_container == null) {
        return@run
      }
      id = R.id.toolbar
      val toolbar = ViewBindings.findChildViewById<View>(p1, R.id.toolbar)
      if (toolbar == null) {
        return@run
      }
      // The toolbar view is bound as its own UserFollowBinding. The root must be a LinearLayout,
      // or the cast throws.
      return DialogNoticesBinding(p1 as LinearLayout, UserFollowBinding.bind(toolbar))
    }
    val resourceName = p1.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  companion object {
    @JvmField
    public final val instance: NoticesDialogBinder = NoticesDialogBinder()
  }
}
