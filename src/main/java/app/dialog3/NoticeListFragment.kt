/*
 * Lists notices in a RecyclerView. onViewCreated first shows the cached list from preferences and
 * asks the presenter for notices only when that cache is empty. Notices loaded later are appended,
 * or they replace the list after a swipe refresh. Each load is saved back through UserCtrl.
 * Tapping a row records its position and opens NoticeDetailFragment in the parent dialog's
 * container. The detail fragment later uses notices and selectedPosition through this fragment to
 * mark that row read.
 */
package app.dialog3

import app.observable.AppUtils.logClickEvent
import app.observable.AppUtils.logScreenView
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import alarm.MixedListAdapter
import app.binding.FragmentNoticeListBinding
import app.binding.UserFollowBinding
import app.ui.ResultCallback
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.ViewPositionListener
import callback.NoticeListCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.args.ArgumentDelegates
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.NoticeDTO
import jp.co.calsazo.brabebex.support.UserCtrl
import notice.NoticePresenter
import notice.NoticeView

class NoticeListFragment: BaseFragment(R.layout.fragment__notice_list), ContentDisplay, NoticeView, ViewPositionListener, NoticeListCallback, SwipeRefreshLayout.OnRefreshListener {
  val binding: FragmentNoticeListBinding by com.bumptech.glide.d_2.k0(this, NoticeListBinder.instance)

  /**
   * This is the same list object given to MixedListAdapter, so changes to it need a notify call on
   * the adapter.
   */
  val notices: ArrayList<NoticeDTO> = arrayListOf<NoticeDTO>()

  /**
   * The row last tapped, or -1 if none. NoticeDetailFragment reads it to mark that notice read.
   */
  var selectedPosition: Int = -1

  /**
   * Set by onRefresh, so the next onNoticesLoaded clears the list before adding. Fresh results
   * then replace old rows instead of being appended.
   */
  private var needsReload: Boolean = false

  lateinit var mPresenter: NoticePresenter

  /**
   * A value of 0 means no notice should be opened directly (see onViewCreated).
   */
  private final val noticeId: Int by ArgumentDelegates.argument(this)

  public val scrollListener: ResultCallback = ResultCallback(this, 3)

  public override fun onNoticesLoaded(items: List<NoticeDTO>) {
    with(binding){
      if (swipeRefresh.isRefreshing()) {
        swipeRefresh.isRefreshing = false
      }

      if (needsReload) {
        notices.clear()
        rcvListInformation.adapter?.notifyDataSetChanged()
      }

      // Clears the scroll listener's loading flag so that it can ask for more notices again.
      scrollListener.loading = false
      notices.addAll(items)
      rcvListInformation.adapter?.notifyDataSetChanged()
      needsReload = false

      UserCtrl.getInstance().saveListNotice(notices)
    }
  }

  public override fun onNoticesRead() {
  }

  public override fun onBadgeCountLoaded(count: Int) {
  }

  public override fun onNoticeLoaded(notice: NoticeDTO) {
  }

  /**
   * Nothing is shown unless the parent is a NoticesDialogFragment. The detail fragment reports
   * back to this fragment through mCallBack.
   */
  public fun openNoticeDetail(id: Int) {
    val bundle = Bundle().apply{ putInt("BUNDLE_NOTICE_ID", id)}
    NoticeDetailFragment().apply {
      arguments = bundle
      mCallBack = this@NoticeListFragment
    }.let {
      (parentFragment as? NoticesDialogFragment)?.
      showChildFragment(R.id.notice_container, it, 3, true)
    }
  }

  public override fun showContent(layout: RelativeLayout, message: String, isError: Boolean) {
    com.bumptech.glide.e_2.A(layout, message, isError)
  }

  /**
   * The position indexes notices directly, so the adapter rows must match this list one to one.
   */
  public override fun onItemClick(view: View, position: Int) {
    logClickEvent(R.string.CUA2030_お知らせ詳細, R.string.LUA2030_お知らせ詳細)
    selectedPosition = position
    openNoticeDetail(notices[position].id)
  }

  public override fun showDialogContent(dialog: UserFollowBinding, message: String, isError: Boolean, needNotify: Boolean) {
    com.bumptech.glide.e_2.B(this, dialog, message, isError, needNotify)
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    mPresenter = NoticePresenter(this)
    with(binding) {
      rcvListInformation.adapter = MixedListAdapter(notices, this@NoticeListFragment)
      rcvListInformation.layoutManager = LinearLayoutManager(context)
      rcvListInformation.itemAnimator = DefaultItemAnimator()
      rcvListInformation.addOnScrollListener(scrollListener)
      swipeRefresh.setOnRefreshListener(this@NoticeListFragment)

      // Cached notice list; a failed read counts as no cache
      val preferences = UserCtrl.getInstance().preferences
      // A failed read leaves json as an empty string, which is then treated the same as having no
      // cache.
      var json: String? = ""
      try {
        json = preferences.sharedPreferences.getString("cache_notice_list", "")
      } catch (e: Exception) {
      }
      // A null or empty string gives an empty list, without calling Gson.
      val cachedNotices: List<NoticeDTO> = if (!json.isNullOrEmpty()) {
        val type = object : TypeToken<List<NoticeDTO>>() {}.type
        Gson().fromJson<List<NoticeDTO>>(json, type)
      } else {
        ArrayList()
      }

      // A non-empty cache is shown without any network request. Fresh data then comes only from a
      // swipe refresh or from the scroll listener.
      if (cachedNotices.isEmpty()) {
        requestNotices(false)
      } else {
        onNoticesLoaded(cachedNotices)
      }

      // A non-zero noticeId opens that notice's detail on top of the list right away.
      if (noticeId != 0) {
        openNoticeDetail(noticeId)
      }
    }
  }

  fun requestNotices(isRefreshing: Boolean) {
    // Passes 0 on refresh, otherwise the current count. For example, with 20 notices loaded, it
    // calls loadNotice(20).
    mPresenter.loadNotice(if (isRefreshing) 0 else notices.size)
  }

  public override fun onResume() {
    super.onResume()
    logScreenView(activity, R.string.UA2030)
  }

  /**
   * The spinner is switched on and off within this same call. needsReload is set so that the next
   * loaded batch, requested with 0, replaces the list.
   */
  public override fun onRefresh() {
    with(binding){
      swipeRefresh.isRefreshing = true
      requestNotices(true)
      swipeRefresh.isRefreshing = false
      this@NoticeListFragment.needsReload = true
    }
  }

  companion object {
  }
}
