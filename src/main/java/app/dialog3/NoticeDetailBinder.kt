/*
 * Turns the inflated root view of the notice detail layout into a FragmentNoticeDetailBinding by
 * looking up ten required children in a fixed order. Each step first stores the view's id, so the
 * first null lookup leaves the run block with id naming that view. The code after the block then
 * throws a NullPointerException with the resource name. NoticeDetailFragment passes the shared
 * instance to its binding delegate.
 */
package app.dialog3

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentNoticeDetailBinding
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.benesse.brabebex.R

// Binds the notice detail layout; a missing view fails with its resource name
class NoticeDetailBinder: (View) -> FragmentNoticeDetailBinding {
  override fun invoke(p1: View): FragmentNoticeDetailBinding {
    // The id starts at btn_more_details so that a failure on the very first lookup is reported
    // correctly. Each later step overwrites it before looking up its view.
    var id = R.id.btn_more_details
    run {
      val btn_more_details = ViewBindings.findChildViewById<TextView>(p1, R.id.btn_more_details)
      if (btn_more_details == null) {
        return@run
      }
      id = R.id.imgCover
      val imgCover = ViewBindings.findChildViewById<RoundedImageView>(p1, R.id.imgCover)
      if (imgCover == null) {
        return@run
      }
      id = R.id.imgSecond
      val imgSecond = ViewBindings.findChildViewById<RoundedImageView>(p1, R.id.imgSecond)
      if (imgSecond == null) {
        return@run
      }
      id = R.id.imgThird
      val imgThird = ViewBindings.findChildViewById<RoundedImageView>(p1, R.id.imgThird)
      if (imgThird == null) {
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
      id = R.id.tvContentSecond
      val tvContentSecond = ViewBindings.findChildViewById<TextView>(p1, R.id.tvContentSecond)
      if (tvContentSecond == null) {
        return@run
      }
      id = R.id.tvContentThird
      val tvContentThird = ViewBindings.findChildViewById<TextView>(p1, R.id.tvContentThird)
      if (tvContentThird == null) {
        return@run
      }
      id = R.id.tvTimePublish
      val tvTimePublish = ViewBindings.findChildViewById<TextView>(p1, R.id.tvTimePublish)
      if (tvTimePublish == null) {
        return@run
      }
      id = R.id.tvTitleName
      val tvTitleName = ViewBindings.findChildViewById<TextView>(p1, R.id.tvTitleName)
      if (tvTitleName == null) {
        return@run
      }
      // Only reached when all ten lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws a ClassCastException.
      return FragmentNoticeDetailBinding(p1 as ConstraintLayout, btn_more_details, imgCover, imgSecond,
          imgThird, scrollView, tvContent, tvContentSecond, tvContentThird, tvTimePublish, tvTitleName)
    }
    // For example, if imgThird is missing, id was last set to R.id.imgThird, and the message names
    // that resource.
    val resourceName = p1.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  companion object {
    @JvmField
    public final val instance: NoticeDetailBinder = NoticeDetailBinder()
  }
}
