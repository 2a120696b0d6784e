package app.ext

import android.content.Context
import android.content.Intent

/** True when the app packageName is installed and can handle intent. */
fun canResolve(context: Context, packageName: String, intent: Intent): Boolean {
    val target = Intent(intent).setPackage(packageName)
    return target.resolveActivity(context.packageManager) != null
}
