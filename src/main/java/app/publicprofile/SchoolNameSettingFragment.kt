/*
 * Lets the user pick a school for the public account through a name field, a list of schools,
 * radio groups and confirm or delete actions. showAccountList refills the list the adapter shares,
 * and a tap in onItemClick stores the school id, writes the school's name into the field and hides
 * the keyboard. Account results in showAccountAdded and showAccountRemoved usually save the
 * returned account through the shared client and push the request screen; a removal while editing
 * returns to the previous screen instead.
 */
package app.publicprofile

import app.common.AppHelper
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView

import app.api.ApiClient
import app.args.ArgumentDelegates.argument
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.ViewPositionListener
import com.bumptech.glide.A
import com.bumptech.glide.B
import com.bumptech.glide.C
import com.bumptech.glide.P
import com.bumptech.glide.k0
import app.account.AccountListView
import app.account.PublicAccountView
import app.binding.UserFollowBinding
import app.subject.SubjectRadioCheckListener
import alarm.MixedListAdapter
import app.context.ApiUtils.subscribe as enqueue
import app.profile2.ListPresenter
import app.profile2.PrefectureObserver as ListPresenterCallback
import app.profile2.ProfilePresenter
import app.room.ui.RadioCheckListener
import app.observable.AppUtils

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import jp.co.calsazo.brabebex.model.SchoolDTO

class SchoolNameSettingFragment : BaseFragment(R.layout.fragment__public_school_name_setting),
    ContentDisplay, AccountListView, PublicAccountView, ViewPositionListener {
    val binding by k0(this, SchoolNameSettingBinder)
    /**
     * Holds the prefecture list, taken from the client cache in onViewCreated or set later by
     * showSearchResults, and starts empty.
     */
    @JvmField
    var schoolList: List<*> = mutableListOf<Any>()

    /**
     * Backing list of the adapter below, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    val schoolItems = ArrayList<SchoolDTO>()
    val schoolAdapter = MixedListAdapter(schoolItems, this, 8)
    val schoolPresenter = ListPresenter(this)

    val publicAccountPresenter = ProfilePresenter(this)
    var mPublicAccount: PublicAccountDTO
            by argument(this)
    /**
     * A value of -1 means no school is chosen, and updateConfirmButton keeps the confirm button
     * disabled while it is -1.
     */
    @JvmField
    var selectedSchoolId: Int = -1
    /**
     * When true, a successful add sends mPublicAccount to the presenter for update instead of
     * saving the returned account.
     */
    @JvmField
    var isFromBadgeSelection: Boolean = false
    /**
     * True only while onItemClick writes the chosen school name into the edit field.
     */
    @JvmField
    var isTextUpdating: Boolean = false
    /**
     * False means editing an existing account: the delete action is shown, the first button is
     * hidden and a removal result goes back. True sends that result to applyPublicAccount.
     */
    var isRegistration: Boolean = false

    fun getRequestCode() = 16

    override fun showEmptyState() {}

    override fun showAccounts(items: List<*>) {}

    override fun showSearchResults(items: List<*>) {
        this.schoolList = items
    }

    /**
     * Results that arrive after the fragment is removed are dropped, and only SchoolDTO entries
     * are kept. For example, three schools show the list with three rows, while an empty result
     * hides it.
     */
    override fun showAccountList(items: List<*>) {
        if (!isAdded) {
            return
        }
        schoolItems.clear()
        if (items.isNotEmpty()) {
            schoolItems.addAll(items.filterIsInstance<SchoolDTO>())
            schoolAdapter.notifyDataSetChanged()
            binding.rvErrorList.visibility = View.VISIBLE
        } else {
            binding.rvErrorList.visibility = View.GONE
        }
    }

    /**
     * Saves the returned account and moves on through applyPublicAccount, unless the flow came
     * from badge selection.
     */
    override fun showAccountAdded(dto: PublicAccountDTO) {
        if (isFromBadgeSelection) {
            publicAccountPresenter.updatePublicAccount(mPublicAccount)
        } else {
            AppUtils.getHttpClientInstance().savePublicAccount(dto)
            applyPublicAccount(dto)
        }
    }

    /**
     * The returned account is saved through the client before either branch runs.
     */
    override fun showAccountRemoved(dto: PublicAccountDTO) {
        AppUtils.getHttpClientInstance().savePublicAccount(dto)

        if (!this.isRegistration) {
            activity().supportFragmentManager.popBackStack()
            P(Bundle(), this, "PUBLIC_ACCOUNT_UPDATED")
            (targetFragment as? PublicProfileSettingsFragment)?.apply {
                account = dto
                binding.textOne.text = dto.schoolName ?: ""
            }
            AppUtils.getHttpClientInstance().setEditingAccount(null)
        } else {
            applyPublicAccount(dto)

        }
    }

    /**
     * Stores the school level, keeps dto as the current account marked for update, and pushes the
     * request screen built from it. The flag is set after the assignment, so it lands on the
     * object that is passed on.
     */
    fun applyPublicAccount(dto: PublicAccountDTO) {
        AppUtils.getHttpClientInstance().saveSchoolLevel(dto.schoolLevel)
        mPublicAccount = dto
        mPublicAccount.updateMode = true
        pushFragment(AppHelper.createPublicAccountRequest(mPublicAccount, true), true)

    }

    override fun onItemClick(baseView: View?, position: Int) {
        // Positions outside the list are ignored.
        val selectedSchool = schoolItems.getOrNull(position) ?: return
        selectedSchoolId = selectedSchool.school_id
        // This runs before the name field is overwritten below, so it sees the text from before
        // the tap.
        updateConfirmButton()

        val activity = activity()
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the focused view's window token, or a new View's token when nothing has focus.
        inputMethodManager.hideSoftInputFromWindow(
            (activity.currentFocus ?: View(activity)).windowToken,
            0
        )

        with(binding) {
            tvToastMessage.visibility = View.GONE
            rvErrorList.visibility = View.GONE
            isTextUpdating = true
            editTextMessage.apply {
                setText(selectedSchool.school_name)
                setSelection(length())
            }
            isTextUpdating = false
        }
    }

    fun updateConfirmButton() {
        // Example: a blank name with school id 5, or the name "X" with id -1, both leave the
        // button disabled.
        binding.btnSecond.isEnabled =
            !binding.editTextMessage.text.isBlank() && selectedSchoolId != -1
    }

    override fun showContent(root: RelativeLayout, titleText: String, shouldAddMargin: Boolean) {
        A(root, titleText, shouldAddMargin)

        if (!isRegistration) {
            // The delete label appears only when editing and the account's school id is not 0; a
            // null school id also passes this check.
            if (mPublicAccount.schoolId != 0) {
                root.findViewById<TextView>(R.id.tvActionRight).apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.delete_label)
                    setOnClickListener(SchoolClickListener(this@SchoolNameSettingFragment, 3))
                }
            }
        }

        root.findViewById<View>(R.id.viewBottom).visibility = View.VISIBLE

    }

    override fun showDialogContent(
        binding: UserFollowBinding,
        title: String,
        showCloseButton: Boolean,
        isAccountFollow: Boolean
    ) {
        B(this, binding, title, showCloseButton, isAccountFollow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            C(this@SchoolNameSettingFragment, toolbarLayout, getString(R.string.school_registration))
            rvErrorList.adapter = schoolAdapter

            (if (mPublicAccount.schoolLevel < 10) {
                // A school level below 10 checks radioColor10 and any other level checks
                // radioColor1; for example, level 3 checks radioColor10 and level 12 checks
                // radioColor1.
                radioColor10
            } else {
                radioColor1
            }).isChecked = true

            tvInquiryFirst.text = mPublicAccount.schoolPrefectureName

            tvInquirySecond.text = mPublicAccount.schoolPrefectureId?.toString()
            editTextMessage.setText(mPublicAccount.schoolName)
            // A missing school id maps to -1, the no-selection value.
            selectedSchoolId = mPublicAccount.schoolId ?: -1

            radioColor2.isChecked = mPublicAccount.public_ == 0

            if (!this@SchoolNameSettingFragment.isRegistration) {
                btnSecond.setText(R.string.label_action_change_profile)
                btnFirst.visibility = View.GONE
                mPublicAccount.updateMode = true
            }
            editTextMessage.apply {
                addTextChangedListener(SchoolNameWatcher(this@SchoolNameSettingFragment, binding))
                setOnEditorActionListener(
                    EditorActionHandler(
                        0,
                        this@SchoolNameSettingFragment,
                        binding
                    )
                )
                setOnTouchListener(
                    TextClearTouchListener(
                        this,
                        this@SchoolNameSettingFragment,
                        binding,
                        1
                    )
                )
            }
            rdgColorRow1.setOnCheckedChangeListener(
                SubjectRadioCheckListener(
                    this@SchoolNameSettingFragment,
                    binding,
                    2
                )
            )
            rdgColorRow2.setOnCheckedChangeListener(
                RadioCheckListener(
                    this@SchoolNameSettingFragment,
                    1
                )
            )

            // Each clickable view gets its own SchoolClickListener action code, and the delete
            // label in showContent uses 3.
            tvInquiryFirst.setOnClickListener(
                SchoolClickListener(
                    this@SchoolNameSettingFragment,
                    0
                )
            )

            btnSecond.setOnClickListener(
                SchoolClickListener(
                    this@SchoolNameSettingFragment,
                    1
                )
            )
            btnFirst.setOnClickListener(
                SchoolClickListener(
                    this@SchoolNameSettingFragment,
                    2
                )
            )
        }

        // A non-empty cached prefecture list is used directly, while an empty one triggers a
        // prefecture request whose result goes to ListPresenterCallback.
        val cachedItems = AppUtils.getHttpClientInstance().getPrefectureList()
        if (cachedItems.isEmpty()) {
            enqueue(
                schoolPresenter,
                ApiClient.service.getPrefectures(),
                ListPresenterCallback(schoolPresenter, 0)
            )
        } else {
            schoolList = cachedItems
        }
    }


    override fun onResume() {
        super.onResume()
        AppUtils.logScreenView(lifecycleActivity, R.string.SELECT_DESIRE_SCHOOL_SCREEN)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val activity = lifecycleActivity
        if (activity != null) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                (activity.currentFocus ?: View(activity)).windowToken,
                0
            )
        }
    }
}
