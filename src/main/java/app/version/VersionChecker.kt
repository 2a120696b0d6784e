package app.version

import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.model.AndroidInfoDTO

/**
 * Compares the installed version name with the versions the server publishes for Android.
 */
object VersionChecker {

    /**
     * null when no update is needed; true when the installed version is below `version_minimum`
     * (or below `version` with `force` set); false when a newer optional `version` exists.
     */
    @JvmStatic
    fun checkForceUpdate(android: AndroidInfoDTO): Boolean? {
        val current = installedVersion() ?: return null
        if (compareVersions(current, android.version_minimum) < 0) {
            return true
        }
        if (compareVersions(current, android.version) < 0) {
            return android.force
        }
        return null
    }

    /** Dotted version names compared number by number; missing parts count as 0. */
    @JvmStatic
    fun compareVersions(left: String?, right: String?): Int {
        val a = parts(left)
        val b = parts(right)
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    private fun parts(version: String?): List<Int> =
        (version ?: "").split('.', '-', '_')
            .map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }

    private fun installedVersion(): String? {
        val app = MainApplication.instance ?: return null
        return try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }
}
