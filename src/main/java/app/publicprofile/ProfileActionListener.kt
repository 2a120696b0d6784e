/*
 * Turns a debounced click or an account load into an action on PublicProfileSettingsFragment,
 * chosen by the case index fixed at construction. invoke sends indices 1 to 8 to onClick, which
 * pushes an editor or a follow list or shares the profile, and sends 0 and any other index to
 * onAccountChanged. Results of pushed screens return through ProfileResultCallback, which builds
 * an index 9 instance to refresh the follow counts.
 */
package app.publicprofile

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.encoding.StringUtils
import app.follow.FollowPagerFragment
import app.observable.AppUtils
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.PublicAccountDTO

/**
 * Because an instance is a one-argument function, it can be passed to DebounceClickListener or to
 * ProfilePresenter.loadAccountWithFlag. invoke casts its argument, so the argument's type must
 * match what the index's branch expects.
 */
class ProfileActionListener(private val fragment: PublicProfileSettingsFragment, caseIndex: Int) : (Any?) -> Unit {
  private val caseIndex: Int = caseIndex

  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> {
        this@ProfileActionListener.onAccountChanged(p1 as PublicAccountDTO)
      }
      1 -> {
        this@ProfileActionListener.onClick(p1 as View)
      }
      2 -> {
        this@ProfileActionListener.onClick(p1 as View)
      }
      3 -> {
        this@ProfileActionListener.onClick(p1 as View)
      }
      4 -> {
        this@ProfileActionListener.onClick(p1 as View)
      }
      5 -> {
        this@ProfileActionListener.onClick(p1 as View)
      }
      6 -> {
        this@ProfileActionListener.onClick(p1 as View)
      }
      7 -> {
        this@ProfileActionListener.onClick(p1 as View)
      }
      8 -> {
        this@ProfileActionListener.onClick(p1 as View)
      }
      else -> {
        this@ProfileActionListener.onAccountChanged(p1 as PublicAccountDTO)
      }
    }
  }

  /**
   * Index 0 is the full load path: it saves the account through the HTTP client singleton, then
   * rebinds every view if the fragment is still added. Any other index, such as 9, only rewrites
   * the following and follower counts, and only while the view exists.
   */
  public fun onAccountChanged(it: PublicAccountDTO) {
    val b1 = fragment
    when (caseIndex) {
      0 -> {
        AppUtils.getHttpClientInstance().savePublicAccount(it)
        if (b1.isAdded) {
          b1.bindProfile(it)
        }
      }
      else -> if (b1.isAdded && b1.view != null) {
        b1.binding.tvNumberFollowing.text = it.followingCount.toString()
        b1.binding.tvNumberFollower.text = it.followerCount.toString()
      }
    }
  }

  public fun onClick(v: View) {
    val b1 = fragment
    when (caseIndex) {
      1 -> {
        val activity = b1.activity()
        val inManager = activity.getSystemService("input_method") as InputMethodManager
        val currentFocus = activity.currentFocus
        inManager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
        val a = IconSettingsFragment()
        a.iconId = b1.iconId
        a.mAccount = b1.account
        // The icon editor reports back under RELOAD_DATA_REQUEST to callback index 0, which
        // applies the new avatar and badge.
        b1.pushFragmentForResult(a, b1, "RELOAD_DATA_REQUEST", ProfileResultCallback(b1, 0))
      }
      2 -> {
        // Opens tab 0 of the follow pager, and index 3 below opens tab 1. On return from either,
        // callback index 1 reloads the account to refresh the counts.
        b1.pushFragmentForResult(FollowPagerFragment.newInstance(0), b1, "RELOAD_DATA_REQUEST", ProfileResultCallback(b1, 1))
      }
      3 -> {
        b1.pushFragmentForResult(FollowPagerFragment.newInstance(1), b1, "RELOAD_DATA_REQUEST", ProfileResultCallback(b1, 1))
      }
      4 -> {
        val account = b1.account
        // Does nothing until an account has loaded. The editor gets this fragment as its target
        // fragment instead of a result callback.
        if (account != null) {
          val activity = b1.activity()
          val inManager = activity.getSystemService("input_method") as InputMethodManager
          val currentFocus = activity.currentFocus
          inManager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
          val a = PublicSchoolYearSettingFragment()
          a.publicAccountState = account
          a.setTargetFragment(b1, 0)
          b1.pushFragment(a, true)
        }
      }
      5 -> {
        val account = b1.account
        if (account != null) {
          val activity = b1.activity()
          val inManager = activity.getSystemService("input_method") as InputMethodManager
          val currentFocus = activity.currentFocus
          inManager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
          val a = SchoolNameSettingFragment()
          a.mPublicAccount = account
          a.isRegistration = false
          a.setTargetFragment(b1, 0)
          b1.pushFragment(a, true)
        }
      }
      6 -> {
        PublicProfileSettingsFragment.reloadProfile(b1)
      }
      7 -> {
        PublicProfileSettingsFragment.reloadProfile(b1)
      }
      else -> {
        // Index 8, the share button: builds a profile link from the userId and shares it in a text
        // with the name, which is empty when absent, and the store link.
        val allDataCount = arrayOf(b1.account?.userId.toString())
        val appendQuery = StringUtils.createLink("profile", *allDataCount)
        val context = b1.requireContext()
        val name = b1.account?.name ?: ""
        val ds = b1.getString(R.string.content_share_public_profile, name, appendQuery, b1.getString(R.string.store_link))
        StringUtils.shareText(context, ds)
      }
    }
  }
}
