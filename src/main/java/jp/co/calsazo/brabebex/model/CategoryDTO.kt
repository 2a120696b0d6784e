/*
 * Holds a category's id, names, colour and two more int settings, and parcels all seven fields in
 * declaration order. The Creator reads them back in that exact order. Only the first four
 * properties carry b_2 keys, and color, selectedBookId and deleted take the defaults null, 1 and 0
 * when the constructor omits them.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.b_2

data class CategoryDTO(
    @b_2("category_id")
    val categoryId: Int,
    @b_2("category_name")
    var categoryName: String,
    @b_2("sub_category_name_1")
    val subCategoryName1: String? = null,
    @b_2("sub_category_name_2")
    val subCategoryName2: String? = null,
    var color: String? = null,
    var selectedBookId: Int = 1,
    var deleted: Int = 0
) : DTO() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(categoryId)
        out.writeString(categoryName)
        out.writeString(subCategoryName1)
        out.writeString(subCategoryName2)
        out.writeString(color)
        out.writeInt(selectedBookId)
        out.writeInt(deleted)
    }

    class Creator : Parcelable.Creator<CategoryDTO> {
        override fun createFromParcel(parcel: Parcel): CategoryDTO {
            // readString may return null, so the non-null categoryName falls back to an empty
            // string, while the other strings stay nullable.
            return CategoryDTO(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CategoryDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryDTO> = Creator()
    }
}
