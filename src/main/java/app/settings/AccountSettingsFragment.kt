/*
 * Shows the account settings screen and links its views to ProfilePresenter,
 * AccountMenuClickListener and the image picker. onViewCreated attaches listeners, each tagged
 * with an action number, and asks the presenter to load the current user through getMe. A nickname
 * edit runs from the toolbar through isEditing and updateEditMode, then back to the listener,
 * which saves it. An avatar tap goes through a permission check to pickImage, and the picked URI
 * arrives in onActivityResult. logout clears alarms and HTTP state and then finishes the activity;
 * isLoggingOut stops onDestroyView from handing user back to the host.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.z1_2

import app.alarm.AlarmScheduler
import app.binding.UserFollowBinding
import app.common.AppHelper
import app.content.AvatarLoadTask
import app.context.ApiUtils
import app.dialog2.MainTabsFragment
import app.observable.AppUtils
import app.profile.ProfileCallback
import app.profile.ProfilePresenter
import app.profile.ProfileView
import app.publicprofile.PickerListener
import app.ui.splash.SplashFragment
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.SettingsHost

import com.evtetec.contentframe.ContentActivity

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentAccountBinding
import jp.co.calsazo.brabebex.model.AlarmDTO
import jp.co.calsazo.brabebex.model.UserDTO

class AccountSettingsFragment :BaseFragment(R.layout.fragment__account), ContentDisplay, ProfileView{

    /**
     * The delegate is given AccountBindingFactory, which either builds the binding from the root
     * view or throws, naming the first missing view.
     */
    val binding: FragmentAccountBinding by com.bumptech.glide.d_2.k0(this, AccountBindingFactory)
    /**
     * onDestroyView casts this to MainTabsFragment, so any other SettingsHost set here would throw
     * ClassCastException when the view is destroyed.
     */
    var settingsHost: SettingsHost?=null

    /**
     * true while the nickname is being edited. updateEditMode reads it to decide which toolbar
     * controls are visible.
     */
    var isEditing:Boolean=false

    var user:UserDTO?=null
    /**
     * Set by the avatar click handler to record whether imgUserAvatar itself was the tapped view.
     */
    var avatarClicked:Boolean=false
    /**
     * Set by logout before the activity finishes, so that onDestroyView skips copying user to the
     * host.
     */
    var isLoggingOut:Boolean=false
    var removing:Boolean=false

    val accountPresenter: ProfilePresenter
    /**
     * firstText and secondText start empty, and empty means no pending image. The save action
     * reads them to choose between updateProfile with its flag and uploadImages.
     */
    var firstText: String
    var secondText: String

    val nicknameWatcher: z1_2

    init {
        accountPresenter= ProfilePresenter(this)
        firstText = ""
        secondText = ""
        nicknameWatcher = z1_2(this,3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1989 is the request code that pickImage uses, so only results from that picker are
        // handled. A cancelled pick or a missing URI is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1989) {
            val datauri = if (data != null) data.data else null
            if (datauri != null) {
                // The picked URI is handed to AvatarLoadTask together with PickerListener(this,
                // 0).
                AvatarLoadTask( this,PickerListener(this,0)).execute(datauri)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The user is handed back to MainTabsFragment only on a normal close. It is skipped after
        // logout and also while user or settingsHost is null.
        if (!isLoggingOut) {
            if (user != null && settingsHost != null) {
                (settingsHost as MainTabsFragment).user = user!!
            }
        }
    }

    override fun showContent(relativeLayout: RelativeLayout, s: String, flag: Boolean) {
        com.bumptech.glide.e_2.A(relativeLayout, s, flag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            com.bumptech.glide.e_2.C( this@AccountSettingsFragment,  toolbar, getString(R.string.label_setting_account) , false , false , 12)


            // The numbers given to AccountMenuClickListener select its branch: 0 is logout, 1 is
            // account removal and 2 is the avatar tap.
            titleText.setOnClickListener( AccountMenuClickListener(this@AccountSettingsFragment, 0))
            footerText.setOnClickListener( AccountMenuClickListener(this@AccountSettingsFragment, 1))
            // プロフィール画像編集関係
            imgUserAvatar.setOnClickListener( AccountMenuClickListener(this@AccountSettingsFragment, 2))
            inputField.addTextChangedListener(nicknameWatcher)
            inputField.setOnEditorActionListener(ImeDoneListener())
            // ProfileCallback(accountPresenter, 1) receives the getMe response.
            ApiUtils.subscribe(accountPresenter, AppUtils.getRestService().getMe(), ProfileCallback(accountPresenter, 1))

        }
    }

    fun logout() {
        // Alarms are read from the HTTP client instance and cancelled before that instance is
        // cleared. isLoggingOut is set before finish so that the later onDestroyView sees it.
        cancelAlarms()
        isLoggingOut = true
        AppUtils.getHttpClientInstance().clear()
        ContentActivity.start(context, SplashFragment())
        activity().finish()
    }

    fun pickImage() {
        val stringArray = arrayOf(*arrayOf<String>(*arrayOf("image/jpeg", "image/png")))
        val action = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        action.type = "image/*";
        action.putExtra(Intent.EXTRA_MIME_TYPES, stringArray)
        action.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        action.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // When no activity can handle the pick, or starting it fails in another way, a generic
        // error dialog is shown, but only while a context is still attached.
        try {
            startActivityForResult(action, 1989)
        } catch (e: Exception) {
            e.printStackTrace()
            if (this.context != null) {
                AppHelper.showOkDialog( this.context!!,  this.context!!.getString(R.string.msg_default_error))
            }
        }
    }

    fun cancelAlarms() {
        val alarmScheduler : AlarmScheduler = AlarmScheduler(this)
        var alarms: List<AlarmDTO>?
        alarms = AppUtils.getHttpClientInstance().getAlarms()
        for (alarm in alarms) {
            // Only alarms whose isEnabled is 1 are cancelled, each by its id. Disabled alarms are
            // skipped.
            if (alarm.isEnabled == 1) {
                AlarmScheduler.cancelAlarm(requireContext(), alarm.id)
            }
        }
    }

    override fun showDialogContent( binding : UserFollowBinding,  title: String, option: Boolean, filter : Boolean) {

        com.bumptech.glide.e_2.B(this, binding, title, option, filter)
        // The color -1 is opaque white (0xFFFFFFFF) and is applied to the toolbar text and icon.
        // nameText becomes the cancel control (action 3) and hashTagText the save control (action
        // 4).
        binding.getRelativeRoot().setBackgroundResource(R.drawable.bg_gradient_blue_purple_horizontal)
        (binding.nameText as TextView).setTextColor(-1)
        (binding.authUserIcon as ImageView).imageTintList = ColorStateList.valueOf(-1)
        (binding.nameText as TextView).setOnClickListener( AccountMenuClickListener(this, 3))
        binding.followButton.setTextColor(-1)
        (binding.hashTagText as TextView).setOnClickListener( AccountMenuClickListener(this, 4))
        (binding.hashTagText as TextView).setTextColor(-1)
        (binding.hashTagText as TextView).setText(R.string.label_action_change_profile)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array< String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grantResults value of 0 is PackageManager.PERMISSION_GRANTED. An empty result, which
        // comes from an interrupted request, opens nothing.
        if(requestCode == 1000 && grantResults.isNotEmpty() && grantResults[0] == 0) {
            this.pickImage()
        }
    }

    fun updateEditMode() {
        // INVISIBLE keeps each hidden view's space, so switching modes swaps followButton for the
        // nameText and hashTagText pair without shifting the layout.
        if (isEditing) {
            binding.toolbar.followButton
                .visibility = View.INVISIBLE
            binding.toolbar.nameText.visibility = View.VISIBLE
            binding.toolbar.hashTagText.visibility = View.VISIBLE
        } else {
            binding.toolbar.followButton
                .visibility = View.VISIBLE
            binding.toolbar.nameText.visibility = View.INVISIBLE
            binding.toolbar.hashTagText.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged each time the fragment resumes, so returning from the image
        // picker logs it again.
        AppUtils.logScreenView( this.lifecycleActivity, R.string.UA2020)
    }
}
