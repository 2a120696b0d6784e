/*
 * Hosts the tabbed follow screen: a ViewPager2 driven by AccountPagerAdapter, tabs linked to it,
 * and a toolbar titled with the current public account's name. On start it reads
 * MainApplication.cachedInteger. If that value is set, it replaces any MemberProfileDialog that is
 * showing with a new one for that user. It then clears the value, so the dialog opens only once.
 * On destroy it passes empty bundles under two result keys.
 */
package app.follow

import app.args.ArgumentDelegates
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import app.binding.UserFollowBinding
import app.common.AppHelper
import app.dispatch.TaggedDispatcher
import app.http.DelayedLayoutRunnable
import app.observable.AppUtils
import app.openroom2.MemberProfileDialog
import app.ui2.BaseFragment
import app.ui2.ContentDisplay

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication

class FollowPagerFragment : BaseFragment(R.layout.fragment_follow_pager), ContentDisplay {

    val binding by com.bumptech.glide.d_2.k0(this, FollowPagerBinder)
    var followType: Int by ArgumentDelegates.argument(this)
    lateinit var pagerAdapter: AccountPagerAdapter

    companion object {
        /** Opens on page followType: 0 following, 1 followers. */
        fun newInstance(followType: Int): FollowPagerFragment =
            FollowPagerFragment().apply { this.followType = followType }
    }

    override fun onStart() {
        super.onStart()
        val userId = MainApplication.cachedInteger
        if (userId != null) {
            // Replace any profile dialog that is still showing.
            val tag = MemberProfileDialog::class.java.canonicalName
            // The old dialog is removed before the new one is shown under the same canonical-name
            // tag.
            val existingDialog = parentFragmentManager.findFragmentByTag(tag)
            if (existingDialog != null) {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.remove(existingDialog)
                transaction.commit()
            }
            val dialog = AppHelper.createSearchRequestDefaults(
                null, userId, -1, true, 8
            )
            dialog.show(parentFragmentManager, MemberProfileDialog::class.java.canonicalName)
            // The new dialog gets the ACTION_FOLLOW_CHANGE key with a ResultCallback of kind 4 on
            // this fragment.
            com.bumptech.glide.e_2.Q(dialog, "ACTION_FOLLOW_CHANGE", app.ui2.ResultCallback(this, 4))
        }
        MainApplication.cachedInteger = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<RelativeLayout>(R.id.scToolbar)
        val httpClient = AppUtils.getHttpClientInstance()
        val account = httpClient.getPublicAccount()
        // When no account is available, the title is an empty string.
        val userName = account?.name ?: ""
        showContent(toolbar, userName, true)
        pagerAdapter = AccountPagerAdapter(this, 0)
        // Swiping is disabled, so pages change only through the tabs. An offscreenPageLimit of 2
        // keeps up to two pages on each side of the current page attached.
        binding.followPager.isUserInputEnabled = false
        binding.followPager.adapter = pagerAdapter
        binding.followPager.offscreenPageLimit = 2
        r4.o_2(binding.tabLayout, binding.followPager, TaggedDispatcher(this, 29))
            .a()
        binding.tabLayout.addOnTabSelectedListener(TabBoldStyler(0))
        z0.c0_2.a(
            binding.followPager,
            DelayedLayoutRunnable(binding.followPager, this, 8)
        )
    }

    override fun showContent(toolbar: RelativeLayout, title: String, resetScroll: Boolean) {
        com.bumptech.glide.e_2.A(toolbar, title, resetScroll)
        // The toolbar's viewBottom is hidden after the title has been applied.
        toolbar.findViewById<android.view.View>(R.id.viewBottom).visibility =
            android.view.View.GONE
    }

    override fun showDialogContent(binding: UserFollowBinding, title: String, showIcon: Boolean, showBadge: Boolean) {
        com.bumptech.glide.e_2.B(this, binding, title, showIcon, showBadge)
    }

    override fun onDestroy() {
        super.onDestroy()
        // RELOAD_DATA_REQUEST is the same key that FollowListFragment passes to e_2.Q.
        com.bumptech.glide.e_2.P(Bundle(), this, "proceedPendingTask")
        com.bumptech.glide.e_2.P(Bundle(), this, "RELOAD_DATA_REQUEST")
    }
}
