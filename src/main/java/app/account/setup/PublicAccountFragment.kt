/*
 * Lets a new user choose a public nickname and avatar, starting from a random nickname and the
 * first avatar the server returns. The enter transition is postponed when the view is created.
 * showContent then resumes it and makes the root visible, either at once or after an account check
 * that may instead forward to the school year setting step. Avatar results fill the list and
 * select a default, and updateSubmitButton ties the button state to the text and the chosen
 * avatar.
 */
package app.account.setup

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.z1_2
import androidx.lifecycle.o0_2
import app.account.PublicAccountView
import app.binding.UserFollowBinding
import app.callback.FragmentCallback
import app.observable.AppUtils
import app.profile2.ProfilePresenter
import app.profile2.ResultResponseObserver
import app.publicprofile.PublicSchoolYearSettingFragment
import app.context.ApiUtils
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.AvatarDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO

/**
 * Form for choosing the public account's nickname and avatar.
 */
class PublicAccountFragment : BaseFragment(R.layout.fragment__setup_public_account), PublicAccountView, ContentDisplay {
    val binding by d_2.k0(this, PublicAccountBinder)
    val publicAccount = PublicAccountDTO()
    var selectedAvatar: AvatarDTO? = null
    val presenter = ProfilePresenter(this)
    val avatars = ArrayList<AvatarDTO>()

    override fun showAccounts(list: List<*>) {
        // Results can arrive after the fragment is detached, and returning early keeps the binding
        // from being touched then.
        if (!isAdded) {
            return
        }
        avatars.clear()
        avatars.addAll(list as List<AvatarDTO>)
        // An empty list leaves any earlier selection unchanged; otherwise the first avatar becomes
        // the default and is shown.
        if (avatars.isNotEmpty()) {
            selectedAvatar = avatars.first()
            d_2.I(binding.avatarImage, selectedAvatar?.icon_url, false, 0.0f, 0, 30)
            updateSubmitButton()
        }
    }

    override fun showAccountAdded(dto: PublicAccountDTO) { }

    override fun showAccountRemoved(dto: PublicAccountDTO) { }
    override fun onError(throwable: Throwable) {
        // Errors and messages also call showContent, so a failed load does not leave the enter
        // transition postponed.
        super.onError(throwable)
        showContent()
    }

    override fun showMessage(message: String?, code: Int?) {
        super.showMessage(message, code)
        showContent()
    }

    override fun showEmptyState() {
        pushFragment(PublicSchoolYearSettingFragment().apply { publicAccountState = publicAccount }, true)
    }

    fun showContent() {
        startPostponedEnterTransition()
        binding.rootView.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition()

        e_2.C(this, binding.userBinding, getString(R.string.set_new_public_account), false, true, 4)
        (selectedAvatar?.icon_url)?.let { d_2.I(binding.avatarImage, it, false, 0.0f, 0, 30) }
        binding.confirmButton.setOnClickListener(AccountSaveClickListener(this, 0))

        // A random entry from the nickname array replaces the field's text each time the view is
        // created.
        binding.inputText.setText(resources.getStringArray(R.array.public_nicknames).random())
        binding.inputText.addTextChangedListener(z1_2(this, 7))
        binding.cancelButton.setOnClickListener(AccountSaveClickListener(this, 1))

        // With checkAccount true, showing the content waits for the presenter's callbacks;
        // otherwise the content is shown at once.
        if (arguments?.getBoolean("checkAccount") == true) {
            presenter.loadAccount(FragmentCallback(this, 7), o0_2(this, 6))
        }
        else {
            showContent()
        }

        // Avatar icons are requested in both branches, on every view creation.
        ApiUtils.subscribe(presenter, AppUtils.getRestService().getAvatarIcons(), ResultResponseObserver(presenter, 1))
    }


    override fun showContent(layout: RelativeLayout, background: String, isRoot: Boolean) {
        e_2.A(layout, background,isRoot)
    }

    override fun showDialogContent(userBinding: UserFollowBinding, title: String, leftButtonVisible: Boolean, rightButtonVisible: Boolean) {
        e_2.B(this, userBinding, title, leftButtonVisible, rightButtonVisible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logScreenView(lifecycleActivity, R.string.NEW_PUBLIC_ACCOUNT_SCREEN)
    }

    fun updateSubmitButton() {
        // Example: a nickname of only spaces is blank, so the button is disabled even with an
        // avatar selected, while "Mei" with a selected avatar enables it.
        binding.cancelButton.isEnabled = !binding.inputText.text.isBlank() && selectedAvatar != null
    }
    companion object
}
