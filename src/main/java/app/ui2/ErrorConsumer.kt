/*
 * Any Rx error is forwarded to the repository's view through onFailure.
 */
package app.ui2

class ErrorConsumer(
    private val repository: CastRepository,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        repository.view.onFailure(it)
    }
}
