/*
 * Packs a school's open room, made of the school name, the member count and the room id, into a
 * Parcel as a string and two ints, and Creator rebuilds it in that order.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.b_2

data class SchoolOpenRoomDTO(
    @b_2("school_name") val schoolName: String? = null,
    @b_2("total_user_in_room") val totalUserInRoom: Int,
    @b_2("room_id") val roomId: Int
) : DTO(),
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(schoolName)
        parcel.writeInt(totalUserInRoom)
        parcel.writeInt(roomId)
    }

    class Creator : Parcelable.Creator<SchoolOpenRoomDTO> {
        override fun createFromParcel(parcel: Parcel): SchoolOpenRoomDTO {
            // The two readInt calls run left to right, so the first yields totalUserInRoom and the
            // second roomId, matching the write order.
            return SchoolOpenRoomDTO(
                parcel.readString(),
                parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SchoolOpenRoomDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolOpenRoomDTO> = Creator()
    }
}
