package jp.co.calsazo.brabebex.content

import android.util.Log

/**
 * Writes this string to the debug log, tagged with the app name.
 */
fun String.log() {
    Log.d("BrabeBex", this)
}
