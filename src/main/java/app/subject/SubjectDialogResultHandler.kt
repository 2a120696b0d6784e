/*
 * Serves as a (String, Bundle) callback, the shape of a fragment result listener, and forwards
 * each call to target.loadSubjects.
 */
package app.subject

import android.os.Bundle

// どの結果を受け取っても教科一覧を読み込み直す
internal class SubjectDialogResultHandler(
    private val target: SubjectPickerFragment,
    private val handlerType: Int
) : ((String, Bundle) -> Unit) {
    override fun invoke(requestKey: String, result: Bundle) {
        target.loadSubjects()
    }
}
