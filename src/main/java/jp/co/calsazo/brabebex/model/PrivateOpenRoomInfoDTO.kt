/*
 * Describes a private open room, extending OpenRoomInfoDTO with an id, a desired-school flag, a
 * join link and the creating member, and parcels those four values. The creator is stored as a
 * nested Parcelable, so its own writeToParcel and CREATOR handle its fields.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.b_2

class PrivateOpenRoomInfoDTO(
        @b_2("private_open_room_id") val privateOpenRoomId: Int,
        @b_2("is_desired_school") val isDesiredSchool: Int,
        @b_2("link_join_room") val linkJoinRoom: String? = null,
        @b_2("user_created_room") val userCreatedRoom: OpenRoomMemberDTO? = null): OpenRoomInfoDTO() {

    companion object CREATOR : Parcelable.Creator<PrivateOpenRoomInfoDTO> {
        override fun createFromParcel(parcel: Parcel): PrivateOpenRoomInfoDTO {
            return PrivateOpenRoomInfoDTO(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readParcelable<OpenRoomMemberDTO>(PrivateOpenRoomInfoDTO::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<PrivateOpenRoomInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(privateOpenRoomId)
        parcel.writeInt(isDesiredSchool)
        parcel.writeString(linkJoinRoom)
        parcel.writeParcelable(userCreatedRoom, flags)
    }
}
