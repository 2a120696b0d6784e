/*
 * Describes one row of a room list and parcels it field by field. The Creator reads the fields
 * back in exactly the order writeToParcel writes them. The companion holds five integer constants,
 * 1 through 5, next to CREATOR.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

/**
 * ルーム一覧
 */
data class OpenRoomListDTO(
    val roomId: Int = 0,
    val roomName: String? = null,
    val roomType: Int = 0,
    val memberCount: Int = 0,
    val isPinned: Boolean = false,
) : DTO() {
    companion object {
        const val PUBLIC_ROOM = 1
        const val SCHOOL_ROOM = 2
        const val PRIVATE_ROOM = 3
        const val EMPTY_PRIVATE_ROOM = 4
        const val HEADER_PRIVATE_ROOM = 5

        @JvmField
        val CREATOR: Parcelable.Creator<OpenRoomListDTO> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(roomId)
        out.writeString(roomName)
        out.writeInt(roomType)
        out.writeInt(memberCount)
        // The Boolean is stored as an int: true becomes 1 and false becomes 0. The reader treats
        // any nonzero value as true.
        out.writeInt(if (isPinned) 1 else 0)
    }

    /**
     * Parcel(シリアライズ)をDTOにして返却する用
     */
    class Creator : Parcelable.Creator<OpenRoomListDTO> {
        override fun createFromParcel(`in`: Parcel): OpenRoomListDTO {
            return OpenRoomListDTO(
                roomId = `in`.readInt(),
                roomName = `in`.readString(),
                roomType = `in`.readInt(),
                memberCount = `in`.readInt(),
                isPinned = `in`.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OpenRoomListDTO?> {
            return arrayOfNulls(size)
        }
    }
}
