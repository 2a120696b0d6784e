@file:JvmName("SchoolYears")

package app.context

import android.content.Context
import jp.co.benesse.brabebex.R

/**
 * The school-year name for a scholastic id, from the parallel arrays R.array.school_grade (names)
 * and R.array.school_grade_id (ids). An unknown id gives "" or, with firstWhenUnknown, the first
 * name of the list.
 */
fun schoolYearLabel(context: Context, scholastic: Int, firstWhenUnknown: Boolean): String {
    val names = context.resources.getStringArray(R.array.school_grade)
    val ids = context.resources.getIntArray(R.array.school_grade_id)
    val index = ids.indexOf(scholastic)
    return when {
        index in names.indices -> names[index]
        firstWhenUnknown -> names.firstOrNull().orEmpty()
        else -> ""
    }
}
