package app.task

import io.reactivex.disposables.Disposable

/**
 * Helpers for running background tasks.
 */
object TaskUtils {

    /** Stops a running task; a task already stopped is left as it is. */
    @JvmStatic
    fun cancel(task: Disposable) {
        if (!task.isDisposed) {
            task.dispose()
        }
    }
}
