/*
 * Carries one private open room's id, names, head count, pin flag, join link and optional
 * deletedBy value, annotated with b_2 keys, and parcels them field by field. writeToParcel and
 * createFromParcel must keep the same order: ints and strings in constructor order, then deletedBy
 * prefixed by a presence flag.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.b_2

data class PrivateOpenRoomDetailsDTO(@b_2("room_id") val roomId: Int = 0,
                                     @b_2("room_name") val roomName: String? = null,
                                     @b_2("name") val name: String? = null,
                                     @b_2("total_user_in_room") val totalUserInRoom: Int = 0,
                                     @b_2("is_pin") val isPin: Int = 0,
                                     @b_2("link_join_room") val linkJoinRoom: String? = null,
                                     @b_2("deleted_by") val deletedBy: Int? = null) : DTO() {

    companion object CREATOR : Parcelable.Creator<PrivateOpenRoomDetailsDTO> {
        override fun createFromParcel(parcel: Parcel): PrivateOpenRoomDetailsDTO {
            // Reads by position in constructor order; the last argument takes the flag and, only
            // when it is non-zero, the deletedBy value.
            return PrivateOpenRoomDetailsDTO(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<PrivateOpenRoomDetailsDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roomId)
        parcel.writeString(roomName)
        parcel.writeString(name)
        parcel.writeInt(totalUserInRoom)
        parcel.writeInt(isPin)
        parcel.writeString(linkJoinRoom)
        // A deletedBy of 7 writes 1 then 7, and null writes only 0.
        if (deletedBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deletedBy)
        }
    }
}
