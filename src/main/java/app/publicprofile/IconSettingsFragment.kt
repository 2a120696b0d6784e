/*
 * Lets the user pick a profile icon from two tabs over a pager that cannot be swiped. A red
 * toolbar "remove" action also starts the removal flow. iconId and the account come from fragment
 * arguments, and the tab adapter is seeded with iconId and the account's badge id. Tab labels turn
 * bold when selected and normal when unselected. When the presenter reports a removed account, it
 * is saved locally and handed back through notifyAccountReloaded.
 */
package app.publicprofile

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import app.adapter2.TabsAdapter
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.setUpToolbar
import app.args.argument
import app.args.argumentOrNull
import app.observable.AppUtils
import app.account.PublicAccountView
import app.ui.action.ClickActionListener
import com.bumptech.glide.P
import com.bumptech.glide.k0
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.PublicAccountDTO

class IconSettingsFragment : BaseFragment(R.layout.fragment_icon_settings), ContentDisplay,
    PublicAccountView {

    private val binding by k0(IconSettingsBindingFactory)

    /**
     * Assigned in onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: TabsAdapter

    var iconId: Int by argument()

    /**
     * Built on first access, because getString needs the fragment to be attached to a context.
     */
    private val tabTitles by lazy {
        listOf(getString(R.string.bird_icon_tab), getString(R.string.university_icon_tab))
    }

    /**
     * May be null, in which case the adapter receives a null badge id.
     */
    var mAccount: PublicAccountDTO? by argumentOrNull()

    /** The profile presenter, created on first use (PresenterSupplier action 0). */
    val accountLazy: Lazy<Any?> = lazy(PresenterSupplier(this, 0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(binding.toolbar, getString(R.string.icon_settings))
        // The toolbar's remove text asks to confirm, then clears the account's badge and saves it;
        // the saved account is sent back as the screen closes.
        val txtRemove = binding.toolbar.hashTagText as TextView
        txtRemove.text = getString(R.string.label_remove)
        txtRemove.setTextColor(Color.RED)
        txtRemove.setOnClickListener(ClickActionListener(this, 22))

        // A new adapter is created on each onViewCreated, so a recreated view starts again from
        // iconId and the account's current badge id.
        pagerAdapter = TabsAdapter(this, iconId, mAccount?.badgeId)
        binding.pager.run {
            // With user input disabled, the pager changes page only through the tabs or code,
            // never by swiping.
            isUserInputEnabled = false
            adapter = pagerAdapter
        }

        // Each tab gets its label when the mediator builds it, the first one bold.
        TabLayoutMediator(binding.tabLayout, binding.pager, app.home.callbacks.DispatchingListener(this, 6)).attach()

        // Only selection and unselection change the style; reselecting an already selected tab
        // leaves it as it is.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTitleStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTitleStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

    }

    /**
     * Searches the tab's view for descendants whose text matches the tab's label and restyles the
     * first match. If there is no match, or the first match is not an AppCompatTextView, nothing
     * changes.
     */
    fun setTabTitleStyle(tab: TabLayout.Tab, bold: Boolean) {
        val views = ArrayList<View>()
        tab.view.findViewsWithText(
            views,
            tab.text,
            View.FIND_VIEWS_WITH_TEXT
        )
        (views.getOrNull(0) as? AppCompatTextView)?.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Left empty: of the account-view callbacks, this screen reacts only to removal.
     */
    override fun showEmptyState() {

    }

    override fun showAccounts(items: List<*>?) {
    }

    override fun showAccountAdded(published: PublicAccountDTO) {

    }

    /**
     * The account is saved locally before this screen closes and passes it back.
     */
    override fun showAccountRemoved(published: PublicAccountDTO) {
        AppUtils.getHttpClientInstance().savePublicAccount(published)
        notifyAccountReloaded(published)
    }

    /**
     * The remove button and both pickers send the saved account here under "PUBLIC_ACCOUNT", so one
     * listener handles them all.
     */
    fun notifyAccountReloaded(pa: PublicAccountDTO) {
        // popBackStack only queues the pop, so this fragment is still attached when P is called
        // with the bundle and the reload key.
        parentFragmentManager.popBackStack()
        P(bundleOf("PUBLIC_ACCOUNT" to pa), this, "RELOAD_DATA_REQUEST")
    }

}
