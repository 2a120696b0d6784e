/*
 * Turns the inflated ad details view into a FragmentAdDetailsBinding. Each required child ID is
 * passed to c_2.p and the result is cast to its widget type. The first null result stops the bind
 * with an exception naming that ID. AdDetailsFragment uses this object as the factory for its
 * binding delegate.
 */
package app.home2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.FragmentAdDetailsBinding
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.benesse.brabebex.R
import v.c_2

object AdDetailsBinder : (View) -> FragmentAdDetailsBinding {
  override fun invoke(p1: View): FragmentAdDetailsBinding {
    val baseline = p1
    // Required by the layout, but not kept in the binding.
    c_2.p(baseline, R.id.ad_body_layout) as LinearLayout? ?: missingView(baseline, R.id.ad_body_layout)
    // The elvis fallback fires only on null; a view of another type fails the cast with
    // ClassCastException instead.
    val adLabel: TextView = c_2.p(baseline, R.id.ad_label) as TextView? ?: missingView(baseline, R.id.ad_label)
    val adTitle: TextView = c_2.p(baseline, R.id.ad_title) as TextView? ?: missingView(baseline, R.id.ad_title)
    val btnClose: ImageView = c_2.p(baseline, R.id.btn_close) as ImageView? ?: missingView(baseline, R.id.btn_close)
    val btnMoreDetails: TextView = c_2.p(baseline, R.id.btn_more_details) as TextView? ?: missingView(baseline, R.id.btn_more_details)
    val mainAdContent: TextView = c_2.p(baseline, R.id.main_ad_content) as TextView? ?: missingView(baseline, R.id.main_ad_content)
    val mainAdImage: ImageView = c_2.p(baseline, R.id.main_ad_image) as ImageView? ?: missingView(baseline, R.id.main_ad_image)
    val secondAdContent: TextView = c_2.p(baseline, R.id.second_ad_content) as TextView? ?: missingView(baseline, R.id.second_ad_content)
    val secondAdImage: RoundedImageView = c_2.p(baseline, R.id.second_ad_image) as RoundedImageView? ?: missingView(baseline, R.id.second_ad_image)
    // The root itself must be a ConstraintLayout, or this cast throws.
    return FragmentAdDetailsBinding(baseline as ConstraintLayout, adLabel, adTitle, btnClose, btnMoreDetails, mainAdContent, mainAdImage, secondAdContent, secondAdImage)
  }

  /**
   * Returning Nothing lets it sit in an elvis branch; the message uses the full resource name,
   * such as package:id/ad_title.
   */
  private fun missingView(root: View, id: Int): Nothing {
    val name = root.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: ${name}")
  }
}
