package app.common

class CancelOnThrow(
    private val job: ke.f_2,
    private val kind: Int
) : (Throwable?) -> Unit {

    // Every variant cancels the wrapped call the same way.
    private fun cancelJob(t: Throwable?) {
        when (kind) {
            0 -> job.cancel()
            1 -> job.cancel()
            else -> job.cancel()
        }
    }

    /**
     * The throwable is ignored, so any completion, with or without an error, cancels job.
     */
    override fun invoke(p1: Throwable?) {
        cancelJob(p1)
    }
}
