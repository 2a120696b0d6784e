/*
 * Lets the user pick a public avatar icon. onViewCreated requests the avatar icons through the
 * presenter. showAccounts takes the avatar list, refills avatarList, hands it to a new adapter and
 * checks the row whose icon matches mSelectedIconId. onItemClick updates mSelectedIconId and the
 * submit button by comparing the tap against the account from accountHolder. showAccountRemoved
 * copies the icon URLs from the given account into that stored account, saves it and notifies the
 * parent IconSettingsFragment.
 */
package app.publicprofile

import android.os.Bundle
import android.view.View
import app.account.PublicAccountView
import app.lazy.LazyValue
import app.args.ArgumentDelegates
import app.context.ApiUtils
import app.observable.AppUtils
import app.profile2.ResultResponseObserver
import app.profile2.ProfilePresenter
import app.selection.BookListAdapter
import app.ui.action.ClickActionListener
import app.ui2.BaseFragment
import app.ui2.ViewPositionListener
import com.bumptech.glide.d_2
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.AvatarDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO

class AvatarPickerFragment : BaseFragment(R.layout.fragment_avatar_picker), ViewPositionListener, PublicAccountView {

    companion object {}

    private val avatarList = ArrayList<AvatarDTO>()
    var mSelectedIconId: Int by ArgumentDelegates.argument(this)
    val presenter = ProfilePresenter(this)
    /**
     * Account from the HTTP client's getPublicAccount, read through get() by both onItemClick and
     * showAccountRemoved; the latter changes and saves that same object.
     */
    val accountHolder = LazyValue { AppUtils.getHttpClientInstance().getPublicAccount() }
    private val binding by d_2.k0(this, FragmentAvatarPickerBinder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSubmit.setOnClickListener(ClickActionListener(this, 20))
        val presenter = this.presenter
        ApiUtils.subscribe(presenter, AppUtils.getRestService().getAvatarIcons(), ResultResponseObserver(presenter, 1))
    }

    override fun showAccounts(items: List<*>) {
        val accounts = items as List<AvatarDTO>
        // The adapter receives this same list, so positions in onItemClick index what is on
        // screen, and clearing first keeps a repeated call from appending duplicates.
        this.avatarList.clear()
        this.avatarList.addAll(accounts)

        val adapter = BookListAdapter(this.avatarList, this, 1)
        // Check the first avatar whose icon is the currently selected one
        var selectedPosition = -1
        // With icon ids 3, 7, 9 and mSelectedIconId 7, the loop stops at position 1; with no
        // match, -1 goes to setCheckedPosition.
        for (i in accounts.indices) {
            val avatar = accounts.get(i)
            if (avatar.icon_id == mSelectedIconId) {
                selectedPosition = i
                break
            }
        }
        adapter.setCheckedPosition(selectedPosition)
        binding.rvPublicAvatar.setAdapter(adapter)
    }

    override fun onItemClick(v: View?, position: Int) {
        val avatar = avatarList.get(position)
        val iconId = avatar.icon_id

        if (iconId == null) return

        val account = accountHolder.get()
        // Re-picking the account's current icon disables submit and leaves mSelectedIconId at its
        // earlier value; a null account always takes the else branch.
        if (account != null && account.iconId == iconId) {
            binding.btnSubmit.setEnabled(false)
        } else {
            mSelectedIconId = iconId
            binding.btnSubmit.setEnabled(true)
        }
    }

    override fun showEmptyState() {}
    override fun showAccountAdded(account: PublicAccountDTO) {}

    override fun showAccountRemoved(account: PublicAccountDTO) {
        val currentAccount = accountHolder.get()
        if (currentAccount == null) return

        currentAccount.iconUrl = account.iconUrl
        currentAccount.bigIconUrl = account.bigIconUrl

        val store = AppUtils.getHttpClientInstance()
        store.savePublicAccount(currentAccount)

        // The cast requires this fragment to sit inside an IconSettingsFragment; any other parent,
        // or none, throws here after the account has already been saved.
        val parentFragment = getParentFragment() as IconSettingsFragment
        parentFragment.notifyAccountReloaded(currentAccount)
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logScreenView(activity, R.string.SELECT_PUBLIC_AVATAR_SCREEN)
    }
}
