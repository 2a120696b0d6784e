/*
 * Shows the user's public profile and acts as the hub for editing it. onViewCreated wires each row
 * and button to a debounced ProfileActionListener with its own case index, then asks
 * ProfilePresenter to load the account. The index 0 listener saves that account and calls
 * bindProfile to fill every view. Editors pushed from here report back under RELOAD_DATA_REQUEST
 * to a ProfileResultCallback, which patches individual views. The fields account and iconId are
 * shared state that these helper classes read and write directly.
 */
package app.publicprofile

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.account.PublicAccountView
import app.adapter2.BadgeListAdapter
import app.analytics.AnalyticsUtils
import app.badge.BadgeHelper
import app.badge.loadBadgeIcon
import app.binding.FragmentPublicProfileSetttingsBinding
import app.binding.UserFollowBinding
import app.common.AppHelper
import app.context.schoolYearLabel
import match.MatchRangesHolder
import app.observable.AppUtils
import app.openroom2.ResultCallback
import app.openroom2.ItemTypeAdapter
import app.profile2.ProfilePresenter
import fenvinex.ui.FenvinexDetailFragment
import app.time.TimeFormatter
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.IndexListener
import app.util.DebounceClickListener
import app.views.FenvinexViews
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.model.AchievementDTO
import jp.co.calsazo.brabebex.model.BadgeItemDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO

class PublicProfileSettingsFragment : BaseFragment(R.layout.fragment__public_profile_setttings), ContentDisplay, PublicAccountView, TextWatcher, IndexListener, MatchRangesHolder {
  /**
   * Also read by ProfileActionListener and ProfileResultCallback. Paths that may run after the
   * view is gone check isAdded and view first.
   */
  val binding: FragmentPublicProfileSetttingsBinding by com.bumptech.glide.d_2.k0(this, FragmentPublicProfileSetttingsBinding::bind)
  val screenShotHelper: ProfilePresenter = ProfilePresenter(this)
  /**
   * Stays null until the first load. The school year, school name, club and residence editors do
   * nothing while it is null.
   */
  var account: PublicAccountDTO? = null
  /**
   * Handed to the icon editor, and updated by bindProfile and by an icon result.
   */
  var iconId: Int = 1
  /**
   * The adapter holds this same list, so it is refilled in place and followed by
   * notifyDataSetChanged rather than replaced.
   */
  val achievements: ArrayList<BadgeItemDTO> = ArrayList<BadgeItemDTO>()
  private val achievementAdapter: BadgeListAdapter = BadgeListAdapter(achievements, null, false)

  /**
   * Saves and rebinds the given account, hides the keyboard and clears focus, then shows the
   * profile-updated dialog.
   */
  public override fun showAccountRemoved(account: PublicAccountDTO) {
    AppUtils.getHttpClientInstance().savePublicAccount(account)
    bindProfile(account)
    hideSoftKeyboard()
    activity().currentFocus?.clearFocus()
    val context = requireContext()
    val string = getString(R.string.msg_update_profile_success)
    AppHelper.showAlertDialogDefaults(context, R.string.label_action_ok, string)
  }

  public override fun showAccounts(accounts: List<*>?) {
  }

  /**
   * This fragment is passed to FenvinexViews.bindTeachbooks as a listener. The selected position
   * is handed to createRankedFenvinexDetailFragment and the resulting fragment is pushed.
   */
  public override fun onPageSelected(position: Int) {
    pushFragment(AppUtils.createRankedFenvinexDetailFragment(position), true)
  }

  public fun getMenuType(): Int {
    return 32
  }

  public override fun showEmptyState() {
  }

  public override fun showAccountAdded(account: PublicAccountDTO) {
  }

  public fun bindProfile(account: PublicAccountDTO) {
    // binding is only usable while attached with a view; a load finishing after that is ignored.
    if (isAdded && view != null) {
      val profileBinding = binding
      // The screenshot layout is bound from the same account as the visible rows.
      screenShotHelper.bindAccount(binding.viewScreenShot.root, account)
      this.account = account
      iconId = account.iconId
      com.bumptech.glide.d_2.I(profileBinding.ivPublicAvatar, account.iconUrl, false, 0.0f, 0, 30)
      val badgeId = account.badgeId
      if (badgeId != null) {
        binding.ivBadgeIcon.loadBadgeIcon(badgeId)
      }
      profileBinding.tvPublicNickName.text = account.name
      profileBinding.edtPublicNickName.apply {
        // The watcher is detached while the text is set in code, so afterTextChanged does not
        // reveal the toolbar actions as if the user had edited the name.
        this.removeTextChangedListener(this@PublicProfileSettingsFragment)
        this.setText(account.name)
        this.addTextChangedListener(this@PublicProfileSettingsFragment)
        this.clearFocus()
      }
      profileBinding.tvClubName.text = account.club
      profileBinding.tvResidence.text = account.prefectureName
      profileBinding.tvStudyTimeThisWeek.text = TimeFormatter.formatStudyTime(account.studyTimeThisWeek)
      profileBinding.tvStudyTimeAll.text = TimeFormatter.formatStudyTime(account.studyTimeAll)
      bindScholastic(account)
      this.account = account
      binding.textOne.text = account.schoolName ?: ""
      FenvinexViews.bindTeachbooks(profileBinding.fenvinexListLayout, account.teachbooks, this@PublicProfileSettingsFragment)
      profileBinding.tvNumberFollowing.text = account.followingCount.toString()
      profileBinding.tvNumberFollower.text = account.followerCount.toString()
      // Only certified users get the icon, and they get the introduction view only when the
      // introduction is non-empty. For other users, both views keep their current visibility.
      if (account.certifiedUser == 1) {
        profileBinding.ivAuthUser.visibility = View.VISIBLE
        val isEmpty = account.introduction == null || account.introduction.isEmpty()
        if (!isEmpty) {
          profileBinding.viewUserAuthorized.visibility = View.VISIBLE
          profileBinding.viewUserAuthorized.setIntroduction(account.introduction ?: "", ResultCallback(profileBinding, 1))
        } else {
          profileBinding.viewUserAuthorized.visibility = View.GONE
        }
      }
      val achievement: AchievementDTO? = AppUtils.getHttpClientInstance().getAchievement()
      if (achievement != null) {
        // The stored wins are overwritten with the server totals. For example, 3, 2 and 1 wins in
        // 15, 30 and 60 minute matches give a winCount of 6.
        achievement.winCount = account.match15mWins + account.match30mWins + account.match60mWins
        achievement.match15mWins = account.match15mWins
        achievement.match30mWins = account.match30mWins
        achievement.match60mWins = account.match60mWins
        AppUtils.getHttpClientInstance().saveAchievement(achievement)
      }
      achievements.clear()
      // When no achievement is cached, the list is built from null.
      achievements.addAll(BadgeHelper.buildAchievementList(achievement))
      achievementAdapter.notifyDataSetChanged()
    }
  }

  public fun bindScholastic(accountInfo: PublicAccountDTO) {
    account = accountInfo
    val scholasticText = binding.textTwo
    val context = requireContext()
    // Also stores the account, then shows the school year label for its scholastic value.
    scholasticText.text = schoolYearLabel(context, accountInfo.scholastic, false)
  }

  /**
   * Uses the focused view's window token, or that of a new unattached View when nothing has focus.
   */
  private fun hideSoftKeyboard() {
    val activity = activity()
    val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
    val currentFocus = activity.currentFocus
    inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    hideSoftKeyboard()
  }

  public override fun onResume() {
    super.onResume()
    val activity = lifecycleActivity
    // The screen view is logged only while the fragment is attached to an activity.
    if (activity != null) {
      val firebaseAnalytics = MainApplication.firebaseAnalytics
      val bundle = AnalyticsUtils.createBundle("screen_name", "7-2-1_公開アカウント")
      AnalyticsUtils.logScreen(activity, bundle, "screen_class", firebaseAnalytics, "screen_view", bundle)
    }
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val profileBinding = binding
    super.onViewCreated(view, savedInstanceState)
    val title = getString(R.string.label_setting_public_profile)
    com.bumptech.glide.e_2.C(this, profileBinding.toolbar, title, false, false, 12)
    // Clicks are debounced for 500 ms, and the share button for 1000 ms. Indices 1 to 8 select the
    // action in ProfileActionListener.onClick.
    profileBinding.ivPublicAvatar.setOnClickListener(DebounceClickListener(500L, ProfileActionListener(this@PublicProfileSettingsFragment, 1)))
    profileBinding.btnFollowing.setOnClickListener(DebounceClickListener(500L, ProfileActionListener(this@PublicProfileSettingsFragment, 2)))
    profileBinding.btnFollower.setOnClickListener(DebounceClickListener(500L, ProfileActionListener(this@PublicProfileSettingsFragment, 3)))
    profileBinding.rowSchoolYear.setOnClickListener(DebounceClickListener(500L, ProfileActionListener(this@PublicProfileSettingsFragment, 4)))
    profileBinding.rowDesiredSchool.setOnClickListener(DebounceClickListener(500L, ProfileActionListener(this@PublicProfileSettingsFragment, 5)))
    profileBinding.rowClub.setOnClickListener(DebounceClickListener(500L, ProfileActionListener(this@PublicProfileSettingsFragment, 6)))
    profileBinding.rowResidence.setOnClickListener(DebounceClickListener(500L, ProfileActionListener(this@PublicProfileSettingsFragment, 7)))
    profileBinding.btnShare.setOnClickListener(DebounceClickListener(1000L, ProfileActionListener(this@PublicProfileSettingsFragment, 8)))
    binding.listRecycler.adapter = achievementAdapter
    (binding.listRecycler.layoutManager as GridLayoutManager).spanSizeLookup = ItemTypeAdapter(this@PublicProfileSettingsFragment, 2)
    // Index 0 makes the loaded account be saved and then bound.
    screenShotHelper.loadAccountWithFlag(false, ProfileActionListener(this@PublicProfileSettingsFragment, 0), androidx.lifecycle.o0_2(this@PublicProfileSettingsFragment, 12))
  }

  public override fun afterTextChanged(s: Editable?) {
    // Any non-blank nickname shows the toolbar actions; clearing the text does not hide them
    // again.
    if (!s.isNullOrBlank()) {
      setToolbarVisibility(0)
    }
  }

  public override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }

  public override fun showContent(content: RelativeLayout, res: String, isError: Boolean) {
    com.bumptech.glide.e_2.A(content, res, isError)
  }

  /**
   * Restyles the toolbar item on the gradient background, where -1 is opaque white as an ARGB int.
   * The follow button becomes a cancel action and the hashtag text a change-profile action, each
   * with its own ViewPositionListener index.
   */
  public override fun showDialogContent(item: UserFollowBinding, res: String, append: Boolean, addAction: Boolean) {
    com.bumptech.glide.e_2.B(this, item, res, append, addAction)
    item.root.setBackgroundResource(R.drawable.bg_gradient_blue_purple_horizontal)
    (item.nameText as TextView).setTextColor(-1)
    (item.authUserIcon as ImageView).imageTintList = ColorStateList.valueOf(-1)
    item.followButton.apply {
      this.setTextColor(-1)
      this.setText(R.string.label_action_cancel)
      this.setOnClickListener(ViewPositionListener(this@PublicProfileSettingsFragment, 0))
    }
    (item.hashTagText as TextView).apply {
      this.setTextColor(-1)
      this.setText(R.string.label_action_change_profile)
      this.setOnClickListener(ViewPositionListener(this@PublicProfileSettingsFragment, 1))
    }
  }

  /**
   * i is a View visibility constant applied to the follow button and hashtag text, while the auth
   * icon takes the opposite state. For example, 0 (VISIBLE) shows both actions and makes the icon
   * INVISIBLE.
   */
  public fun setToolbarVisibility(i: Int) {
    binding.toolbar.apply {
      this.followButton.visibility = i
      (this.hashTagText as TextView).visibility = i
      (this.authUserIcon as ImageView).visibility = if (i == 0) View.INVISIBLE else View.VISIBLE
    }
  }

  companion object {
    // Opens the club / residence editor for the current account.
    @JvmStatic
    fun reloadProfile(fragment: PublicProfileSettingsFragment) {
      val account = fragment.account
      if (account != null) {
        fragment.hideSoftKeyboard()
        // The editor's result comes back to ProfileResultCallback index 2, which updates the club
        // and residence text.
        fragment.pushFragmentForResult(AppHelper.createPublicAccountRequest(account, false), fragment, "RELOAD_DATA_REQUEST", ProfileResultCallback(fragment, 2))
      }
    }
  }
}
