package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks a picture from the gallery (kind 2) and gives its Uri; a cancelled pick gives Uri.EMPTY,
 * whose path is null.
 */
class ResultContract(private val kind: Int) : ActivityResultContract<Unit, Uri>() {

    override fun createIntent(context: Context, input: Unit): Intent = when (kind) {
        2 -> Intent(Intent.ACTION_PICK).setType("image/*")
        else -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri =
        if (resultCode == Activity.RESULT_OK) intent?.data ?: Uri.EMPTY else Uri.EMPTY
}
