package app.actions

/**
 * The "when done" step of a request whose end needs no follow-up on screen: the request's result
 * is handled by its result callback alone, so finishing only returns.
 */
object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
