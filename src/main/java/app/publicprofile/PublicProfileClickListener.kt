/*
 * Handles clicks on the public profile screen, choosing its behavior from the actionType fixed at
 * construction. Action 0 hides the keyboard, rebinds the fragment's stored account to drop unsaved
 * edits, and hides the toolbar. Any other value validates the nickname and, if it passes, writes
 * the name and the fragment's iconId into the account and hands it to screenShotHelper.
 */
package app.publicprofile

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.alert.showAlertDialog
import app.alert.showOkDialog
import eventloop.ListUtils
import jp.co.benesse.brabebex.R

class PublicProfileClickListener(val fragment: PublicProfileSettingsFragment, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionType) {
            0 -> {
                val activity = fragment.requireActivity()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // When nothing has focus, a new View that is not attached to any window stands in.
                // This gives hideSoftInputFromWindow a view to take a token from.
                val currentView: View = activity.currentFocus ?: View(activity)
                imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0)
                fragment.account?.let { fragment.bindProfile(it) }
                fragment.setToolbarVisibility(View.INVISIBLE)
                fragment.requireActivity().currentFocus?.clearFocus()
            }
            else -> {
                val binding = fragment.binding
                val nickName = binding.edtPublicNickName.text.trim().toString()
                // Blank names, judged after trimming, get their own message first. Only non-blank
                // names reach the Japanese-text and forbidden-character checks, and either failure
                // shows the same formatted warning. In both failure cases the toolbar stays
                // visible.
                if (nickName.isBlank()) {
                    val context = fragment.requireContext()
                    context.showAlertDialog(
                        R.string.label_action_ok,
                        fragment.getString(R.string.msg_alert_empty_public_nick_name),
                        true,
                        17
                    ) {}
                } else if (!ListUtils.isJapaneseText(nickName) || ListUtils.hasForbiddenChars(nickName)) {
                    val context = fragment.requireContext()
                    context.showOkDialog(String.format(fragment.getString(R.string.warning_validate_japanese_text), fragment.getString(R.string.label_nickname)))
                } else {
                    // If fragment.account is null, nothing is written or sent, but the toolbar is
                    // still hidden below.
                    fragment.account?.apply {
                        name = binding.edtPublicNickName.text.toString()
                        iconId = this@PublicProfileClickListener.fragment.iconId
                        this@PublicProfileClickListener.fragment.screenShotHelper.updatePublicAccount(this)
                    }
                    fragment.setToolbarVisibility(View.INVISIBLE)
                }
            }
        }
    }
}
