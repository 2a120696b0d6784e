@file:JvmName("BadgeImageLoader")

package app.badge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import android.widget.ImageView
import app.core.AppContextHolder
import com.bumptech.glide.Glide
import jp.co.benesse.brabebex.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/*
 * Images of the app: match badges (bundled drawables), public avatars (loaded by Glide), and
 * bitmaps saved for sharing or upload.
 *
 * A badge is the drawable "badge_<matchType>_<count>" (matchType 1, 2, 3 for the 15, 30 and 60
 * minute matches; count one of the win milestones); a badge id is "<matchType>_<count>". A
 * locked badge shows "badge_locked".
 */

private const val TAG = "BadgeImageLoader"

/** Shows the badge with this id, or nothing when the app has no such badge. */
fun ImageView.loadBadgeIcon(badgeId: String) {
    setBadgeDrawable(this, "badge_" + badgeId.lowercase())
}

/** Shows the badge for count wins in matches of matchType, or the locked badge. */
fun loadMatchBadge(imageView: ImageView, matchType: Int, count: Int, locked: Boolean) {
    setBadgeDrawable(imageView, if (locked) "badge_locked" else "badge_${matchType}_$count")
}

@SuppressLint("DiscouragedApi")
private fun setBadgeDrawable(imageView: ImageView, name: String) {
    val context = imageView.context
    val id = context.resources.getIdentifier(name, "drawable", context.packageName)
    if (id != 0) {
        imageView.setImageResource(id)
    } else {
        imageView.setImageDrawable(null)
    }
}

/** Loads a public account's avatar; the anonymous avatar stands in while loading or without one. */
fun ImageView.loadPublicAvatar(url: String?) {
    Glide.with(this)
        .load(url)
        .placeholder(R.drawable.anonymous_avatar)
        .error(R.drawable.anonymous_avatar)
        .into(this)
}

/** The bitmap turned clockwise by degrees. */
fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * Saves bitmap as a JPEG in the cache's images folder (shared through the FileProvider) and
 * returns its path; null when there is no bitmap or it cannot be written. name defaults to a
 * time stamp.
 */
fun saveBitmap(context: Context, bitmap: Bitmap?, name: String?): String? {
    if (bitmap == null) {
        return null
    }
    val folder = File(context.cacheDir, "images")
    if (!folder.exists() && !folder.mkdirs()) {
        return null
    }
    val file = File(folder, (name ?: "image_${System.currentTimeMillis()}") + ".jpg")
    return try {
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        file.absolutePath
    } catch (e: IOException) {
        Log.w(TAG, "Could not save the image", e)
        null
    }
}

/** saveBitmap with the application context and a time-stamp name. */
fun saveBitmap(bitmap: Bitmap?): String? = saveBitmap(AppContextHolder.getAppContext(), bitmap, null)

/** Logs an error that no screen shows (a failed background request). */
fun reportError(error: Throwable) {
    Log.w(TAG, "Request failed", error)
}
