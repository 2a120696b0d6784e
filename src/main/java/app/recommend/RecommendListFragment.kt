/*
 * Lists recommended users inside RecommendUserDialog, with the follow and skip buttons wired to
 * the inherited presenter. Each time the view is created, the isNewbie argument is passed to
 * loadRecommendUsers. On success it calls listener.perform, which the dialog sets when it adds
 * this fragment.
 */
package app.recommend

import android.os.Bundle
import android.view.View
import app.args.ArgumentDelegates
import app.dialog2.FragmentActionHandler
import jp.co.benesse.brabebex.R

class RecommendListFragment : BaseRecommendFragment(R.layout.fragment_recommend_list) {

    companion object {

        fun newInstance(isNewbie: Boolean): RecommendListFragment {
            return RecommendListFragment()
                .apply {
                    this.isNewbie = isNewbie
                }
        }
    }

    private val binding by com.bumptech.glide.d_2.k0(this, RecommendListBinder)

    private var isNewbie: Boolean by ArgumentDelegates.argument(this)

    /**
     * This is held only as a field, not in the arguments, so a recreated instance starts with
     * null; RecommendUserDialog sets it on each fresh instance it adds.
     */
    var listener: FragmentActionHandler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvListRecommend.adapter = adapter
        binding.btnFollowUsers.setOnClickListener {
            presenter.postAccountIds()
        }
        binding.btnSkipFollow.setOnClickListener {
            presenter.doneSkipFollow()
        }

        presenter.loadRecommendUsers(isNewbie)
    }

    override fun setFollowEnabled(enabled: Boolean) {
        binding.btnFollowUsers.isEnabled = enabled
    }

    override fun onSucceeded() {
        listener?.perform()
    }
}
