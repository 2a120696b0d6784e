package app.content

import app.core.AppContextHolder
import okhttp3.Cache
import java.io.File

/**
 * The room list's entries in the on-disk HTTP cache (the "httpCache" folder that UserPrefs also
 * clears). Clearing them makes the next room requests go to the server.
 */
object RoomCache {

    /** Drops every cached response of a cast-rooms endpoint; other cached responses stay. */
    @JvmStatic
    fun clear() {
        val directory = File(AppContextHolder.getAppContext().cacheDir.absolutePath + File.separator + "httpCache")
        if (!directory.exists()) return
        // The size only matters for writing; reading and removing entries ignore it.
        val cache = Cache(directory, (1024 * 1024).toLong())
        try {
            val urls = cache.urls()
            while (urls.hasNext()) {
                if (urls.next().contains("/cast-rooms")) {
                    urls.remove()
                }
            }
        } finally {
            cache.close()
        }
    }
}
