/*
 * Holds a room's name, its background URL and its member list, and serializes them to a Parcel.
 * The list is written as a presence flag, then a count, then each member through writeParcelable.
 * createFromParcel mirrors that sequence, so a null list (flag 0) and an empty list (flag 1 with
 * count 0) stay distinct.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import json.JsonField

/**
 * ルーム情報とメンバー一覧
 */
open class OpenRoomInfoDTO(
    val room_name: String? = null,
    val background_url: String? = null,
    @field:JsonField("data") val memberList: List<OpenRoomMemberDTO>? = null
) : DTO() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(room_name)
        out.writeString(background_url)
        if (memberList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(memberList.size)
            for (data in memberList) {
                // writeParcelable also writes the member's class name, which readParcelable needs
                // to find that class's CREATOR.
                out.writeParcelable(data, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<OpenRoomInfoDTO> {
        override fun createFromParcel(`in`: Parcel): OpenRoomInfoDTO {
            return OpenRoomInfoDTO(
                room_name = `in`.readString(),
                background_url = `in`.readString(),
                memberList = if (`in`.readInt() == 0) {
                    null
                } else {
                    val size = `in`.readInt()
                    @Suppress("UNCHECKED_CAST")
                    mutableListOf<OpenRoomMemberDTO?>().apply {
                        repeat(size) {
                            // Reads exactly size entries: a count of 3 gives three readParcelable
                            // calls. Each call uses this class's class loader to resolve the
                            // member type.
                            add(`in`.readParcelable(OpenRoomInfoDTO::class.java.classLoader))
                        }
                    } as List<OpenRoomMemberDTO>
                }
            )
        }

        override fun newArray(size: Int): Array<OpenRoomInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Parcel(シリアライズ)をDTOにして返却する用
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OpenRoomInfoDTO> = Creator()
    }

}
