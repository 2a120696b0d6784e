/*
 * Carries one room's id, name, cast time, start time, raw room_type and user count, and moves it
 * through Android Parcels. writeToParcel and createFromParcel must keep one field order, the
 * constructor's, or the fields shift. The getters derive a display start time and a mapped room
 * type.
 */
package jp.co.calsazo.brabebex.model.home

import android.os.Parcel
import android.os.Parcelable

import jp.co.calsazo.brabebex.model.DTO

import w5.b_2

data class HomeRoomDTO(
    @b_2("id")
    val roomId: Int,
    @b_2("name")
    val roomName: String,
    @b_2("cast_time")
    val castTime: Int = 0,                          // キャスト時間
    @b_2("schedule_start")
    val scheduleStart: String? = null,              // 開始予定時間 (yyyy-MM-dd HH:mm:ss)
    @b_2("room_type")
    private val room_type: Int = 0,
    @b_2("total_user_in_room")
    val usersInRoom: Int = 0,                       // 参加ユーザ数

): DTO() {
    /**
     * Passes scheduleStart, or "" when null, to q7.b_2.E along with two date patterns.
     */
    val parseScheduleStart: String
        get() = q7.b_2.E(scheduleStart ?: "", "yyyy-MM-dd HH:mm:ss", "M月d日 (EEE) H:mm")

    // Maps the server's room_type value to the app's room type; unknown values give -1
    val roomType: Int
        get() = when (room_type) {
            // For example, raw 2 yields 3, and raw 3 has no case so it yields -1.
            0 -> 5
            1 -> 1
            2 -> 3
            4 -> 4
            else -> -1
        }

    /**
     * Writes the raw room_type, not roomType, so the mapping is redone after reading.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(roomId)
        out.writeString(roomName)
        out.writeInt(castTime)
        out.writeString(scheduleStart)
        out.writeInt(room_type)
        out.writeInt(usersInRoom)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeRoomDTO> = object : Parcelable.Creator<HomeRoomDTO> {

            override fun createFromParcel(inp: Parcel): HomeRoomDTO {
                return HomeRoomDTO(
                    inp.readInt(), inp.readString()!!, inp.readInt(), inp.readString(), inp.readInt(), inp.readInt()
                )
            }

            override fun newArray(size: Int): Array<HomeRoomDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
