/*
 * Runs a callback in one of two modes. ACTION runs it and returns Unit; any other mode returns its
 * result cast to a list, or an empty list on SSLPeerUnverifiedException.
 */
package alarm2

import javax.net.ssl.SSLPeerUnverifiedException

class ModeAction(val mode: Int, val action: () -> Any?) : () -> Any? {
    companion object {
        const val ACTION = 0
    }

    override operator fun invoke(): Any? = when (mode) {
        ACTION -> {
            action()
            Unit
        }
        // 証明書の検証に失敗した場合は空のリストを返す
        else -> try {
            action() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any>()
        }
    }
}
