/*
 * Holds a date, a total and a per-category breakdown. For parceling, each TimeCastCategoryDTO's
 * own data is nested after a count. Creator reads in the order writeToParcel writes and hands each
 * category to TimeCastCategoryDTO.CREATOR, so changing either order breaks the other.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import json.JsonField

data class TimeCastDTO(
    @JsonField("date")
    var date: String,
    @JsonField("total")
    var time: Int,
    @JsonField("categories")
    var timeDetails: List<TimeCastCategoryDTO>
    )
    : DTO() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeInt(time)
        // The size lets Creator rebuild the list; an empty list writes 0 and reads back empty.
        dest.writeInt(timeDetails.size)
        timeDetails.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<TimeCastDTO> {
        override fun createFromParcel(parcel: Parcel): TimeCastDTO {
            val date = parcel.readString()!!
            val time = parcel.readInt()
            val len = parcel.readInt()
            val details = ArrayList<TimeCastCategoryDTO>(len)
            repeat (len) {
                val e = TimeCastCategoryDTO.CREATOR.createFromParcel(parcel)
                details.add(e)
            }
            return TimeCastDTO(date, time, details)
        }

        override fun newArray(size: Int): Array<TimeCastDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeCastDTO> = Creator()
    }

}
