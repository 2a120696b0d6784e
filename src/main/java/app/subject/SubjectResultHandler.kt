/*
 * handlerType decides how the value is read. Type 0 treats it as the subject list and posts a
 * DeferredUiUpdate 200 ms later on the target's view; any other type treats it as a chosen
 * category ID.
 */
package app.subject

import jp.co.calsazo.brabebex.model.CategoryDTO

// 教科一覧の取得結果と教科選択結果を FenvinexSelectionFragment2 に渡す
internal class SubjectResultHandler(
    private val target: FenvinexSelectionFragment2,
    private val handlerType: Int
) : ((Any?) -> Unit) {
    override fun invoke(value: Any?) {
        when (handlerType) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<CategoryDTO>
                // If the target has no view, the safe call skips posting and this list is dropped.
                target.view?.postDelayed(DeferredUiUpdate(0, target, list), 200L)
            }
            else -> {
                val id = value as Int?
                if (id != null) {
                    target.selectedCategoryId = id
                    target.loadSubjects()
                }
            }
        }
    }
}
