/*
 * On API 28 and up the handler comes from Handler.createAsync. On older levels it comes from the
 * hidden (Looper, Callback, Boolean) constructor with async set, falling back to a plain Handler
 * when that constructor is absent.
 */
package app.util.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Creates asynchronous handlers.
 */
object MainHandler {

    /**
     * runCatching turns any failure while building the main-thread handler or its coroutine
     * dispatcher into null, instead of an error during object initialisation.
     */
    private val mainThreadBridge = runCatching {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Returns an asynchronous [Handler] for [looper].
     */
    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            val constructor: Constructor<Handler>
            try {
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Hidden async constructor unavailable, fall back to a regular handler.
                return Handler(looper)
            }
            // Passing true as the last argument marks the handler asynchronous; the null callback
            // leaves message handling to the handler itself.
            constructor.newInstance(looper, null, true)
        }
    }
}
