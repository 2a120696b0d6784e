/*
 * Holds one member's profile and study record for an open room, and lets Android pass it between
 * components through a Parcel. The constructor parameters carry b_2 annotations with snake_case
 * keys, except the two flags isRoomHost and isLocalUser, which carry none. writeToParcel and
 * CREATOR.createFromParcel form a pair: the reader takes values in exactly the order the writer
 * puts them out. Any field added, removed or reordered must therefore be changed in both.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.b_2

/**
 * Several properties are open var so subclasses can override them; scholastic defaults to 1, while
 * the other non-null ints default to 0.
 */
open class OpenRoomMemberDTO(
        @b_2("user_id") val userId: Int?,
        @b_2("total_time") open var totalTime: Long = 0,
        @b_2("nick_name") var nickname: String? = null,
        @b_2("category_id") open var categoryId: Int = 0,
        @b_2("category_name") open var categoryName: String? = null,
        @b_2("category_color") open var categoryColor: String? = null,
        @b_2("image_icon") var imageIcon: String? = null,
        @b_2("scholastic") val scholastic: Int = 1,
        @b_2("new_scholastic") val newScholastic: Int? = null,
        @b_2("school_name") val schoolName: String? = null,
        @b_2("club_name") val clubName: String? = null,
        @b_2("prefecture_id") val prefectureId: Int = 0,
        @b_2("prefecture_name") val prefectureName: String? = null,
        @b_2("is_public") val isPublicSchool: Int = 0,
        @b_2("certified_user") var isAuth: Int = 0,
        @b_2("badge_icon") var badgeId: String? = null,
        var isRoomHost: Boolean = false,
        var isLocalUser: Boolean = false): DTO() {

    companion object CREATOR : Parcelable.Creator<OpenRoomMemberDTO> {
        /**
         * Arguments are positional and follow the constructor order, which matches writeToParcel.
         * Swapping two adjacent readString calls would silently swap those fields, and moving the
         * readLong would misalign every later value.
         */
        override fun createFromParcel(parcel: Parcel): OpenRoomMemberDTO {
            // Nullable ints are preceded by a flag; 0 means null
            return OpenRoomMemberDTO(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<OpenRoomMemberDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For userId = 42 this writes 1 and then 42; for null it writes only 0, so the reader
        // takes one int and moves on.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeLong(totalTime)
        parcel.writeString(nickname)
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(categoryColor)
        parcel.writeString(imageIcon)
        parcel.writeInt(scholastic)
        if (newScholastic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(newScholastic)
        }
        parcel.writeString(schoolName)
        parcel.writeString(clubName)
        parcel.writeInt(prefectureId)
        parcel.writeString(prefectureName)
        parcel.writeInt(isPublicSchool)
        parcel.writeInt(isAuth)
        parcel.writeString(badgeId)
        // Booleans are written as 1 or 0 and read back with a non-zero test.
        parcel.writeInt(if (isRoomHost) 1 else 0)
        parcel.writeInt(if (isLocalUser) 1 else 0)
    }
}
