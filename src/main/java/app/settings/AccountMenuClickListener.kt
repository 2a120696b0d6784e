/*
 * Handles the taps on the account screen. The integer action chosen at construction decides what a
 * click does. Actions 0 and 1 show confirmation dialogs and hand the outcome to
 * AccountActionHandler. Action 2 requests image-read permission and opens the picker. Action 3
 * cancels a nickname edit, and any other value saves it. Every branch reads or changes shared
 * state on AccountSettingsFragment, such as isEditing, user, firstText and secondText, and the
 * fragment's updateEditMode redraws the toolbar after an edit ends.
 */
package app.settings

import android.Manifest
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import app.common.AppHelper
import app.observable.AppUtils
import app.permission.PermissionHelper
import eventloop.ListUtils

import jp.co.benesse.brabebex.R

/**
 * The fragment attaches action 0 to titleText, 1 to footerText, 2 to imgUserAvatar, 3 to the
 * toolbar nameText and 4 to the toolbar hashTagText. Value 4 reaches the else branch.
 */
class AccountMenuClickListener(val fragment: AccountSettingsFragment, val action: Int) : View.OnClickListener {
    override fun onClick( v: View) {
        when (action) {
            //ログアウト	ログアウトボタン	CUA2020_アカウント	LUA2020_アカウント_ログアウト
            0->{//ログアウト
                AppUtils.logClickEvent(R.string.CUA2020_アカウント, R.string.LUA2020_アカウント_ログアウト)
                // Passing handler code 0 here, and code 2 for account removal below, tells
                // AccountActionHandler which confirmed action to run.
                AppHelper.showConfirmDialog(AppHelper.defaultHelper, fragment.requireContext() , R.string.label_action_logout, fragment.getString(R.string.msg_confirm_logout) , true,AccountActionHandler(fragment,0),true, 0, false, 0, null, 960)
            }
            1->{
                //退会してアカウント削除	退会してアカウント削除ボタン	CUA2020_アカウント	LUA2020_アカウント_退会してアカウント削除
                AppUtils.logClickEvent(R.string.CUA2020_アカウント, R.string.LUA2020_アカウント_退会してアカウント削除)
                AppHelper.showConfirmDialog(AppHelper.defaultHelper, fragment.requireContext(), R.string.label_action_remove_account , fragment.getString(R.string.msg_confirm_remove_account) , true,AccountActionHandler(fragment,2),true, 0, false, 0, null, 960)
            }
            2->{
                //プロフィール画像のレイヤーをタップ時の処理
                fragment.avatarClicked= v.id== R.id.imgUserAvatar

                // From API 33 onward, reading images needs READ_MEDIA_IMAGES. Older releases need
                // READ_EXTERNAL_STORAGE.
                val permission2=
                    if(android.os.Build.VERSION.SDK_INT>=33){
                        Manifest.permission.READ_MEDIA_IMAGES
                    }else{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    }

                // Request code 1000 must match the one that onRequestPermissionsResult checks, so
                // that a later grant also opens the picker. When the permission is already held,
                // the picker opens at once.
                if(PermissionHelper.checkPermission(fragment,permission2, 1000
                        , fragment.getString(R.string.title_setting_storage_permission)
                        , fragment.getString(R.string.msg_setting_storage_permission)
                        , AccountActionHandler(fragment, 1))){
                    fragment.pickImage()
                }
            }
            3->{
                with(fragment.binding) {
                    // The watcher is removed before the saved nickname is written back, so
                    // restoring the text does not count as a user edit. It is re-added after
                    // editing ends.
                    inputField.removeTextChangedListener(fragment.nicknameWatcher)
                    fragment.user?.nickname?.let { inputField.setText(it) }
                    val activity = fragment.activity()
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // If nothing in the activity has focus, a new unattached View stands in so
                    // that a View is still available for its window token.
                    val view = activity.currentFocus ?: View(activity)
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    fragment.isEditing = false
                    fragment.updateEditMode()
                    inputField.addTextChangedListener(fragment.nicknameWatcher)
                }
            }
            else->{
                // Edit mode ends before validation, so the toolbar returns to normal even when the
                // name is empty or rejected.
                fragment.isEditing = false
                fragment.updateEditMode()

                //Done 選択（保存系を実装）
                val name = fragment.binding.inputField.getText().toString().trim()
                // The name is trimmed first. An all-space entry is treated as empty, and then
                // nothing is saved and the keyboard stays up.
                if (name.isNotEmpty()) {
                    val activity = fragment.activity()
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val view = activity.currentFocus ?: View(activity)
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    // With no loaded user, nothing is saved. This can happen when the profile
                    // response from getMe has not yet filled user.
                    if ( fragment.user != null) {
                        if (name != fragment.user!!.nickname) {
                            if (ListUtils.isAllowed(name) && !ListUtils.isRestricted(name)) {
                                // The second argument is true when either image text is non-empty.
                                // For example, a new name with firstText still "" and secondText
                                // set gives updateProfile(name, true).
                                if (fragment.firstText.isEmpty() && fragment.secondText.isEmpty()) {
                                    fragment.accountPresenter.updateProfile(name, false)
                                } else {
                                    fragment.accountPresenter.updateProfile(name, true)
                                }
                            } else {
                                // The warning string is a format that receives the nickname label.
                                val s = String.format(fragment.getString(R.string.warning_validate_japanese_text), fragment.getString(R.string.label_nickname))
                                AppHelper.showOkDialog(fragment.requireContext(), s)
                            }
                        } else if (fragment.firstText.isNotEmpty() || fragment.secondText.isNotEmpty()) {
                            // The nickname is unchanged, so only the pending images are uploaded.
                            // If both image texts are empty as well, the tap changes nothing but
                            // edit mode.
                            fragment.accountPresenter.uploadImages(fragment.firstText, fragment.secondText)
                        }
                    }
                }
            }
        }
    }
}
