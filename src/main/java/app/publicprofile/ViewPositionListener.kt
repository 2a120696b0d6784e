package app.publicprofile

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The edit toolbar of the public profile screen while the nickname is being changed: action 0
 * cancels (the saved name comes back), any other action saves the typed name.
 */
class ViewPositionListener(
    private val fragment: PublicProfileSettingsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val input = fragment.binding.edtPublicNickName
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(input.windowToken, 0)
        input.clearFocus()
        val account = fragment.account
        when (action) {
            0 -> {
                if (account != null) {
                    input.setText(account.name)
                }
                fragment.setToolbarVisibility(View.GONE)
            }
            else -> {
                val name = input.text.toString().trim()
                // A blank name is not sent; the toolbar stays open for another try.
                if (account == null || name.isEmpty()) {
                    return
                }
                account.name = name
                fragment.screenShotHelper.updatePublicAccount(account)
                fragment.setToolbarVisibility(View.GONE)
            }
        }
    }
}
