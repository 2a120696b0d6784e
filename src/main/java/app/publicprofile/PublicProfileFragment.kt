/*
 * Lets the user set the club and prefecture of the public account passed in as an argument, both
 * during first setup and when editing later. Typing in the club field clears any chosen club and
 * asks the ProfilePresenter to search. Picking a row from clubAdapter stores its id and fills the
 * field. Save copies the chosen ids into mPublicAccount and sends it through the presenter. Skip
 * and showAccountRemoved store the account locally, then either open MainTabsFragment on first
 * setup or return the account to the previous screen as a fragment result. selectedClubId and
 * selectedPrefectureId, where -1 means nothing chosen, control both the save button and what is
 * saved.
 */
package app.publicprofile

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import app.account.AccountListView
import app.account.PublicAccountView
import app.analytics.AnalyticsUtils
import app.common.AppHelper
import app.api.ApiClient
import app.args.argument
import app.binding.FragmentPublicInfoSettingBinding
import app.binding.UserFollowBinding
import app.content.DebouncedClickListener
import app.content.UserPrefs
import app.dialog2.MainTabsFragment
import app.context.ApiUtils
import app.observable.AppUtils
import app.profile2.ListPresenter
import app.profile2.PrefectureObserver
import app.profile2.ProfilePresenter
import app.core.AppContextHolder
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.ViewPositionListener
import alarm.MixedListAdapter
import com.bumptech.glide.d_2
import com.evtetec.contentframe.ContentActivity
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.model.ClubDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO

class PublicProfileFragment: BaseFragment(R.layout.fragment_public_info_setting),
    ContentDisplay, PublicAccountView, AccountListView, ViewPositionListener {

    val binding: FragmentPublicInfoSettingBinding by d_2.k0(this, PublicInfoSettingBinder)

    /**
     * The save handler modifies this object in place, and skip, showAccountRemoved and
     * sendReloadResult pass the same object on. So they carry whatever selections were written
     * into it before they run.
     */
    var mPublicAccount: PublicAccountDTO by argument()

    val clubAdapterListener: ProfilePresenter = ProfilePresenter(this)

    /**
     * -1 means no club is chosen. onItemClick sets a real id, and every user edit of the field
     * resets it to -1, so a typed name alone never counts as a chosen club.
     */
    @JvmField
    var selectedClubId: Int = -1

    /**
     * -1 means no prefecture is chosen. onViewCreated starts it from the account's prefectureId.
     */
    @JvmField
    var selectedPrefectureId: Int = -1

    /**
     * The same list object is given to clubAdapter. Because it is a val, it can only change in
     * place, which keeps the adapter and onItemClick reading the same rows.
     */
    val clubs = arrayListOf<ClubDTO>()

    var isFirstSetup: Boolean by argument()

    val clubAdapter: MixedListAdapter = MixedListAdapter(clubs, this, 7)

    // Set while the club text is changed in code, so the text watcher ignores the change
    var isSettingText = false

    /**
     * Listener for Club Item Click
     */
    override fun onItemClick(view: View?, position: Int) {
        // A position outside the list returns without changing anything. For example, position 5
        // when clubs holds 3 entries does nothing.
        val club = clubs.getOrNull(position) ?: return
        this.selectedClubId = club.id
        updateSaveButtonEnabled()
        val activity = activity()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentView: View = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(currentView.windowToken, 0)
        binding.hintText.visibility = View.GONE
        binding.listRecycler.visibility = View.GONE
        // Without the flag, setText would fire onTextChanged, which resets selectedClubId to -1
        // and starts a new search. That would undo the pick made a few lines above.
        isSettingText = true
        binding.inputText.setText(club.name)
        // Moves the cursor to the end of the inserted club name.
        binding.inputText.setSelection(binding.inputText.length())
        isSettingText = false
    }

    override fun onResume() {
        super.onResume()
        val lifecycleActivity = activity
        if (lifecycleActivity != null) {
            // The screen view is logged only while the fragment is attached to an activity.
            val analytics = AppContextHolder.getAnalytics()
            val bundle = AnalyticsUtils.createBundle("screen_name", "1-3-7_プロフィール登録")
            AnalyticsUtils.logScreen(lifecycleActivity, bundle, "screen_class", analytics, "screen_view", bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = binding
        super.onViewCreated(view, savedInstanceState)
        val screenTitle = if (isFirstSetup) "プロフィール登録" else "プロフィール編集"
        showDialogContent(viewBinding.toolbar, screenTitle, true, true)
        viewBinding.listRecycler.adapter = clubAdapter
        val clubName = this.mPublicAccount.club
        // The saved club text is set before the text watcher is added below. Showing it therefore
        // neither starts a search nor resets selectedClubId.
        if (!clubName.isNullOrEmpty()) this.binding.inputText.setText(mPublicAccount.club)
        // A null clubId maps to -1, meaning no club.
        this.selectedClubId = mPublicAccount.clubId ?: -1
        binding.inputText.addTextChangedListener(textWatcher())
        binding.inputText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Returning false leaves the action unconsumed, so the keyboard's normal done
                // handling still runs after the search request.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //handle the done button press
                    registerClub(binding.inputText.text.toString())
                }
                return false
            }
        })
        binding.inputText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Index 2 of compoundDrawables is the right-hand drawable. afterTextChanged puts
                // the close icon there only for text outside the letter-and-digit pattern. With no
                // icon present, the tap test below cannot match.
                val clearIcon = binding.inputText.compoundDrawables[2]
                if (event?.action == MotionEvent.ACTION_UP && clearIcon != null && event.rawX >= (binding.inputText.right - clearIcon.bounds.width())) {
                    // Clearing the text runs the watcher's empty branch, which shows the hint and
                    // sets selectedClubId to -1. registerClub with the now-empty text then shows
                    // the hint and hides the list again.
                    binding.inputText.setText("")
                    binding.hintText.text = getString(R.string.club_placeholder)
                    binding.hintText.visibility = View.VISIBLE
                    registerClub(binding.inputText.text.toString())
                    return true
                }
                // Any other touch hides the results list. Returning false lets the EditText still
                // handle the touch itself, such as placing the cursor.
                binding.listRecycler.visibility = View.GONE
                return false
            }

        })
        requireView().findViewById<TextView>(R.id.txtPrefecture).setOnClickListener {
            // Prevents a second prefecture dialog when one with this tag is already in the
            // fragment manager, for example after a quick double tap.
            if (this.requireActivity().supportFragmentManager.findFragmentByTag(DialogTag.WHERE_YOU_LIVE) != null)
                return@setOnClickListener
            val dialog = ChoosePrefectureFragment()
            dialog.initData(this.selectedPrefectureId)
            dialog.registerResult(this.requireActivity().supportFragmentManager, this)
            dialog.showDialog(this.requireActivity().supportFragmentManager, DialogTag.WHERE_YOU_LIVE)
        }
        val prefectureName = requireView().findViewById<TextView>(R.id.txtPrefecture)
        prefectureName.text = mPublicAccount.prefectureName ?: ""
        this.selectedPrefectureId = mPublicAccount.prefectureId ?: -1
        viewBinding.rightButton.setOnClickListener {
            val imm: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentView = requireActivity().currentFocus ?: View(requireActivity())
            imm.hideSoftInputFromWindow(currentView.windowToken, 0)
            // Saving proceeds when either id is 0 or more. Otherwise a warning dialog appears and
            // the account is left untouched.
            if ((selectedClubId >= 0 || selectedPrefectureId >= 0)) {
                mPublicAccount.apply {
                    // Only ids above 0 are stored. With selectedClubId 0 and selectedPrefectureId
                    // -1, the check above passes, yet clubId, club, prefectureId and
                    // prefectureName all end up null.
                    clubId = if(selectedClubId > 0) selectedClubId else null
                    club = if(selectedClubId > 0) binding.inputText.text.toString() else null
                    selectedPrefectureId.let {
                        prefectureId = if (it > 0) selectedPrefectureId else null
                        // The name is taken from the cached prefecture list by id. An id that is
                        // not in the cache gives null.
                        this.prefectureName = if (it > 0) AppUtils.getHttpClientInstance().getPrefectureList().firstOrNull { pref -> pref.id == it }?.name else null
                    }
                }
                clubAdapterListener.updatePublicAccount(mPublicAccount)
            } else this@PublicProfileFragment.alert(binding.root,
                R.string.warning_choose_club_or_prefecture
            )
        }
        viewBinding.btnSkip.setOnClickListener(DebouncedClickListener(500L) {
            // Skip stores mPublicAccount as it currently stands. It includes the selections only
            // if the save handler already wrote them into the object.
            AppUtils.getHttpClientInstance().savePublicAccount(mPublicAccount)
            if (isFirstSetup) openRoom(mPublicAccount.openRoomId)
            else sendReloadResult()
        })
        // In edit mode, the right button becomes a save button and skip is hidden, so leaving the
        // screen goes through save or deletion.
        if (!isFirstSetup) {
            viewBinding.rightButton.setText(R.string.save_label)
            viewBinding.btnSkip.visibility = View.GONE
        }
        // Prefectures are requested from the REST service only when the cached list is empty. The
        // name lookup at save time reads that same cache.
        val prefectures = AppUtils.getHttpClientInstance().getPrefectureList()
        if (prefectures.isEmpty()) {
            ListPresenter(this).apply {
                ApiUtils.subscribe(
                    this,
                    AppUtils.getRestService().getPrefectures(),
                    PrefectureObserver(this, 0)
                )
            }
        }

    }

    fun getViewType(): Int {
        return 32
    }

    override fun showSearchResults(clubs: List<*>) {}

    override fun showDialogContent(
        binding: UserFollowBinding,
        title: String?,
        showBackButton: Boolean,
        isTwoLines: Boolean
    ) {
        super.showDialogContent(binding, title, showBackButton, isTwoLines)
        // The delete button appears only in edit mode, and only when the account has a club or a
        // prefecture name. In every other case, hashTagText is left exactly as the base
        // showDialogContent set it.
        if (!isFirstSetup) {
            if (!this.mPublicAccount.club.isNullOrEmpty() || !this.mPublicAccount.prefectureName.isNullOrEmpty()) {
                val removeClubButton = binding.hashTagText as TextView
                removeClubButton.visibility = View.VISIBLE
                removeClubButton.text = this.getString(R.string.delete_label)
                // Asks which to remove, the club or the residence, and removes it on the server.
                removeClubButton.setOnClickListener(ClubClickListener(this, 1))
            }
        }
    }

    fun onDialogDismiss() {}

    override fun showAccounts(publicAccounts: List<*>) {}

    override fun showAccountList(clubs: List<*>) {}

    override fun showEmptyState() {}

    override fun showAccountAdded(account: PublicAccountDTO) {}

    override fun showAccountRemoved(account: PublicAccountDTO) {
        // Uses the same exit as skip: store the account locally, then open MainTabsFragment on
        // first setup, or pop back with a reload result when editing.
        AppUtils.getHttpClientInstance().savePublicAccount(account)
        if (isFirstSetup) openRoom(account.openRoomId) else sendReloadResult()
    }

    /**
     * TextWatcher for edittext
     */
    private inner class textWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!isSettingText) {
                // Both branches set selectedClubId to -1. Any typed change therefore disables the
                // save button unless a prefecture is still chosen.
                if (s!!.isEmpty()) {
                    binding.hintText.visibility = View.VISIBLE
                    binding.listRecycler.visibility = View.GONE
                    selectedClubId = -1
                    updateSaveButtonEnabled()
                } else {
                    selectedClubId = -1
                    updateSaveButtonEnabled()
                    binding.hintText.visibility = View.GONE
                    binding.listRecycler.visibility = View.GONE
                    // A non-empty change hides the list and hint and asks the presenter to search.
                    // The list is not made visible again here.
                    registerClub(s.toString())
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // The icon is always cleared first, so empty text ends with no icon. For example,
            // "abc12" gets no icon, while text containing a space or any character outside ASCII
            // and full-width letters and digits gets the close icon.
            binding.inputText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            if (s!!.isNotEmpty() && s.toString().isNotEmpty()) {
                if (!s.toString().matches("^[a-zA-Z0-9ａ-ｚＡ-Ｚ０-９]*$".toRegex())) {
                    binding.inputText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_close_desposition, 0
                    )
                } else {
                    binding.inputText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                }
            }
        }
    }

    private fun registerClub(club: String) {
        // Empty text never reaches the presenter; instead the hint is shown and the list hidden.
        if (club.isNotEmpty()) {
            this.clubAdapterListener.handleClub(club = club)
        } else {
            binding.hintText.visibility = View.VISIBLE
            binding.listRecycler.visibility = View.GONE
        }
    }

    /** Shows a warning with the given message over the screen that holds view. */
    fun alert(view: View, messageRes: Int) {
        AppHelper.showOkDialog(view.context, view.context.getString(messageRes))
    }

    fun updateSaveButtonEnabled() {
        // This tests for any value other than -1, unlike the save check, which tests for 0 or
        // more. Both treat a prefecture or a club alone as enough.
        binding.rightButton.isEnabled = (this.selectedClubId != -1 || this.selectedPrefectureId != -1)
    }

    fun openRoom(openRoomId: Int?) {
        // pendingId is stored on MainApplication before MainTabsFragment is started in
        // ContentActivity. The current activity is then finished.
        MainApplication.pendingId = openRoomId
        ContentActivity.start(context, MainTabsFragment())
        activity?.finish()
    }

    fun sendReloadResult() {
        val bundle = Bundle()
        bundle.putParcelable("PUBLIC_ACCOUNT", mPublicAccount)
        // The result is set before the back stack is popped. A listener registered for
        // RELOAD_DATA_REQUEST finds the account under PUBLIC_ACCOUNT.
        setFragmentResult("RELOAD_DATA_REQUEST", bundle)
        this.parentFragmentManager.popBackStack()
    }
}
