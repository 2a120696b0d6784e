package app.encoding

import android.content.Context
import android.content.Intent
import android.util.Base64

/**
 * Text helpers for sharing: app links that InitActivity opens, shareable web links, and the
 * system share sheet.
 */
object StringUtils {

    /**
     * A studycastapp link to a screen of the app ("profile", "room", "event", ...). The first id
     * goes Base64-encoded into adj_adgroup and a second one into adj_creative, the way
     * InitActivity reads them.
     */
    @JvmStatic
    fun createLink(screen: String, vararg ids: String): String {
        val link = StringBuilder("studycastapp://open/").append(screen)
        val keys = arrayOf("adj_adgroup", "adj_creative")
        ids.take(keys.size).forEachIndexed { index, id ->
            val encoded = Base64.encodeToString(id.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            link.append(if (index == 0) '?' else '&').append(keys[index]).append('=').append(encoded)
        }
        return link.toString()
    }

    /** A stored link made ready to share: trimmed, with https added when it has no scheme. */
    @JvmStatic
    fun formatLink(link: String?): String {
        val trimmed = link?.trim().orEmpty()
        if (trimmed.isEmpty() || trimmed.contains("://")) {
            return trimmed
        }
        return "https://$trimmed"
    }

    /** Opens the system share sheet with text. */
    @JvmStatic
    fun shareText(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        val chooser = Intent.createChooser(send, null)
        if (context !is android.app.Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
