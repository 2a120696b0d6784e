/*
 * Carries a room's id, name and optional schedule and moves them through an Android Parcel;
 * CREATOR reads the fields back in exactly the order writeToParcel writes them.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.b_2

data class FriendRoomDTO(
    @b_2("room_id") val roomId: Int,
    @b_2("room_name") val roomName: String,
    @b_2("schedule") val schedule: RoomScheduleDTO?
) : DTO() {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FriendRoomDTO> = object : Parcelable.Creator<FriendRoomDTO> {
            override fun createFromParcel(source: Parcel) = FriendRoomDTO(
                source.readInt()!!, source.readString()!!,
                if (source.readInt() == 0) null else RoomScheduleDTO.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<FriendRoomDTO?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(roomId)
        out.writeString(roomName)

        // A 0 or 1 marker int comes before the schedule, so the reader knows whether nested
        // schedule fields follow; createFromParcel checks this marker before handing off to
        // RoomScheduleDTO.CREATOR.
        if (schedule == null) out.writeInt(0) else {
            out.writeInt(1)
            schedule.writeToParcel(out, flags)
        }
    }
}
