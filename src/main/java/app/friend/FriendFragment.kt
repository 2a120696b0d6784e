package app.friend

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.friends.FriendsAdapter
import app.friends.FriendsListener
import app.ui.RefreshListener
import app.ui2.BaseFragment
import friend.FriendPresenter
import friend.FriendView
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.DataFriendDTO

/**
 * Friends list (settings drawer): online friends, then offline ones, each under a header. A row's
 * option button offers reporting or hiding the friend; a hidden friend leaves the list at once.
 * Pull to refresh reloads the list.
 */
class FriendFragment : BaseFragment(R.layout.fragment_friend), FriendView, FriendsListener {

    /** The friends list's views. */
    class Binding(val root: View) {
        val swipeRefreshLayout: SwipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout)
        val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    }

    val binding by viewBinding(::Binding)

    @JvmField
    val presenter = FriendPresenter(this)

    /** Headers and friends, in the order shown. */
    @JvmField
    val friends = ArrayList<Any>()

    @JvmField
    val adapter = FriendsAdapter(friends, this)

    /**
     * Tracks whether the user has scrolled away from the top; a refresh resets it so the reloaded
     * list is shown from its first row.
     */
    class ScrollTracker : RecyclerView.OnScrollListener() {
        var scrolledAway = false
            private set

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrolledAway = recyclerView.canScrollVertically(-1)
        }

        fun reset() {
            scrolledAway = false
        }
    }

    @JvmField
    val scrollListener = ScrollTracker()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.swipeRefreshLayout.setOnRefreshListener {
            RefreshListener(this, 1).onRefresh()
            presenter.loadFriends()
        }
        presenter.loadFriends()
    }

    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }

    override fun showFriend(data: DataFriendDTO) {
        friends.clear()
        friends.addAll(data.mergeList())
        adapter.notifyDataSetChanged()
        if (!scrollListener.scrolledAway && isViewReady()) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /** A friend was hidden elsewhere (by id): it leaves the list. */
    override fun onPageLoaded(page: Int) {
        val position = friends.indexOfFirst { (it as? jp.co.calsazo.brabebex.model.UserFriendAppDTO)?.userId == page }
        if (position != -1) {
            friends.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }
}
