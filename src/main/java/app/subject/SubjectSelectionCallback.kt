package app.subject

import app.jalvomex.CastPresenter
import app.profile2.ProfilePresenter

/**
 * Deferred work of the subject selection screen, by kind: 0 the public account could not be
 * loaded (the loading state ends and nothing starts), 1 a subject was picked (the continue flow
 * runs again), 2 creates the screen's profile presenter, 3 its cast presenter.
 */
class SubjectSelectionCallback(
    private val fragment: SubjectSelectionFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.onFinished()
        1 -> fragment.validateSelection()
        2 -> ProfilePresenter(fragment)
        else -> CastPresenter(fragment)
    }
}
