package app.lifecycle

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * After sign-in, asks for the notification permission (Android 13 and later) before the app goes
 * on, so study reminders and call notifications can be shown. It registers its request while the
 * fragment is created, so it must be made as a property of the fragment.
 */
class LifecycleHelper(private val fragment: Fragment) {

    private var next: (() -> Any?)? = null

    private val permissionRequest =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { proceed() }

    /** Runs next once the permission question is settled (asked, or not needed). */
    fun handle(next: () -> Any?) {
        val context = fragment.context
        if (Build.VERSION.SDK_INT >= 33 && context != null &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            this.next = next
            permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            next()
        }
    }

    private fun proceed() {
        val pending = next
        next = null
        pending?.invoke()
    }
}
