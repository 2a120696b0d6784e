/*
 * Rebuilds the picker's subject list when custom subjects arrive. It saves them through the HTTP
 * client, then lists a header, the master subjects and, if any exist, a second header followed by
 * the custom ones. It then sets the toolbar tag, the add button and the checked row.
 */
package app.subject

import android.view.View
import android.widget.TextView
import app.observable.AppUtils
import jp.co.calsazo.brabebex.model.CategoryDTO

internal class SubjectListLoadedHandler(private val receiver: SubjectPickerFragment) : ((List<CategoryDTO>) -> Unit) {
override fun invoke(subjects: List<CategoryDTO>) {
    // Returning here also skips saving, so nothing is stored and the binding is never read while
    // the view is not ready.
    if (!receiver.isViewReady()) return

    AppUtils.getHttpClientInstance().saveCustomSubjects(subjects)

    // 既定の教科の後ろに追加した教科を並べて一覧を作り直す
    val categories = receiver.subjectItems
    categories.clear()
    categories.add(CategoryDTO(-1, "教科一覧"))
    categories.addAll(AppUtils.getHttpClientInstance().getMasterSubjects())
    if (subjects.isNotEmpty()) {
        categories.add(CategoryDTO(-1, "追加した教科"))
        categories.addAll(subjects)
        (receiver.binding.toolbar.hashTagText as TextView).visibility = View.VISIBLE
        val addedCategories = receiver.addedCategories
        // The result replaces addedCategories. An empty result clears it in the branch below.
        addedCategories.clear()
        addedCategories.addAll(subjects)
        // Adding stays possible below ten custom subjects: nine shows the button, and ten or more
        // hides it.
        if (subjects.size < 10) {
            receiver.binding.btAddSubject.visibility = View.VISIBLE
        } else {
            receiver.binding.btAddSubject.visibility = View.GONE
        }
    } else {
        (receiver.binding.toolbar.hashTagText as TextView).visibility = View.INVISIBLE
        receiver.addedCategories.clear()
        receiver.binding.btAddSubject.visibility = View.VISIBLE
    }

    // 選択中の教科が一覧に無ければ先頭の教科を選択する
    val selected = categories.firstOrNull { (it as? CategoryDTO)?.categoryId == receiver.subjectId }
    val adapter = receiver.adapter
    if (selected != null) {
        // A match passes the subject ID itself, while no match checks position 1, the first master
        // subject after the header at index 0.
        adapter.setCheckedPosition(receiver.subjectId)
    } else {
        adapter.setCheckedPosition(1)
    }
    adapter.notifyDataSetChanged()
}
}
