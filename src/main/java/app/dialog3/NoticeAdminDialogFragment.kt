/*
 * Shows an admin notice in a dialog. initViews reads a NoticeDTO from the "BUNDLE_NOTICE" argument
 * and writes its title, body and optional cover image into the views of the lazily created
 * binding. If that argument is absent, the views stay as laid out and the close button gets no
 * listener.
 */
package app.dialog3

import android.view.View
import app.binding.DialogNoticeAdminBinding
import app.ui.action.ClickActionListener
import app.ui2.AdminCallback
import app.ui2.BaseDialogFragment
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.NoticeDTO

class NoticeAdminDialogFragment: BaseDialogFragment(R.layout.dialog_notice_admin, 0, false, false, true, 14) {
  private final val binding: DialogNoticeAdminBinding by com.bumptech.glide.d_2.k0(this, DialogNoticeAdminBinder.instance)

  var callback: AdminCallback? = null

  // The views are reached through the binding, so no view cache is kept.
  override fun `_$_clearFindViewByIdCache`() {
  }

  override fun onSetupViews() {
  }

  override fun initViews() {
    val notice = arguments?.getParcelable<NoticeDTO>("BUNDLE_NOTICE") ?: return
    with(binding) {
      tvTitleName.text = notice.title
      tvContent.text = notice.contentMain

      // The cover is made visible only for a non-empty imageMain; otherwise its visibility is left
      // as the layout sets it.
      if (!notice.imageMain.isNullOrEmpty()) {
        imgCover.visibility = View.VISIBLE
        com.bumptech.glide.d_2.K(imgCover, notice.imageMain)
      }

      btnClose.setOnClickListener(ClickActionListener(this@NoticeAdminDialogFragment, 13))
    }
  }

  companion object {
  }
}
