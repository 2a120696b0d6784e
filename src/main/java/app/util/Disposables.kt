@file:JvmName("Disposables")

package app.util

import app.rx.NavigationHost

/** Disposes every subscription the host still keeps; the host can start new work afterwards. */
fun disposeAll(host: NavigationHost) {
    host.contentState.clear()
}
