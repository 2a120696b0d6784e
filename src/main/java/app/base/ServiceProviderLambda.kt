/*
 * Builds a cast data source for a StudyTimerFragment: index 0 yields a CastPresenter on the host,
 * and any other index yields a CastRepository over the app database's cast DAO.
 */
package app.base

import app.jalvomex.CastPresenter
import app.core.AppContextHolder
import app.ui2.CastRepository
import jp.co.calsazo.brabebex.model.dao.AppDatabase
import kotlin.jvm.internal.Lambda

class ServiceProviderLambda(
    @JvmField val host: StudyTimerFragment,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> CastPresenter(host)
        else -> CastRepository(host, AppDatabase.getInstance(AppContextHolder.getAppContext()).castDao())
    }
}
