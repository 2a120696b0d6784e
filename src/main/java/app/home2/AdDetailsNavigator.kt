/*
 * Receives an ad's AdDetailsDTO and opens AdDetailsFragment for it in the container of the home's
 * parent fragment. The tapped views are passed as shared elements through a transaction on the
 * parent's fragment manager.
 */
package app.home2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.home.AdDetailsDTO
import jp.co.calsazo.brabebex.model.home.HomeAdDTO

class AdDetailsNavigator(
  private val ad: HomeAdDTO,
  private val home: HomeFragment,
  private val sharedView: View,
  private val mode: Int,
  private val sharedRoot: View
) : (AdDetailsDTO) -> Unit {

  override fun invoke(data: AdDetailsDTO) {
    // The details keep data's id but take the label, title and image from the tapped home ad.
    val newData: AdDetailsDTO = data.copy(data.id, this.ad.label, this.ad.title, this.ad.image)
    val parent: Fragment? = this.home.getParentFragment()
    // Without a parent fragment there is no manager to use, so nothing opens.
    if (parent == null) {
      return
    }
    // Opens the details screen over the parent, sharing the tapped views.
    val transaction = a_2(parent.getParentFragmentManager())
    transaction.p = true
    transaction.c(this.sharedView, (this.sharedView).getTransitionName())
    // Mode 1 also shares the label and title found under sharedRoot; other modes share only
    // sharedView.
    if (this.mode == 1) {
      val baseline: View = this.sharedRoot
      val label: View = baseline.findViewById(R.id.ad_label)
      val title: View = baseline.findViewById(R.id.ad_title)
      transaction.c(label, label.getTransitionName())
      transaction.c(title, title.getTransitionName())
    }
    val detailAdFragment: AdDetailsFragment = AdDetailsFragment()
    detailAdFragment.adDetails = newData
    transaction.e(R.id.container, detailAdFragment, AdDetailsFragment::class.java.getCanonicalName(), 1)
    transaction.n(parent)
    transaction.d(null)
    transaction.i()
  }
}
