/*
 * Shows the home tutorial as a dialog bound through TutorialBinder. It cannot be cancelled and
 * reacts to a tap anywhere on its root through ViewActionListener.
 */
package app.home2

import app.ui.action.ViewActionListener
import android.app.Dialog
import android.view.View
import app.ui2.BaseDialogFragment
import app.binding.DialogHomeTutorialBinding
import com.bumptech.glide.d_2
import jp.co.benesse.brabebex.R

class HomeTutorialDialog : BaseDialogFragment(R.layout.dialog_home_tutorial, 0, false, false, true, 10) {
  private val binding: DialogHomeTutorialBinding by d_2.k0(this, TutorialBinder)

  private val viewCache = LinkedHashMap<Int, View>()

  override fun `_$_clearFindViewByIdCache`() {
    viewCache.clear()
  }

  override fun initViews() {
    val tutorialBinding: DialogHomeTutorialBinding = binding
    val dialog: Dialog? = this.getDialog()
    if (dialog != null) {
      // With cancel turned off, back presses and outside touches do not close the dialog.
      dialog.setCancelable(false)
    }
    tutorialBinding.rootView.setOnClickListener(ViewActionListener(16, tutorialBinding, this))
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
