/*
 * Holds one chat entry, with every field nullable, and moves it through a Parcel. Strings are
 * written directly, but the nullable Int and Long are each preceded by a 0/1 presence flag. The
 * Creator reads the same sequence back, so writer and reader must keep the same field order and
 * the same flag handling.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

class OpenRoomChatDTO(
    val id: String? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val userId: Int? = null,
    val userInfo: String? = null,
    val key: String? = null,
    val chatType: Long? = null,
    val createAt: String? = null
): DTO() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(avatar)
        out.writeString(nickname)
        // null の有無をフラグ (0/1) で書いてから値を書く
        val userId = this.userId
        if (userId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userId)
        }
        out.writeString(userInfo)
        out.writeString(key)
        val chatType = this.chatType
        if (chatType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // chatType is written with writeLong, so the reader must use readLong for it, or every
            // later field would be misaligned.
            out.writeLong(chatType)
        }
        out.writeString(createAt)
    }

    class Creator : Parcelable.Creator<OpenRoomChatDTO> {
        override fun createFromParcel(`in`: Parcel): OpenRoomChatDTO {
            // Each presence flag is read before its value. For example, the ints [1, 42] give
            // userId = 42, while [0] gives null and leaves the next read on userInfo.
            return OpenRoomChatDTO(
                id = `in`.readString(),
                avatar = `in`.readString(),
                nickname = `in`.readString(),
                userId = if (`in`.readInt() == 0) null else `in`.readInt(),
                userInfo = `in`.readString(),
                key = `in`.readString(),
                chatType = if (`in`.readInt() == 0) null else `in`.readLong(),
                createAt = `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<OpenRoomChatDTO?>? {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Parcel(シリアライズ)をDTOにして返却する用
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OpenRoomChatDTO> = Creator()
    }

}
