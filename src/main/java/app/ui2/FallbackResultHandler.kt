package app.ui2

import androidx.room.EmptyResultSetException

class FallbackResultHandler(
    private val callback: (Any?) -> Unit,
    private val repository: CastRepository,
    private val kind: Int
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Only an empty result gets a fallback value. Any kind other than 0 falls back to a count
        // of zero, and all other errors go to the view.
        when (kind) {
            // an empty query result is reported as an empty list
            0 -> if (e is EmptyResultSetException) callback(ArrayList<Any?>())
                else repository.view.onFailure(e)
            // an empty query result is reported as zero
            else -> if (e is EmptyResultSetException) callback(0L)
                else repository.view.onFailure(e)
        }
    }
}
