package app.factory

import io.reactivex.disposables.CompositeDisposable

/** Makes an account presenter's container of request subscriptions, on its first use. */
object ClientInitializer : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
