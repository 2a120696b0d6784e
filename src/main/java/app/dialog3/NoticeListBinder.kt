/*
 * Turns the inflated root view of the notice list layout into a FragmentNoticeListBinding by
 * looking up the recycler and the swipe-refresh layout in that order. The id tracks the current
 * lookup, so a null result throws a NullPointerException naming the missing view.
 * NoticeListFragment uses the shared instance for its binding.
 */
package app.dialog3

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentNoticeListBinding
import jp.co.benesse.brabebex.R

// Binds the notice list layout; a missing view fails with its resource name
class NoticeListBinder: (View) -> FragmentNoticeListBinding {
  override fun invoke(p1: View): FragmentNoticeListBinding {
    var id = R.id.rcv_list_information
    run {
      val rcv_list_information = ViewBindings.findChildViewById<RecyclerView>(p1, R.id.rcv_list_information)
      if (rcv_list_information == null) {
        return@run
      }
      id = R.id.swipeRefresh
      val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(p1, R.id.swipeRefresh)
      if (swipeRefresh == null) {
        return@run
      }
      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return FragmentNoticeListBinding(p1 as LinearLayout, rcv_list_information, swipeRefresh)
    }
    val resourceName = p1.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  companion object {
    @JvmField
    public final val instance: NoticeListBinder = NoticeListBinder()
  }
}
