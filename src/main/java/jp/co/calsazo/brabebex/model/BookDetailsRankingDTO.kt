/*
 * Holds two nullable ints keyed middle_school and high_school and parcels each one as a flag
 * followed by its value, which Creator reads back in the same order.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import json.JsonField

data class BookDetailsRankingDTO(
    @field:JsonField("middle_school")
    val middleSchool: Int? = null,

    @field:JsonField("high_school")
    val highSchool: Int? = null

) : DTO() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (middleSchool == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(middleSchool)
        }
        if (highSchool == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(highSchool)
        }
    }

    class Creator : Parcelable.Creator<BookDetailsRankingDTO> {
        /**
         * Each field reads a flag first, and a 0 flag yields null without reading a value. For
         * example, null then 5 is written and read as 0, 1, 5.
         */
        override fun createFromParcel(parcel: Parcel) = BookDetailsRankingDTO(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<BookDetailsRankingDTO>(size)
    }

    companion object {
        /**
         * Static CREATOR field that Android looks up when rebuilding this type from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BookDetailsRankingDTO> = Creator()
    }


}
