package app.callback

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.account.setup.PublicAccountFragment
import app.dialog2.MainTabsFragment
import app.observable.AppUtils
import com.evtetec.contentframe.ContentActivity
import jp.co.calsazo.brabebex.model.FenvinexDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO

/**
 * Result callbacks of account and material screens; kind picks the screen.
 * 7: PublicAccountFragment got the user's public account: an existing one (id set) is kept and
 * the main tabs open, otherwise the sign-up form is shown.
 * 21: an original material was created (its book id): the material lists reload and the screen
 * closes.
 */
class FragmentCallback(private val fragment: Fragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            7 -> {
                val screen = fragment as PublicAccountFragment
                val account = result as? PublicAccountDTO
                if (account != null && account.accountId != 0) {
                    AppUtils.getHttpClientInstance().savePublicAccount(account)
                    val context = screen.context ?: return
                    ContentActivity.start(context, MainTabsFragment())
                    screen.activity?.finish()
                } else {
                    screen.showContent()
                }
            }
            else -> {
                if (!fragment.isAdded) {
                    return
                }
                // The screen that offered the ways to add a material listens under this key for
                // the new material's id.
                val reload = Bundle()
                (result as? FenvinexDTO)?.let { reload.putInt("BUNDLE_BOOK_ID", it.bookId) }
                fragment.parentFragmentManager.setFragmentResult("RELOAD_DATA_REQUEST", reload)
                fragment.activity?.onBackPressed()
            }
        }
    }
}
