/*
 * Carries a room id, room type and optional sender id, compared and hashed on all three, and
 * written to a Parcel as two ints and a string that CREATOR reads back in the same order.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkRoomDTO(
    val roomId: Int,
    val roomType: Int,
    val senderId: String? = null
) : DTO() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        other as? DeepLinkRoomDTO ?: return false

        if (roomId != other.roomId) {
            return false
        }
        if (roomType != other.roomType) {
            return false
        }
        if (senderId != other.senderId) {
            return false
        }

        return true
    }

    /**
     * With roomId 1, roomType 2 and no sender, the hash is (31*1 + 2)*31 + 0 = 1023.
     */
    override fun hashCode(): Int {
        var result = roomId
        result = 31 * result + roomType
        result = 31 * result + (senderId?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.roomId)
        out.writeInt(this.roomType)
        // A null senderId is written and read back as null by Parcel itself, so no presence flag
        // is needed.
        out.writeString(this.senderId)
    }


    override fun toString(): String {
        return "DeepLinkRoomDTO(roomId=$roomId, roomType=$roomType, senderId=$senderId)"
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeepLinkRoomDTO> {

            override fun createFromParcel(parcel: Parcel): DeepLinkRoomDTO =
                DeepLinkRoomDTO(
                    roomId = parcel.readInt(),
                    roomType = parcel.readInt(),
                    senderId = parcel.readString()
                )

            override fun newArray(size: Int): Array<DeepLinkRoomDTO?> = arrayOfNulls(size)
        }
    }
}
