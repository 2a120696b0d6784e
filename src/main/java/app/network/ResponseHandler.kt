package app.network

/**
 * A receiver of a failed list load that is told under its own lock, so the failure does not
 * interleave with a load it is still handling.
 */
interface ResponseHandler {
    val lock: Any

    fun onFailure()
}
