/*
 * Shows one page of public accounts, either those followed (followType 0) or the followers
 * (followType 1), and keeps them in users, which the HomeAdapter shares as its extra. loadUsers
 * asks the REST service for the page that starts at the current offset and hands the request to
 * ApiUtils.subscribe with the presenter. The presenter then calls back into showUsers,
 * removeSelectedUser or markSelectedFollowed. Each of these changes users and notifies the adapter
 * about the rows it touched. updateEmptyState then switches the empty-state views for the current
 * list type.
 */
package app.follow

import app.args.ArgumentDelegates
import android.os.Bundle
import android.view.View

import app.context.ApiUtils
import app.home.adapter.HomeAdapter
import app.observable.AppUtils
import app.publicprofile.PickerListener
import app.recommend.RecommendFollowingFragment
import app.ui.ResultCallback
import app.ui2.BaseFragment

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.PublicAccountDTO

class FollowListFragment : BaseFragment(R.layout.fragment_follow_list), FollowListView {

    /**
     * -1 means that no row is selected. removeSelectedUser and markSelectedFollowed index users
     * with this value, so it must hold a valid index when they run, or the list access throws.
     */
    @JvmField
    var selectedPosition = -1
    @JvmField
    val presenter = FollowListPresenter(this)
    var followType: Int by ArgumentDelegates.argument(this)

    /** The list shown, as given in the arguments: 0 the accounts followed, 1 the followers. */
    val listType: Int
        get() = followType

    val binding by com.bumptech.glide.d_2.k0(this, FollowListBinder)
    @JvmField
    val users = ArrayList<PublicAccountDTO>()
    /**
     * showUsers clears this listener's loading flag each time a page arrives.
     */
    private val scrollListener = ResultCallback(this, 1)
    private var adapter: HomeAdapter? = null

    companion object

    /**
     * For followers, an empty list only shows the footer. For followings, an empty list shows the
     * container and adds a RecommendFollowingFragment into R.id.emptyLayout. A non-empty
     * followings list hides the container and removes any child fragment that is tagged with that
     * class's canonical name.
     */
    fun updateEmptyState() {
        if (followType == 1) {
            if (users.isEmpty()) {
                binding.footer.visibility = View.VISIBLE
            } else {
                binding.footer.visibility = View.GONE
            }
        } else {
            if (users.isEmpty()) {
                binding.container.visibility = View.VISIBLE
                val name = javaClass.canonicalName
                val fragment = RecommendFollowingFragment()
                fragment.parentName = name
                addFragmentIfAbsent(
                    this, fragment, true, containerId = R.id.emptyLayout
                )
            } else {
                binding.container.visibility = View.GONE
                val tag = RecommendFollowingFragment::class.java.canonicalName
                val fragment = childFragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
            }
        }
    }

    // A refresh reloads from the first item; otherwise the next page starts after the loaded users.
    fun loadUsers(isRefresh: Boolean) {
        val offset: Int
        if (isRefresh) {
            offset = 0
            // The removed range uses users.size before the list is cleared, so 20 loaded users
            // produce a removal notice for positions 0 to 19.
            adapter?.let { a ->
                a.notifyItemRangeRemoved(0, users.size)
            }
            users.clear()
        } else {
            offset = users.size
        }
        val httpClient = AppUtils.getHttpClientInstance()
        val account = httpClient.getPublicAccount()
        if (followType == 1) {
            // Followers are only requested while the presenter is not already loading. When no
            // public account is available, neither branch sends a request.
            if (!presenter.isLoading) {
                if (account != null) {
                    val observable = AppUtils.getRestService().getFollowers(account.accountId, offset)
                    ApiUtils.subscribe(
                        presenter,
                        observable,
                        FollowResponseCallback(presenter, 0)
                    )
                }
            }
        } else {
            if (account != null) {
                val observable = AppUtils.getRestService().getFollowings(account.accountId, offset)
                ApiUtils.subscribe(
                    presenter,
                    observable,
                    FollowResponseCallback(presenter, 1)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from offset 0 and replaces the rows that were loaded before.
        loadUsers(true)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HomeAdapter(PickerListener(this, 0))
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(scrollListener)
        // Pull-to-refresh is turned off, so reloads come from onResume and from the registered
        // result key.
        binding.refreshLayout.isEnabled = false
        adapter?.let { a ->
            a.extra = users
            a.notifyDataSetChanged()
        }
        // Only the followings list passes the RELOAD_DATA_REQUEST key to e_2.Q, together with a
        // ResultCallback of kind 3.
        if (followType == 0) {
            com.bumptech.glide.e_2.Q(this, "RELOAD_DATA_REQUEST", app.ui2.ResultCallback(this, 3))
        }
    }

    /**
     * In the followings list, an unfollow removes the row entirely. In the followers list the row
     * stays and only its isFollowed flag is cleared. Both paths then recheck the empty state.
     */
    override fun removeSelectedUser() {
        if (followType == 0) {
            users.removeAt(selectedPosition)
            adapter?.notifyItemRemoved(selectedPosition)
        } else {
            val account = users[selectedPosition] as PublicAccountDTO
            account.isFollowed = false
            adapter?.notifyItemChanged(selectedPosition)
        }
        updateEmptyState()
    }

    override fun markSelectedFollowed() {
        val account = users[selectedPosition] as PublicAccountDTO
        account.isFollowed = true
        adapter?.notifyItemChanged(selectedPosition)
    }

    /**
     * Appends the page to users and rebinds the whole adapter.
     */
    override fun showUsers(items: List<PublicAccountDTO>) {
        scrollListener.loading = false
        users.addAll(items)
        adapter?.let { a ->
            a.extra = users
            a.notifyDataSetChanged()
        }
        updateEmptyState()
    }
}
