/*
 * Base fragment for a paged timeline list with swipe-to-refresh. The view binding comes from
 * TimelineLayoutBinder. AdapterFactory lazily creates the presenter and the adapter, and the
 * adapter renders the fragment's own items list. showItems replaces or appends pages of items and
 * notifies the adapter of each change. Taps on list rows open a report option dialog, the ranking
 * card dialog or a member profile dialog. Subclasses supply the loading by overriding reload.
 */
package timeline

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.account.PublicAccountView
import app.binding.RefreshListBinding
import app.common.AppHelper
import app.content.EndlessScrollListener
import app.observable.AppUtils
import app.openroom2.MemberProfileDialog
import app.timeline.TimelineView
import app.timeline2.TimelineAdapter
import app.ui.splash.DelayedRunnable
import app.ui2.BaseFragment
import app.lazy.LazyValue
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import jp.co.calsazo.brabebex.model.TimelineCombinatorDTO
import jp.co.calsazo.brabebex.model.TimelineDTO
import jp.co.calsazo.brabebex.model.TimelineItemDTO
import jp.co.calsazo.brabebex.model.UserRankingDTO

abstract class TimelineFragment2 : BaseFragment(R.layout.fragment__timeline_layout),
	OnRefreshListener, TimelineView, PublicAccountView, app.timeline3.TimelineView {
	/**
	 * Built on first access from the fragment's root view by TimelineLayoutBinder.
	 */
	private val bindingProperty = viewBinding(TimelineLayoutBinder)
	var userRanking: UserRankingDTO? = null
	val binding: RefreshListBinding get() = bindingProperty.getValue(this, ::binding)
	var loadMoreListener: EndlessScrollListener? = null
	@JvmField
	val presenterLazy = LazyValue(AdapterFactory(this, 0))

	@JvmField
	val items = ArrayList<TimelineItemDTO>()

	private val timelineAdapterLazy = LazyValue(AdapterFactory(this, 1))
	val timelineAdapter get() = timelineAdapterLazy.value as TimelineAdapter

	fun setupRecyclerView() {
		val recyclerView = binding.recycler
		val linearLayoutManager = LinearLayoutManager(requireContext())
		linearLayoutManager.orientation = 1
		recyclerView.layoutManager = linearLayoutManager
		val timelineAdapter2 = timelineAdapter

		val x = AppUtils.getHttpClientInstance().getPublicAccount()

		val account_id = if( x == null) 0 else x.accountId
		// The adapter's count receives the public account id, or 0 when there is no public
		// account.
		timelineAdapter2.count = account_id

		recyclerView.adapter = timelineAdapter2
		// The listener is attached only if it was assigned before this call.
		loadMoreListener?.let(recyclerView::addOnScrollListener)
	}

	override fun showTimeline(timelineCombinator: TimelineCombinatorDTO) {
	}

  override fun showItems(offset: Int, timelineItems: List<*>?) {
	// If the fragment is detached, the list and adapter are left untouched.
	if (!isAdded) {
	  return
	}
	// Clearing loading lets the scroll listener request the next page.
	loadMoreListener?.loading = false
	val size = this.items.size
	// Offset 0 replaces the list. For example, with 20 rows and offset 0 with 15 new items, rows 0
	// to 19 are removed and 15 are inserted at 0. With offset 20 and 10 new items, 10 rows are
	// inserted at 20.
	if (offset == 0) {
	  timelineAdapter.notifyItemRangeRemoved(0, size)
	  this.items.clear()
	}

	for( timelineItem in timelineItems.orEmpty()){
	  // Every element must be a TimelineDTO; any other type throws ClassCastException. A null list
	  // adds nothing.
	  this.items.add(TimelineItemDTO(timelineItem as TimelineDTO))
	}

	timelineAdapter.notifyItemRangeInserted(if (offset == 0) 0 else size, timelineItems.orEmpty().size)
  }


	override fun onItemClicked(view: View?, position: Int) {
		if(view != null) {
		  // Clicks are disabled on the tapped view at once, and DelayedRunnable is posted to it
		  // 500 ms later.
		  view.isClickable = false
		  view.postDelayed(DelayedRunnable(view, 3), 500L)
		}
		var userId = 0
		when (view?.id) {
			R.id.iv_option_btn -> {
				AppHelper.showOptionDialog(requireContext(), R.string.label_btn_report, R.color.brightBlue, null, 0,
					TimelineItemClickListener(this, position))
				return
			}
			R.id.btnShowPersonalRankingCard -> {
			  // A second tap is ignored while a card with this tag is shown. Nothing opens when
			  // userRanking is null.
			  if(parentFragmentManager.findFragmentByTag(RankingCardDialogFragment::class.java.canonicalName) != null)
			    return
				userRanking?.let {
					val rankingCardDialogFragment = RankingCardDialogFragment()
					val arguments = Bundle()
					arguments.putParcelable("USER_RANKING", it)
					rankingCardDialogFragment.setArguments(arguments)
					rankingCardDialogFragment.show(parentFragmentManager, RankingCardDialogFragment::class.java.canonicalName)
				}
				return
			}
			R.id.avatar_combinator_layout -> {
				val timelineDTO = items[position].timelineDTO
				// A row without a timeline entry opens no profile.
				if (timelineDTO == null) {
					return
				} else {
					userId = timelineDTO.userId
				}
			}
			R.id.iv_ranking_avatar -> {
			  val x = AppUtils.getHttpClientInstance().getUser()

        // When position equals the current user's id, it is used as the user id. Otherwise it
        // indexes the ranking list. If that list or its user_id is missing, the user id stays 0.
        if (position == x.userId) {
          userId = position
        } else {
          val y = userRanking
          if(y != null) {
            val z = y.ranking
            if(z != null) {
              val user = z[position]

              val userId2 = user?.user_id
              if(userId2 != null) {
                userId = userId2
              }
            }
          }
        }
			}
			else -> return
		}
		// Only the avatar and ranking-avatar branches reach here. Other ids return earlier.
		AppHelper.createSearchRequestDefaults(null, userId, -1, true, 8)
			.show(parentFragmentManager, MemberProfileDialog::class.java.canonicalName)

	}

  /**
   * These callbacks do nothing, and final stops subclasses from overriding them.
   */
  final override fun showAccounts(accounts: List<*>?) {}
  final override fun showAccountAdded(publicAccount: PublicAccountDTO?) {}
  final override fun showAccountRemoved(publicAccount: PublicAccountDTO?) {}
  final override fun clearTimeline() {}
  final override fun showEmptyState() {}

  override fun onDestroyView() {
		super.onDestroyView()
	}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	super.onViewCreated(view, savedInstanceState)
	binding.swipeRefresh.setOnRefreshListener(this)
  }
  override fun onRefresh() {
	// The spinner is stopped at once, and only when isViewReady() holds. reload runs either way.
	if (isViewReady()) {
	  binding.swipeRefresh.isRefreshing = false
	}
	reload()
  }

  /**
   * Starts the list again from its first page: paging may ask for more once more. Subclasses
   * call this first and then request page 0.
   */
  open fun reload() {
	loadMoreListener?.loading = false
  }
}
