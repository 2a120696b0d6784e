/*
 * Holds a label with start and end date strings, parcelled as three strings that Creator reads
 * back in the same order.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

data class TimeUnitReportDTO(
    var label: String,
    var startDate: String,
    var endDate: String
) : DTO() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(startDate)
        dest.writeString(endDate)
    }

    class Creator : Parcelable.Creator<TimeUnitReportDTO> {
        override fun createFromParcel(parcel: Parcel): TimeUnitReportDTO {
            // A null in any of the three string slots throws at the !!, which matches the non-null
            // properties.
            val label = parcel.readString()!!
            val startDate = parcel.readString()!!
            val endDate = parcel.readString()!!

            return TimeUnitReportDTO(label, startDate, endDate)
        }

        /**
         * Parcel fills the array that this returns.
         */
        override fun newArray(size: Int): Array<TimeUnitReportDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeUnitReportDTO> = Creator()
    }

}
