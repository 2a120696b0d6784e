/*
 * Maps an integer id to one action on MainTabsFragment. Ids 0 and 2 build and return an object
 * bound to the fragment, while 1, 3 and any other id run a side effect on it and return Unit.
 */
package app.dialog2

import app.account.setup.PublicAccountFragment
import app.jalvomex.CastPresenter
import app.ui2.CastRepository
import app.core.AppContextHolder
import com.evtetec.contentframe.ContentActivity
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.dao.AppDatabase

internal class MainTabsAction(
    private val f: MainTabsFragment,
    private val id: Int
) : () -> Any {
    /**
     * Callers receive Any, so they must know which ids yield an object and which yield Unit.
     */
    override fun invoke(): Any = when (id) {
        0    -> CastPresenter(f)
        1    -> run {
            with(f) {
                this.scheduleAlarmReminderDefault(false)
            }
            Unit
        }
        // The DAO comes from the database singleton, which is opened with the application context
        // rather than the fragment's.
        2    -> CastRepository(
            f, AppDatabase.getInstance(AppContextHolder.getAppContext()).castDao()
        )
        3    -> run {
            with(f) {
                // 1247 is the request code for the public account screen
                ContentActivity.startForResult(
                    requireContext(),
                    this,
                    PublicAccountFragment(),
                    1247
                )
            }
            Unit
        }
        else -> run {
            with(f) {
                // While isViewReady() is false the avatar reset is skipped, and the call still
                // returns Unit.
                if (isViewReady()) {
                    binding.settingsBinding.photoTwo
                        .setImageResource(R.drawable.anonymous_avatar)
                }
            }
            Unit
        }
    }
}
