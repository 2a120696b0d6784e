/*
 * Shows one ad's details from adDetails, filling the label, title and main text, an optional
 * second text, an optional link button and the main image. onCreate sets the shared element, enter
 * and return transitions. onViewCreated postpones entry, fills the views, names the shared ones by
 * ad id and resumes after 500 ms. onDestroy passes a bundle holding ADS_SWIPE_REQUEST to e_2.P.
 */
package app.home2

import android.os.Bundle
import android.util.Xml
import android.view.InflateException
import android.view.View
import android.widget.TextView
import app.args.ArgumentDelegates
import b2.q0_2
import b2.r0_2
import b2.v_2
import app.ui2.BaseFragment
import binding.FragmentAdDetailsBinding
import app.home.callbacks.HomeCallback
import com.bumptech.glide.b_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.AchievementDTO
import jp.co.calsazo.brabebex.model.HomeRankingDTO
import jp.co.calsazo.brabebex.model.home.AdDetailsDTO
import jp.co.calsazo.brabebex.model.home.HomeReportDTO
import org.xmlpull.v1.XmlPullParserException
import app.observable.AppUtils
import java.io.IOException

class AdDetailsFragment : BaseFragment(R.layout.fragment__ad_details), HomeCallback {
  private val binding: FragmentAdDetailsBinding by d_2.k0(this, AdDetailsBinder)

  /**
   * AdDetailsNavigator assigns this right after construction, before the transaction that adds the
   * fragment.
   */
  var adDetails: AdDetailsDTO by ArgumentDelegates.argument(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val context = requireContext()
    // Inflates the shared element transition from its XML resource.
    val sharedElement = r0_2(context)
    val parser = context.resources.getXml(R.transition.home_share_transition)
    // Both parser errors become InflateException, and the IOException one is prefixed with the
    // parser position; finally closes the parser on every path.
    val transition: q0_2 = try {
      sharedElement.b(parser, Xml.asAttributeSet(parser), null)
    } catch (e: XmlPullParserException) {
      throw InflateException(e.message, e)
    } catch (e: IOException) {
      throw InflateException(parser.positionDescription + ": " + e.message, e)
    } finally {
      parser.close()
    }
    setSharedElementEnterTransition(transition)
    val enter: q0_2 = v_2()
    enter.b = 250L
    enter.c = 200L
    setEnterTransition(enter)
    setReturnTransition(v_2())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    this.postponeEnterTransition()
    binding.adLabel.setText(adDetails.adLabel)
    // Each name is a prefix plus the ad id, so id 12 gives label12, title12 and image12; the home
    // side must use equal names to pair the shared views.
    binding.adLabel.transitionName = "label${adDetails.id}"
    val title: TextView = binding.adTitle
    title.setText(adDetails.adTitle)
    title.transitionName = "title${adDetails.id}"
    binding.mainAdContent.setText(adDetails.mainContent)
    val SubContent: String? = adDetails.secondContent
    // A null or empty second text leaves the layout's own text in place.
    if (((SubContent) != (null)) && ((SubContent).isNotEmpty())) {
      binding.secondAdContent.setText(SubContent)
    }
    val link: String? = adDetails.link
    // The button is only made visible for a non-empty link; AdDetailsClickListener kind 0 goes
    // here and kind 1 goes on the close button.
    if (((link) != (null)) && ((link).isNotEmpty())) {
      val moreDetails: View = binding.btnMoreDetails
      moreDetails.visibility = View.VISIBLE
      moreDetails.setOnClickListener(AdDetailsClickListener(this, 0))
    }
    binding.btnClose.setOnClickListener(AdDetailsClickListener(this, 1))
    binding.mainAdImage.transitionName = "image${adDetails.id}"
    val glideRequests = b_2.c(context).g(this)
    glideRequests.m(adDetails.mainImage).H(AdDetailsHolder(this)).F(binding.mainAdImage)
    // Starts the postponed transition 500 ms later, so entry waits no longer than that.
    view.postDelayed({
      this.startPostponedEnterTransition()
    }, 500L)
  }

  override fun onDestroy() {
    super.onDestroy()
    val data: Bundle = Bundle()
    // HomeResultHandler with a non-zero kind reads this key and passes its value to
    // setAdPlaybackState.
    data.putBoolean("ADS_SWIPE_REQUEST", true)
    e_2.P(data, this, "HOME_REQUEST_KEY")
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    AppUtils.logScreenView(activity, R.string.DETAILS_AD)
  }

  override fun onTabListLoaded(tabIndex: Int, result: List<*>?) {
  }

  override fun onAchievementLoaded(result: AchievementDTO) {
  }

  override fun onBooksLoaded(result: List<*>?) {
  }

  override fun onItemsLoaded(result: List<*>?) {
  }

  override fun onRankingLoaded(result: HomeRankingDTO) {
  }

  override fun onReportLoaded(result: HomeReportDTO) {
  }
}
