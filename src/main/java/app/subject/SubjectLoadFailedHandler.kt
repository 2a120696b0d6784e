/*
 * After a failed load, resets the picker list to the header plus the master subjects, leaving out
 * custom subjects, and redraws the adapter.
 */
package app.subject

import app.observable.AppUtils
import jp.co.calsazo.brabebex.model.CategoryDTO

internal class SubjectLoadFailedHandler(private val receiver: SubjectPickerFragment) : (() -> Unit) {
    override fun invoke() {
        receiver.subjectItems.clear()
        receiver.subjectItems.add(CategoryDTO(-1, "教科一覧"))

        receiver.subjectItems.addAll(AppUtils.getHttpClientInstance().getMasterSubjects())
        receiver.adapter.notifyDataSetChanged()
    }
}
