package app.ranking

import app.ui2.BaseDialogFragment
import com.bumptech.glide.d_2
import jp.co.benesse.brabebex.R

class AppListTutorialDialog :
 BaseDialogFragment(R.layout.dialog__app_list_tutorial, 0, false, false, true, 10) {

 private val binding by d_2.k0(this, AppListTutorialBinder)

 // The views are reached through the binding, so no view cache is kept.
 override fun `_$_clearFindViewByIdCache`() {
 }

 override fun initViews() {
  // The dialog is not cancelable, so back and outside taps cannot dismiss it.
  dialog?.setCancelable(false)
  val listener = DismissClickListener(this, 0)
  binding.buttonOk.setOnClickListener(listener)
  binding.btnClose.setOnClickListener(DismissClickListener(this, 1))
 }
}
