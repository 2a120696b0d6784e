/*
 * Holds three int flags and counts, which carry no b_2 keys, and parcels them as rating,
 * cast_count, is_store_rating. The Creator reads the same three ints back by position, so
 * reordering either side would silently swap values.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

data class CheckRateAppDTO(
    val rating: Int,
    val cast_count: Int,
    val is_store_rating: Int
) : DTO() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(rating)
        out.writeInt(cast_count)
        out.writeInt(is_store_rating)
    }

    class Creator : Parcelable.Creator<CheckRateAppDTO> {
        override fun createFromParcel(parcel: Parcel): CheckRateAppDTO {
            return CheckRateAppDTO(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CheckRateAppDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckRateAppDTO> = Creator()
    }
}
