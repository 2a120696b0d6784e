/*
 * Shows the badges in a grid and lets the user pick one for the public account. Taps reach
 * onItemClick, which stores the chosen id in mSelectedBadgeId and enables submit only for a badge
 * other than the account's current one. When a removal result arrives, the account from the shared
 * client instance is saved and passed to the parent IconSettingsFragment.
 */
package app.publicprofile

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.args.ArgumentDelegates.optionalArgument
import app.adapter2.BadgeListAdapter
import app.ui2.BaseFragment
import app.ui2.ViewPositionListener
import com.bumptech.glide.k0
import app.ui.action.ClickActionListener
import app.account.PublicAccountView
import grid.BadgeSpanSizeLookup
import match.MatchRangesHolder
import app.profile2.ProfilePresenter
import app.observable.AppUtils

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.BadgeItemDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO

class BadgePickerFragment : BaseFragment(R.layout.fragment_badge_picker), PublicAccountView,
    ViewPositionListener, MatchRangesHolder {

    val binding by k0(this, BadgePickerBindingFactory)
    var mSelectedBadgeId: String? by optionalArgument(this)
    val badgePresenter = ProfilePresenter(this)
    val selectedAccountProvider = lazy { AppUtils.getHttpClientInstance().getPublicAccount() }
    /**
     * Copies the client's badges into a new list when the fragment is constructed, and the adapter
     * below reads this same list.
     */
    val badgeItems: ArrayList<BadgeItemDTO> = ArrayList(AppUtils.getHttpClientInstance().getBadges())
    val badgeAdapter: BadgeListAdapter =
        BadgeListAdapter(badgeItems, this, true)

    override fun showEmptyState() {}
    override fun showAccounts(items: List<*>?) {}
    override fun showAccountAdded(dto: PublicAccountDTO) {}
    /**
     * Does nothing when the client has no public account, and the parent fragment must be an
     * IconSettingsFragment or the cast throws.
     */
    override fun showAccountRemoved(dto: PublicAccountDTO) {
        selectedAccountProvider.value?.let { account ->
            AppUtils.getHttpClientInstance().savePublicAccount(account)
            (parentFragment as IconSettingsFragment).notifyAccountReloaded(account)
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        val badgeId = badgeItems[position].badgeId ?: return
        binding.btnSubmit.isEnabled =
            if (selectedAccountProvider.value?.badgeId == badgeId) {
                false
            } else {
                mSelectedBadgeId = badgeId
                true
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Find the index of the currently selected badge in the list
        val selectedBadgeIndex = badgeItems.indexOfFirst { it.badgeId == mSelectedBadgeId }
        badgeAdapter.selectedPosition = selectedBadgeIndex

        binding.rvBadgeAchievement.adapter = badgeAdapter

        // Throws if the RecyclerView's layout manager is not a GridLayoutManager.
        val layoutManager = binding.rvBadgeAchievement.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = BadgeSpanSizeLookup(this, 1)

        binding.btnSubmit.setOnClickListener(ClickActionListener(this, 21))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
