package app.rx

import io.reactivex.disposables.CompositeDisposable

/**
 * An object that keeps the subscriptions of the work it started, so they can be disposed together.
 */
interface NavigationHost {
    val contentState: CompositeDisposable
}
