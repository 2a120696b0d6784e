package app.subject

import app.observable.AppUtils
import jp.co.calsazo.brabebex.model.CategoryDTO

internal class SubjectLoadFailedHandler(private val receiver: SubjectPickerFragment) : (() -> Unit) {
    override fun invoke() {
        // On failure only the default section is shown. addedCategories and the selection stay
        // unchanged.
        receiver.categories.clear()
        receiver.categories.add(CategoryDTO(-1, "教科一覧"))

        receiver.categories.addAll(AppUtils.getHttpClientInstance().defaultCategories())
        receiver.adapter.notifyDataSetChanged()
    }
}
