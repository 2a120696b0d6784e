/*
 * Adapts a raw result to callback according to kind. Kind 0 passes it on as a list, kind 1 turns a
 * number into a Long (for example, Int 5 becomes 5L), and any other kind first saves the list as
 * alarms through the HTTP client instance.
 */
package app.ui2

import app.observable.AppUtils
import app.content.UserPrefs
import jp.co.calsazo.brabebex.model.AlarmDTO

class ResultForwarder(private val kind: Int, private val callback: (Any?) -> Any?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> callback(result as List<*>)
            1 -> callback((result as Number).toLong())
            else -> {
                val items = result as List<*>
                val prefs = UserPrefs.shared
                AppUtils.getHttpClientInstance().saveAlarms(items as List<AlarmDTO>)
                callback(items)
            }
        }
    }
}
