/*
 * Maps the room_id and room_name JSON reply into a Parcelable value, written and read back as an
 * int followed by a string.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.JsonField

data class RoomCreatedDTO(
        @JsonField("room_id") val roomId: Int,
        @JsonField("room_name") val roomName: String?
) : DTO() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomCreatedDTO> = object : Parcelable.Creator<RoomCreatedDTO> {
            override fun createFromParcel(source: Parcel): RoomCreatedDTO = RoomCreatedDTO(source.readInt(), source.readString())

            override fun newArray(size: Int): Array<RoomCreatedDTO?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // roomId is non-null, so it is written with no presence flag and read back with a
            // single readInt.
            writeInt(roomId)
            writeString(roomName)
        }
    }
}
