/*
 * Turns the inflated root view of the admin notice dialog into a DialogNoticeAdminBinding by
 * looking up each required child in a fixed order. The local id always holds the view currently
 * being looked up. When a lookup returns null, the run block exits early and the code after it
 * throws a NullPointerException naming that view's resource. The shared instance is what
 * NoticeAdminDialogFragment hands to its binding delegate.
 */
package app.dialog3

import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.DialogNoticeAdminBinding
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.benesse.brabebex.R

// Binds the admin notice dialog layout; a missing view fails with its resource name
class DialogNoticeAdminBinder: (View) -> DialogNoticeAdminBinding {
  override fun invoke(p1: View): DialogNoticeAdminBinding {
    // The id starts at the first view looked up, so a missing btnClose is reported by its own
    // name.
    var id = R.id.btnClose
    run {
      val btnClose = ViewBindings.findChildViewById<TextView>(p1, R.id.btnClose)
      if (btnClose == null) {
        return@run
      }
      id = R.id.imgCover
      val imgCover = ViewBindings.findChildViewById<RoundedImageView>(p1, R.id.imgCover)
      if (imgCover == null) {
        return@run
      }
      id = R.id.scrollView
      val scrollView = ViewBindings.findChildViewById<ScrollView>(p1, R.id.scrollView)
      if (scrollView == null) {
        return@run
      }
      id = R.id.tvContent
      val tvContent = ViewBindings.findChildViewById<TextView>(p1, R.id.tvContent)
      if (tvContent == null) {
        return@run
      }
      id = R.id.tvTitleName
      val tvTitleName = ViewBindings.findChildViewById<TextView>(p1, R.id.tvTitleName)
      if (tvTitleName == null) {
        return@run
      }
      // The root is cast to FrameLayout, so a layout with any other root type fails here with a
      // ClassCastException instead.
      return DialogNoticeAdminBinding(p1 as FrameLayout, btnClose, imgCover, tvContent, tvTitleName)
    }
    // Reached only after a lookup returned null, with id still naming the view that was missing.
    val resourceName = p1.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  companion object {
    @JvmField
    public final val instance: DialogNoticeAdminBinder = DialogNoticeAdminBinder()
  }
}
