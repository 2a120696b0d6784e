/*
 * Shows one notice in full. onViewCreated creates the presenter and requests the notice whose id
 * is in the "BUNDLE_NOTICE_ID" argument. The presenter answers through onNoticeLoaded, which fills
 * the views and then asks the server to mark the notice read. That answer arrives in
 * onNoticesRead, which updates the list fragment set as mCallBack. The parent dialog's empty state
 * is switched on while this view exists and off when it is destroyed.
 */
package app.dialog3

import app.observable.AppUtils
import app.observable.AppUtils.logScreenView
import android.os.Bundle
import android.view.View
import app.api.ApiClient
import app.binding.FragmentNoticeDetailBinding
import app.dialog2.MainTabsFragment
import app.ui.action.ViewActionListener
import app.ui2.BaseFragment
import callback.NoticeListCallback
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.NoticeDTO
import jp.co.calsazo.brabebex.support.UserCtrl
import app.context.ApiUtils as ApiRequests
import notice.NoticeCallback
import notice.NoticePresenter
import notice.NoticeView

class NoticeDetailFragment: BaseFragment(R.layout.fragment__notice_detail), NoticeView {
  private final val binding: FragmentNoticeDetailBinding by com.bumptech.glide.d_2.k0(this, NoticeDetailBinder.instance)

  lateinit var mCallBack: NoticeListCallback

  lateinit var mPresenter: NoticePresenter

  public override fun onNoticesLoaded(items: List<NoticeDTO>) {
  }

  public override fun onBadgeCountLoaded(count: Int) {
  }

  public override fun onNoticesRead() {
    // mCallBack must be a NoticeListFragment, or this cast throws. Inside this block, binding
    // resolves to the list fragment's binding, not to this fragment's.
    with((mCallBack as NoticeListFragment)) {
      // A selectedPosition of -1 means no row was chosen, so nothing is marked or saved.
      if (selectedPosition != -1) {
        notices[selectedPosition].isRead = true
        binding.rcvListInformation.adapter?.notifyItemChanged(selectedPosition)

        (parentFragment as? MainTabsFragment)?.refreshNotices()

        // Saves the updated list, now including the read flag, through UserCtrl.
        UserCtrl.getInstance().saveListNotice(notices)
      }
    }
  }

  public override fun onNoticeLoaded(notice: NoticeDTO) {
    with(binding){
      tvTimePublish.text = q7.b_2.E(notice.updateAt,"yyyy-MM-dd","yyyy年M月d日 (EEE)")
      scrollView.setNestedScrollingEnabled(true)
      tvTitleName.text = notice.title
      tvContent.text = notice.contentMain

      if (!notice.imageMain.isNullOrEmpty()) {
        com.bumptech.glide.d_2.K(imgCover, notice.imageMain)
      }

      if (!notice.imageSecond.isNullOrEmpty()) {
        com.bumptech.glide.d_2.K(imgSecond, notice.imageSecond)
      }

      // The optional second and third images and texts are set only when non-empty. Otherwise
      // these views keep their layout content.
      if (!notice.contentSecond.isNullOrEmpty()) {
        tvContentSecond.text = notice.contentSecond
      }

      if (!notice.imageThird.isNullOrEmpty()) {
        com.bumptech.glide.d_2.K(imgThird, notice.imageThird)
      }

      if (!notice.contentThird.isNullOrEmpty()) {
        tvContentThird.text = notice.contentThird
      }

      val url = notice.url
      if (url != null && url.length > 0) {
          // The more-details button appears only for a non-empty URL. Listener code 23 carries
          // that URL.
          btnMoreDetails.visibility = View.VISIBLE
          btnMoreDetails.setOnClickListener(ViewActionListener(23, this@NoticeDetailFragment, url))
      }

      // Marks the shown notice as read on the server
      val id = notice.id
      val presenter = mPresenter
      // Uses the same presenter as the detail fetch, with callback code 2 here instead of 1.
      ApiRequests.subscribe(presenter, AppUtils.getRestService().markNoticeRead(id), NoticeCallback(presenter, 2))
    }
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    mPresenter = NoticePresenter(this)

    // The id is null only when there are no arguments at all. If the arguments lack the key, the
    // request still goes out with id -1.
    val id = arguments?.getInt("BUNDLE_NOTICE_ID",-1)

    if (id != null) {
      val presenter = mPresenter
      ApiRequests.subscribe(presenter, AppUtils.getRestService().getNotice(id), NoticeCallback(presenter, 1))
    }
    (parentFragment as? NoticesDialogFragment)?.setEmptyState(true)
  }

  /**
   * Undoes the empty state that onViewCreated switched on in the parent dialog.
   */
  public override fun onDestroyView() {
    super.onDestroyView()
    (parentFragment as? NoticesDialogFragment)?.setEmptyState(false)
  }

  public override fun onResume() {
    super.onResume()
    logScreenView(activity, R.string.UA2040)
  }

  companion object {
  }
}
