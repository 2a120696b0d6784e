/*
 * Carries one category's id, name, optional color, total and list of FenvinexDTO entries, with
 * JSON keys named by JsonField, and moves it through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, with the list size before the entries. Creator.createFromParcel must
 * read them back in exactly that order, and CREATOR exposes it to Parcel.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import json.JsonField

data class TimeCastCategoryDTO(
    @JsonField("category_id")
    val categoryId: Int,
    @JsonField("category_name")
    val categoryName: String,
    @JsonField("category_color")
    val categoryColor: String?,
    @JsonField("total")
    val time: Int,
    @JsonField("curriculums")
    val teachbooks: List<FenvinexDTO>
) : DTO() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryId)
        dest.writeString(categoryName)
        dest.writeString(categoryColor)
        dest.writeInt(time)
        // The count goes before the entries so the reader knows how many FenvinexDTO records
        // follow; for example, two entries write 2 and then two records.
        dest.writeInt(teachbooks.size)
        teachbooks.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<TimeCastCategoryDTO> {
        override fun createFromParcel(parcel: Parcel): TimeCastCategoryDTO {
            val id = parcel.readInt()
            // The name is read with !!, so a null here throws; the color read next may stay null.
            val name = parcel.readString()!!
            val color = parcel.readString()
            val time = parcel.readInt()
            val len = parcel.readInt()
            val teachbooks = ArrayList<FenvinexDTO>(len)
            repeat (len) {
                val e = FenvinexDTO.CREATOR.createFromParcel(parcel)
                teachbooks.add(e)
            }
            return TimeCastCategoryDTO(id, name, color,  time, teachbooks)
        }

        override fun newArray(size: Int): Array<TimeCastCategoryDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeCastCategoryDTO> = Creator()
    }
}
