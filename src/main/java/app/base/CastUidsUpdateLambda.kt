/*
 * Deferred callback that, for any case index, casts each held element to CastEntity and passes the
 * list of their uids to the host view model's finishCasts.
 */
package app.base

import jp.co.calsazo.brabebex.model.dao.CastEntity
import kotlin.jvm.internal.Lambda

class CastUidsUpdateLambda(
    @JvmField val host: StudyTimerFragment,
    casts: ArrayList<*>,
    @JvmField val caseIndex: Int
) : Lambda<Unit>(0), Function0<Unit> {
    @JvmField
    val casts: List<*> = casts

    override fun invoke() {
        when (caseIndex) {
            0 -> uploadCastUids()
            else -> uploadCastUids()
        }
    }

    fun uploadCastUids() {
        host.viewModel.finishCasts(ArrayList(casts.map { (it as CastEntity).uid }))
    }
}
