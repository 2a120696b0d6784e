/*
 * Runs the school-year step of public account setup, and also edits the year when opened from
 * PublicProfileSettingsFragment as the target. The account comes from fragment arguments, and its
 * scholastic value seeds the label. The grade picker updates scholasticLevel. On submit,
 * schoolLevel 13 leads either to presenter.saveAccount or to the request screen, depending on
 * updateMode. Other levels continue to SchoolNameSettingFragment. The presenter's showAccountAdded
 * and showAccountRemoved callbacks then drive the next screen or return to the settings screen.
 */
package app.publicprofile

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.args.argument
import app.context.schoolYearLabel
import app.common.AppHelper
import app.observable.AppUtils
import app.profile2.ProfilePresenter
import app.account.PublicAccountView
import com.bumptech.glide.P
import com.bumptech.glide.k0
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import java.util.Calendar

class PublicSchoolYearSettingFragment : BaseFragment(R.layout.fragment__public_school_year_setting),
    ContentDisplay, PublicAccountView {

    val binding by k0(SchoolYearSettingBindingFactory)

    private var mPublicAccount: PublicAccountDTO by argument()

    /** The account being edited, set by the screen that opens this one. */
    var publicAccountState: PublicAccountDTO
        get() = mPublicAccount
        set(value) {
            mPublicAccount = value
        }

    /**
     * Holds the picked grade; it is copied into the account only when submit is pressed outside
     * settings mode.
     */
    @JvmField
    var scholasticLevel: Int = 0

    /**
     * Created along with the fragment, with this fragment as the view that receives its callbacks.
     */
    val presenter = ProfilePresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In settings mode, updateMode is set on the argument account, so later branches treat the
        // account as an update.
        if (targetFragment is PublicProfileSettingsFragment) {
            binding.btnSubmit.text = getString(R.string.label_action_change_profile)
            mPublicAccount.updateMode = true
        }
        scholasticLevel = mPublicAccount.scholastic
        binding.tvSchoolYear.text = schoolYearLabel(requireContext(), scholasticLevel, false)

        // The submit button's enabled state is set from the label only outside settings mode.
        if (targetFragment !is PublicProfileSettingsFragment) {
            updateSubmitButton()
        }

        showDialogContent(
            binding.toolbar,
            "",
            true,
            false
        )

        // The school year label opens the grade picker; the picked grade sets scholasticLevel.
        binding.tvSchoolYear.setOnClickListener(GradeClickListener(this, 0))

        val btnContinue = binding.btnSubmit
        // Outside settings mode, the account gets scholasticLevel before branching.
        btnContinue.setOnClickListener {
            // From the public profile the year is saved alone: GradeClickListener 1, the update path.
            if (targetFragment is PublicProfileSettingsFragment) return@setOnClickListener GradeClickListener(this, 1).onClick(it)
            val publicAccount = mPublicAccount
            publicAccount.scholastic = scholasticLevel
            // For a level-13 account without updateMode, the account is saved through the
            // presenter. With updateMode, the request screen is pushed. Any other level goes to
            // the school-name screen with isRegistration set.
            if (publicAccount.schoolLevel == 13) {
                if (!publicAccount.updateMode) {
                    presenter.saveAccount(publicAccount)
                } else {
                    pushFragment(AppHelper.createPublicAccountRequest(publicAccount, true), true)
                }
            } else {
                val dash = SchoolNameSettingFragment().apply {
                    this.mPublicAccount = publicAccount
                    isRegistration = true
                }
                pushFragment(dash, true)
            }
        }

        // The school year starts in April, so January to March still belong to the previous year.
        val currentYear =
            Calendar.getInstance().run { get(Calendar.YEAR) - if (get(Calendar.MONTH) < 3) 1 else 0 }
        // Calendar.MONTH counts from 0, so values 0 to 2 subtract one: with MONTH 1 and YEAR Y,
        // the notice shows Y-1 and Y.
        binding.txtConfirmMessage.text =
            getString(R.string.select_school_year_notice, currentYear, currentYear + 1)

    }

    /**
     * Same routing as submit, for an account returned by the presenter. Level 13 without
     * updateMode saves and returns. Level 13 with updateMode falls through to the request screen.
     * Any other level goes to the school-name screen whatever updateMode is.
     */
    fun showScreen(publicAccount: PublicAccountDTO) {
        if (publicAccount.schoolLevel == 13) {
            if (!publicAccount.updateMode) {
                presenter.saveAccount(publicAccount)
                return
            }
        } else {
            val f = SchoolNameSettingFragment()
            f.mPublicAccount = publicAccount
            f.isRegistration = true
            pushFragment(f, true)
            return
        }
        pushFragment(AppHelper.createPublicAccountRequest(publicAccount, true), true)
    }

    override fun showEmptyState() {

    }

    override fun showAccounts(items: List<*>) {
    }

    /**
     * updateMode is set and the argument-backed account is replaced, so later steps see the saved
     * account as an update.
     */
    override fun showAccountAdded(published: PublicAccountDTO) {
        AppUtils.getHttpClientInstance().savePublicAccount(published)
        published.updateMode = true
        mPublicAccount = published
        pushFragment(AppHelper.createPublicAccountRequest(published, true), true)
    }

    /**
     * In settings mode, P is called with two keys, the activity's back stack is popped, and the
     * settings screen rebinds the year. Otherwise updateMode is set first, so showScreen pushes
     * the request screen for a level-13 account instead of saving it again.
     */
    override fun showAccountRemoved(published: PublicAccountDTO) {
        AppUtils.getHttpClientInstance().savePublicAccount(published)
        if (targetFragment is PublicProfileSettingsFragment) {
            P(Bundle(), this, "RELOAD_RECENT_BOOK_REQUEST")
            P(bundleOf("RELOAD_DATA_REQUEST" to true), this, "HOME_REQUEST_KEY")
            // The pop is only queued, so targetFragment is still reachable on the next line.
            activity().supportFragmentManager.popBackStack()
            (targetFragment as PublicProfileSettingsFragment).bindScholastic(published)
            AppUtils.getHttpClientInstance().saveSchoolLevel(published.schoolLevel)
        } else {
            published.updateMode = true
            showScreen(published)
        }
    }

    /**
     * The button is enabled only when the school year label has non-blank text.
     */
    fun updateSubmitButton() {
        binding.btnSubmit.isEnabled = binding.tvSchoolYear.text.isNotBlank()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen logs it again.
        AppUtils.logScreenView(lifecycleActivity, R.string.SELECT_SCHOOL_YEAR_SCREEN)
    }
}
