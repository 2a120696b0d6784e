/*
 * Passes the loaded cast entities to the adapter's sendCasts with two callbacks sharing this cast
 * id, index and list. Success continues the chain through JalvoMexNext, and failure goes to
 * JalvoMexErrorHandler.
 */
package app.jalvomex

import android.content.Context

import jp.co.calsazo.brabebex.model.dao.CastEntity

class JalvoMexSuccessHandler(
    private val presenter: StudyTimeView,
    private val castId: Long,
    private val index: Int,
    private val castList: List<Long>,
    private val context: Context
) : (List<CastEntity>) -> Unit {
    override fun invoke(casts: List<CastEntity>) {
        presenter.adapter.sendCasts(
            castId,
            casts,
            tc.a_2 { JalvoMexNext(presenter, castId, index, castList, context).invoke() },
            tc.l_2 { JalvoMexErrorHandler(presenter, context, castId).invoke(it as Throwable) }
        )
    }
}
