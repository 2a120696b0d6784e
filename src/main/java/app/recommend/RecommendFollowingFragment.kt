/*
 * Shows recommended users to follow, with a follow button, using the inherited presenter and
 * adapter. Its look depends on parentName: opened from FollowListFragment, it shows the
 * empty-following icon and message and turns pull-to-refresh off; otherwise pulling reloads the
 * list. A follow tap goes to presenter.postAccountIds. On success, the fragment passes an empty
 * Bundle, its parent and the RELOAD_DATA_REQUEST key to e_2.P, then pops itself off the back
 * stack.
 */
package app.recommend

import android.os.Bundle
import android.view.View
import app.args.ArgumentDelegates
import app.follow.FollowListFragment
import jp.co.benesse.brabebex.R

class RecommendFollowingFragment : BaseRecommendFragment(R.layout.fragment_recommend_following_list) {

    companion object {

        fun newInstance(parentName: String): RecommendFollowingFragment {
            return RecommendFollowingFragment()
                .apply {
                    this.parentName = parentName
                }
        }
    }

    val binding by com.bumptech.glide.d_2.k0(this, RecommendFollowingListBinder)

    var parentName: String by ArgumentDelegates.argument(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Matches only when the caller passed exactly FollowListFragment's canonical class name to
        // newInstance.
        if (parentName == FollowListFragment::class.java.canonicalName) {
            binding.ivTopIcon.setImageResource(R.drawable.ic_following_empty)
            binding.tvSelectFollowingHint.setText(R.string.msg_empty_data_following_list)
            binding.swipeRefresh.isEnabled = false
        } else {
            binding.swipeRefresh.setOnRefreshListener {
                // The spinner is cleared before the reload starts, not when loading finishes.
                binding.swipeRefresh.isRefreshing = false
                presenter.loadRecommendUsers(false)
            }
        }
        binding.rcvListRecommend.adapter = adapter
        binding.btnFollowUsers.setOnClickListener {
            presenter.postAccountIds()
        }

        presenter.loadRecommendUsers(false)
    }

    override fun setFollowEnabled(enabled: Boolean) {
        binding.btnFollowUsers.isEnabled = enabled
    }

    override fun onSucceeded() {
        parentFragment?.let {
            com.bumptech.glide.e_2.P(Bundle(), it, "RELOAD_DATA_REQUEST")
        }
        parentFragmentManager.popBackStack()
    }
}
