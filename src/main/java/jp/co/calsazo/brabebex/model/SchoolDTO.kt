/*
 * Holds a school's id and name and moves them through a Parcel as an int followed by a string,
 * read back in the same order.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

data class SchoolDTO(
    var school_id: Int,
    var school_name: String
) : DTO(),
    Parcelable {
    /**
     * The text form is the bare name, so anything that renders this object as a string shows only
     * the school's name.
     */
    override fun toString(): String {
        return school_name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(school_id)
        parcel.writeString(school_name)
    }

    class Creator : Parcelable.Creator<SchoolDTO> {
        override fun createFromParcel(parcel: Parcel): SchoolDTO {
            return SchoolDTO(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SchoolDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolDTO> = Creator()
    }
}
