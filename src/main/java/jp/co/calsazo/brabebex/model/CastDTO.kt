/*
 * Holds four cast values and makes them Parcelable. writeToParcel writes them as int, int, long,
 * int, and the nested Creator reads that same sequence back into the constructor, so both sides
 * must keep the same order and types.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.b_2

data class CastDTO(
    @b_2("cast_id")
    var castId: Int,
    @b_2("cast_user_id")
    var castUserId: Int,
    @b_2("sum_time_category")
    var sumTimeCategory: Long,
    @b_2("status")
    var status: Int
) : DTO() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(castId)
        out.writeInt(castUserId)
        out.writeLong(sumTimeCategory)
        out.writeInt(status)
    }

    class Creator : Parcelable.Creator<CastDTO> {
        override fun createFromParcel(parcel: Parcel): CastDTO {
            return CastDTO(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CastDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CastDTO> = Creator()
    }
}
