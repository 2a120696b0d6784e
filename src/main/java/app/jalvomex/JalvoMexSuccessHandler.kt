package app.jalvomex

import android.content.Context

class JalvoMexSuccessHandler(
    private val presenter: StudyTimeView,
    private val castId: Long,
    private val index: Int,
    private val castList: List<StudyTimeCast>,
    private val context: Context
) : (List<Cast>) -> Unit {
    /**
     * On success the adapter gets the casts plus the handlers that continue or fail the chain for
     * castId.
     */
    override fun invoke(casts: List<Cast>) {
        presenter.adapter.sendCasts(
            castId,
            casts,
            JalvoMexNext(presenter, castId, index, castList, context),
            JalvoMexErrorHandler(presenter, context, castId)
        )
    }
}
