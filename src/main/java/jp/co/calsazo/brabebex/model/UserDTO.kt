/*
 * Holds a user's account, profile, presence, study-time and notification settings in a Kotlin data
 * class whose properties are tied to JSON keys by annotations, and makes it an Android Parcelable.
 * writeToParcel writes every property in constructor order, and Creator.createFromParcel reads
 * them back positionally in that same order, so the two must change together. Nullable Int,
 * Boolean and Long values go out as a 0/1 presence marker followed by the value only when present;
 * booleans travel as ints 1 or 0.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.JsonField

/**
 * Every property has a default, so an instance can be built with no arguments; userId starts at -1
 * and accessToken as an empty string until filled in.
 */
data class UserDTO(
    @JsonField("access_token")
    var accessToken: String = "",
    @JsonField("user_id")
    var userId: Int = -1,
    @JsonField("nickname")
    var nickname: String? = "",
    @JsonField("email")
    var email: String? = "",
    @JsonField("image_icon")
    var imageIcon: String? = "",
    @JsonField("image_background")
    var imageBackground: String? = "",
    @JsonField("online")
    var flagOnline: Boolean = true,
    @JsonField("cast")
    var cast: Int? = 0,
    @JsonField("peer_id")
    var peerId: String? = "",
    @JsonField("is_account")
    var is_account: Boolean? = null,
    @JsonField("user_key")
    var user_key: String? = null,
    @JsonField("studied_time_this_week")
    var studyTimeThisWeek: Long? = null,
    @JsonField("studied_time_all")
    var studyTimeAll: Long? = null,
    @JsonField("flag_notice")
    var flagNotice: Boolean = false,
    @JsonField("flag_notice_schedule_me")
    var flagNoticeScheduleMe: Boolean = false,

    @JsonField("flag_notice_schedule_follower")
    var flagNoticeScheduleFollower: Boolean = false,

    @JsonField("flag_notice_new_follower")
    var flagNoticeNewFollower: Boolean = false,

    @JsonField("flag_notice_study_follower")
    var flagNoticeStudyFollower: Boolean = false,

    @JsonField("flag_notice_follower_create_room")
    var flagNoticeFollowerCreateRoom: Boolean = false


) : DTO() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDTO> = Creator()
    }

    class Creator : Parcelable.Creator<UserDTO> {
        override fun createFromParcel(parcel: Parcel): UserDTO {
            // Arguments are positional, so each read must line up with the matching write;
            // accessToken uses !!, so a null string in that slot throws NullPointerException.
            return UserDTO(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<UserDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.accessToken)
        out.writeInt(this.userId)
        out.writeString(this.nickname)
        out.writeString(this.email)
        out.writeString(this.imageIcon)
        out.writeString(this.imageBackground)
        out.writeInt(if (this.flagOnline) 1 else 0)
        // For example, cast = 5 writes 1 then 5, while null writes only 0, so the reader checks
        // the marker before reading a value.
        this.cast.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeString(this.peerId)
        // A present flag takes two ints: false writes 1 then 0, true writes 1 then 1.
        is_account.let { flag ->
            if (flag == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (flag) 1 else 0)
            }
        }
        out.writeString(this.user_key)
        // The presence marker is an int but the value is a long, matching readInt then readLong on
        // the reading side.
        studyTimeThisWeek.let { studyTime ->
            if (studyTime == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(studyTime)
            }
        }
        studyTimeAll.let { studyTime ->
            if (studyTime == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(studyTime)
            }
        }
        // These six flags come last and are read back by the final six readInt calls.
        out.writeInt(if (this.flagNotice) 1 else 0)
        out.writeInt(if (this.flagNoticeScheduleMe) 1 else 0)
        out.writeInt(if (this.flagNoticeScheduleFollower) 1 else 0)
        out.writeInt(if (this.flagNoticeNewFollower) 1 else 0)
        out.writeInt(if (this.flagNoticeStudyFollower) 1 else 0)
        out.writeInt(if (this.flagNoticeFollowerCreateRoom) 1 else 0)
    }
}
