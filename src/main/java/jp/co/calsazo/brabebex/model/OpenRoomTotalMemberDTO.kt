/*
 * Wraps one optional room head count and writes it to a Parcel as a presence flag followed by the
 * value, which createFromParcel reads back in the same order.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.b_2

class OpenRoomTotalMemberDTO(@b_2("total_user_in_room") val totalUserInRoom: Int? = null): DTO() {

    companion object CREATOR : Parcelable.Creator<OpenRoomTotalMemberDTO> {
        override fun createFromParcel(parcel: Parcel): OpenRoomTotalMemberDTO {
            return OpenRoomTotalMemberDTO(
                    totalUserInRoom = if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<OpenRoomTotalMemberDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null becomes a single 0, and a count of 5 becomes 1 then 5.
        if (totalUserInRoom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalUserInRoom)
        }
    }
}
