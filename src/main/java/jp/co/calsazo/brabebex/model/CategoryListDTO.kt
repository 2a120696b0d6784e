/*
 * Wraps a list of categories with lookups by id or by position, colour parsing, and a school-year
 * rename of the second entry. It parcels as a count followed by each CategoryDTO's own fields, and
 * the Creator rebuilds a mutable list of that size.
 */
package jp.co.calsazo.brabebex.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class CategoryListDTO(
    var data: List<CategoryDTO>
) : EmptyResponseDTO() {

    fun findCategoryById(id: Int?): CategoryDTO? = data.find { it.categoryId == id }

    fun findCategoryByPosition(position: Int): CategoryDTO? {
        // A position outside data throws IndexOutOfBoundsException. With duplicate ids, the result
        // is the first category with that id, which may not be the one at position.
        return findCategoryById(data[position].categoryId)
    }

    fun findCategoryColor(category: CategoryDTO): Int? {
        return try {
            // A null color returns null before parsing. A string that Color.parseColor rejects
            // raises IllegalArgumentException, which also yields null.
            Color.parseColor(category.color ?: return null)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }

    // Renames the second category to the sub name matching the given school year.
    fun updateMatchCategoryNameBySchoolYear(year: Int) {
        // Fewer than two categories leaves the list unchanged. Year 3 picks subCategoryName1 and
        // any other year picks subCategoryName2. A null choice keeps the current name, and
        // otherwise the CategoryDTO is changed in place.
        val otherCategory = data.getOrNull(1) ?: return
        val matchCategoryName = if (year == 3) {
            otherCategory.subCategoryName1
        } else {
            otherCategory.subCategoryName2
        }
        otherCategory.categoryName = matchCategoryName ?: return
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(data.size)
        data.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CategoryListDTO> {
        override fun createFromParcel(parcel: Parcel): CategoryListDTO {
            return CategoryListDTO(MutableList(parcel.readInt()) {
                CategoryDTO.CREATOR.createFromParcel(parcel)
            })
        }

        override fun newArray(size: Int): Array<CategoryListDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryListDTO> = Creator()
    }
}
