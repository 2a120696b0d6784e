@file:JvmName("Scholastic")

package app.text

import android.content.Context
import jp.co.benesse.brabebex.R

/**
 * The label of a school year code (R.array.school_grade_id → R.array.school_grade). A code that is
 * not in the list gives "" when `emptyWhenUnknown` is set, otherwise the label of the last entry
 * (the catch-all year).
 */
fun formatScholastic(context: Context, scholastic: Int, emptyWhenUnknown: Boolean): String {
    val ids = context.resources.getIntArray(R.array.school_grade_id)
    val labels = context.resources.getStringArray(R.array.school_grade)
    val index = ids.indexOf(scholastic)
    if (index in labels.indices) {
        return labels[index]
    }
    return if (emptyWhenUnknown || labels.isEmpty()) "" else labels.last()
}
