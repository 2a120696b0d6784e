package app.subject

import app.core.AppContextHolder
import app.jalvomex.CastPresenter
import app.ui2.CastRepository
import jp.co.calsazo.brabebex.model.dao.AppDatabase

/**
 * targetKind 0 yields a CastPresenter. Any other value yields a CastRepository backed by the app
 * database's castDao.
 */
class SubjectDependencyFactory(
    private val fragment: FenvinexSelectionFragment2,
    private val targetKind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (targetKind) {
            0 -> {
                return CastPresenter(fragment)
            }
        }
        return CastRepository(fragment, AppDatabase.getInstance(AppContextHolder.getAppContext()).castDao())
    }
}
