/*
 * Shows the new-account form, where the user picks an icon image and enters a nickname; both are
 * then saved onto the user object and the public account setup step is opened. The user object is
 * read from the HTTP client when the fragment is constructed, and saveAccount edits it in place.
 * If that user has no nickname yet, a LINE API call is subscribed when the view is created.
 * Otherwise the form is filled from the stored nickname and icon. The image picker is launched
 * from the permission result.
 */
package app.account.setup

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.z1_2
import app.account.login.LineLoginHelper
import app.account.login.LineLoginResultHandler
import app.account.login.LoginCallback
import app.binding.UserFollowBinding
import app.contract.ResultContract
import app.dispatch.TaggedDispatcher
import app.observable.AppUtils
import app.context.ApiUtils
import io.reactivex.Observable
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.firebase.heartbeatinfo.b_2
import com.linecorp.linesdk.api.LineApiClientBuilder
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.UserDTO

/**
 * Presents the user registration form to the client
 */
class BaseAccountFragment : BaseFragment(R.layout.fragment__setup_base_account), ContentDisplay, LoginCallback {
    val binding by d_2.k0(this, BaseAccountBinder)
    @JvmField
    var iconUrl: String? = null
    val lineLoginHelper = LineLoginHelper(this)
    val user: UserDTO = AppUtils.getHttpClientInstance().getUser()
    val imagePickerLauncher = registerForActivityResult(ResultContract(2), TaggedDispatcher(this, 28))

    fun saveAccount() {
        // Surrounding whitespace is trimmed before saving, so "  Ann " is stored as "Ann" and an
        // entry of only spaces becomes empty.
        user.nickname = binding.inputText.text.trim().toString()
        iconUrl?.let { user.imageIcon = it }
        // Cleared after copying, so a second save without a new pick keeps the stored icon.
        iconUrl = null


        // The public account step is pushed first, and then four keys are removed from prefs, so
        // anything reading them afterwards finds them unset.
        pushFragment(PublicAccountFragment(), true)
        AppUtils.getHttpClientInstance().run {
            prefs.remove("HOME_TUTORIAL")
            prefs.remove("ROOMS_TUTORIAL")
            prefs.remove("FLAG_RECOMMEND_USER")
            prefs.remove("ALARM_TUTORIAL")
        }
     }

    override fun onRequestPermissionsResult(requestCode: Int,  permissions: Array<String>,  grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1000 -> {
                // Only request code 1000 is handled. The picker launches only if the first result
                // is granted; a denial, or an empty result array from an interrupted request, does
                // nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.imagePickerLauncher.launch(Unit, null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        e_2.B(this, binding.userBinding, getString(R.string.set_new_account), false, true)
        binding.confirmButton.setOnClickListener(ProfileEditClickListener(this, 0))
        binding.cancelButton.setOnClickListener(ProfileEditClickListener(this, 1))
        binding.inputText.addTextChangedListener(z1_2(binding, 6))

        // A null or empty nickname sends a LINE client call through ApiUtils.subscribe, with the
        // result going to LineLoginResultHandler. Any existing nickname instead prefills the
        // field, and the stored icon is loaded into the avatar view.
        when(user.nickname.isNullOrEmpty()){
            true -> {
                val client = LineApiClientBuilder(requireContext(), "YOUR_LINE_CHANNEL_ID").build()
                ApiUtils.subscribe(lineLoginHelper, Observable.fromCallable(b_2(client, 4)), LineLoginResultHandler(lineLoginHelper, 0))
            }
            else -> {
                d_2.I(binding.avatarImage, user.imageIcon, false, 0.0f, 0, 30)
                binding.inputText.setText(user.nickname)
            }
        }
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
        AppUtils.logScreenView(lifecycleActivity, R.string.NEW_ACCOUNT_SCREEN)
    }
}
