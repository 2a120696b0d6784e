package extensions

import android.content.Context
import android.content.Intent

/** True when an activity of the app packageName can handle intent on this device. */
fun isPackageAvailable(context: Context, packageName: String, intent: Intent): Boolean =
    context.packageManager.queryIntentActivities(intent, 0)
        .any { it.activityInfo?.packageName == packageName }
