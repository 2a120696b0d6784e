package app.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.content.LoadListener

/**
 * Runtime permissions of the camera and gallery screens, and the connection check done before
 * something is sent to a room.
 */
object PermissionHelper {

    /**
     * True when `permission` is granted. Otherwise the system request is made (the answer arrives
     * in the fragment's onRequestPermissionsResult with `requestCode`); when the user has refused
     * before, a dialog with `title` and `message` explains why and offers the app's settings
     * screen, and `onDeclined.onLoadFailed` runs if the user declines there.
     */
    @JvmStatic
    fun checkPermission(
        fragment: Fragment,
        permission: String,
        requestCode: Int,
        title: String,
        message: String,
        onDeclined: LoadListener
    ): Boolean {
        val context = fragment.requireContext()
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        if (fragment.shouldShowRequestPermissionRationale(permission)) {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", context.packageName, null))
                    fragment.startActivity(intent)
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    onDeclined.onLoadFailed()
                }
                .show()
        } else {
            @Suppress("DEPRECATION")
            fragment.requestPermissions(arrayOf(permission), requestCode)
        }
        return false
    }

    /**
     * True when nothing can be sent now because the device has no connection; the caller then
     * keeps its state as it is. `listener` is told nothing: the check answers at once.
     */
    @JvmStatic
    fun requestPermission(fragment: Fragment, context: Context, listener: Any?): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork ?: return true
        val capabilities = manager.getNetworkCapabilities(network) ?: return true
        return !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
