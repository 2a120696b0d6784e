/*
 * Holds one category's id, color, deleted flag and list of FenvinexDTO entries read from keyed
 * data, and resolves the category name to show.
 */
package jp.co.calsazo.brabebex.model

import app.observable.AppUtils
import w5.b_2

data class FenvinexCollectionDTO(
    @b_2("category_id") val categoryId : Int,
    @b_2("category_name") private val categoryName : String,
    @b_2("category_color") val categoryColor : String,
    @b_2("category_deleted") val categoryDeleted : Int,
    @b_2("curriculums") val teachbooks : List<FenvinexDTO>

) {
    fun findCategoryName(): String {
         // If the account's schoolLevel is 3 and this is category 2, the name comes from the saved
         // subjects looked up by id, or "" if none is found. Every other case returns the stored
         // categoryName.
         return if (AppUtils.getHttpClientInstance().getPublicAccount()?.schoolLevel == 3 && categoryId == 2) {
            AppUtils.getHttpClientInstance().getSavedSubjects().findCategoryById(categoryId)?.categoryName ?: ""
        }  else {
            categoryName
        }
    }
}
