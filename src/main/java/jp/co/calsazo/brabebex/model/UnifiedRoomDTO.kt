/*
 * Holds one room record whose properties are tagged with JSON keys, and lets it be passed through
 * an Android Parcel. `remoteRoomType` keeps the server's code, while `roomType` is a local code
 * that stays at 0 until a caller runs one of the two convert methods. `writeToParcel` and
 * `Creator.createFromParcel` must handle the same fields in the same order. Nullable Ints and
 * `hostInfo` are sent as an Int presence flag, followed by the value only when present.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.JsonField

/**
 * `roomType` has no JSON key, so a parsed instance gets it only from its default or from a convert
 * call. Parceling copies it as it stands.
 */
class UnifiedRoomDTO(
    @field:JsonField("id") val roomId: Int = 0,
    @field:JsonField("name") val roomName: String? = null,
    @field:JsonField("room_type")
    val remoteRoomType: Int = 4,
    var roomType: Int = 0,
    @field:JsonField("total_user_in_room") val usersInRoom: Int = 0,
    @field:JsonField("cast_time") val castTime: Int = 0,
    @field:JsonField("is_casting") val isCasting: Int = 0,
    @field:JsonField("schedule_start") val scheduleStart: String? = null,
    @field:JsonField("is_schedule") val isSchedule: Int = 0,
    @field:JsonField("is_non_schedule") val isNonSchedule: Int = 0,
    @field:JsonField("schedule_type") val scheduleType: Int = 0,
    @field:JsonField("schedule_date") val scheduleDate: Int = 0,
    @field:JsonField("is_my_room") val isMyRoom: Int = 0,
    @field:JsonField("user_id") val inviteUserId: Int? = null,
    @field:JsonField("nickname") val inviteUserName: String? = null,
    @field:JsonField("image_icon") val inviteUserAvatar: String? = null,
    @field:JsonField("area_type") val areaType: Int? = null,
    @field:JsonField("host_info") val hostInfo: HostInfo? = null,
) : DTO() {
    /**
     * Overwrites `roomType` from `remoteRoomType`: 1 gives 4, 2 gives 5, 3 stays 3, and any other
     * code falls back to 4. For example, a remote 2 becomes roomType 5.
     */
    fun convertBottomRoomType() {
        roomType = when (remoteRoomType) {
            1 -> 4
            2 -> 5
            3 -> 3
            else -> 4
        }
    }

    /**
     * Unlike the bottom mapping, only 1 and 2 keep their value. A remote 3 or any unknown code
     * becomes 1.
     */
    fun convertTopRoomType() {
        roomType = when (remoteRoomType) {
            1 -> 1
            2 -> 2
            else -> 1
        }
    }

    /**
     * Each write here is matched by a read at the same position in `createFromParcel`. Inserting,
     * removing or reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(roomId)
            writeString(roomName)
            writeInt(remoteRoomType)
            writeInt(roomType)
            writeInt(usersInRoom)
            writeInt(castTime)
            writeInt(isCasting)
            writeString(scheduleStart)
            writeInt(isSchedule)
            writeInt(isNonSchedule)
            writeInt(scheduleType)
            writeInt(scheduleDate)
            writeInt(isMyRoom)
            // Nullable values are written as a presence flag followed by the value
            if (inviteUserId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(inviteUserId)
            }
            writeString(inviteUserName)
            writeString(inviteUserAvatar)
            if (areaType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(areaType)
            }
            if (hostInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // `HostInfo` writes its fields inline right after the flag, and `HostInfo.CREATOR`
                // reads them back from the same stream position.
                hostInfo.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<UnifiedRoomDTO> {
        override fun createFromParcel(parcel: Parcel): UnifiedRoomDTO {
            val roomId = parcel.readInt()
            val roomName = parcel.readString()
            val remoteRoomType = parcel.readInt()
            val roomType = parcel.readInt()
            val usersInRoom = parcel.readInt()
            val castTime = parcel.readInt()
            val isCasting = parcel.readInt()
            val scheduleStart = parcel.readString()
            val isSchedule = parcel.readInt()
            val isNonSchedule = parcel.readInt()
            val scheduleType = parcel.readInt()
            val scheduleDate = parcel.readInt()
            val isMyRoom = parcel.readInt()
            // The flag is read before the value. A flag of 0 yields null and consumes nothing
            // more, while any other flag reads the following Int.
            val inviteUserId = if (parcel.readInt() == 0) null else parcel.readInt()
            val inviteUserName = parcel.readString()
            val inviteUserAvatar = parcel.readString()
            val areaType = if (parcel.readInt() == 0) null else parcel.readInt()
            // A nonzero flag makes `HostInfo.CREATOR` consume the nested fields. A 0 flag leaves
            // the parcel position untouched.
            val hostInfo = if (parcel.readInt() != 0) HostInfo.CREATOR.createFromParcel(parcel) else null
            return UnifiedRoomDTO(
                roomId = roomId,
                roomName = roomName,
                remoteRoomType = remoteRoomType,
                roomType = roomType,
                usersInRoom = usersInRoom,
                castTime = castTime,
                isCasting = isCasting,
                scheduleStart = scheduleStart,
                isSchedule = isSchedule,
                isNonSchedule = isNonSchedule,
                scheduleType = scheduleType,
                scheduleDate = scheduleDate,
                isMyRoom = isMyRoom,
                inviteUserId = inviteUserId,
                inviteUserName = inviteUserName,
                inviteUserAvatar = inviteUserAvatar,
                areaType = areaType,
                hostInfo = hostInfo,
            )
        }

        /**
         * Gives an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int) = arrayOfNulls<UnifiedRoomDTO>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnifiedRoomDTO> = Creator()
    }
}
