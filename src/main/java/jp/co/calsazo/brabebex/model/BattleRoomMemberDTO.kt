/*
 * Holds one battle room member's details and writes them to, and rebuilds them from, an Android
 * Parcel. Most JsonField-keyed fields default to the matching value of memberInfo, so passing only
 * a PublicAccountDTO fills them. If memberInfo is null, those fields fall back to null or 0. A
 * Parcel is read back by position, so writeToParcel and Creator.createFromParcel must keep exactly
 * the same field order. The static CREATOR field lets Android find the creator when unparcelling.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import json.JsonField

/**
 * memberInfo and isCOM carry the Transient mark, while every other field carries a JsonField key.
 * A memberInfo-based default applies only when that argument is omitted, so createFromParcel,
 * which passes every argument, keeps the parcelled values even when they differ from memberInfo.
 */
class BattleRoomMemberDTO(

    @Transient
    val memberInfo: PublicAccountDTO?,

    @Transient
    val isCOM: Boolean = false,

    @field:JsonField("category_id")
    var categoryId: Int = 0,

    @field:JsonField("category_name")
    var categoryName: String? = null,

    @field:JsonField("category_color")
    var categoryColor: String? = null,

    @field:JsonField("total_time")
    var totalTime: Long = 0,

    @field:JsonField("user_id")
    val userId: Int? = memberInfo?.userId,

    @field:JsonField("nick_name")
    var nickname: String? = memberInfo?.name,

    @field:JsonField("image_icon")
    var imageIcon : String? = memberInfo?.iconUrl,

    @field:JsonField("isolated_icon_url")
    val bigIconUrl: String? = memberInfo?.bigIconUrl,

    @field:JsonField("prefecture_name")
    val prefectureName: String? = memberInfo?.prefectureName,

    @field:JsonField("scholastic")
    val scholastic: Int = memberInfo?.scholastic ?: 0,

    @field:JsonField("school_name")
    val schoolName: String? = memberInfo?.schoolName,

    @field:JsonField("club_name")
    val clubName: String? = memberInfo?.club,

    @field:JsonField("is_public")
    val isPublicSchool: Int = memberInfo?.public_ ?: 0,

    @field:JsonField("certified_user")
    var isAuth: Int = memberInfo?.certifiedUser ?: 0,

    @field:JsonField("badge_icon")
    val badgeId: String? = memberInfo?.badgeId,

    @field:JsonField("battle_type_15_min_win_count")
    val match15mWins: Int? = null,

    @field:JsonField("battle_type_30_min_win_count")
    val match30mWins: Int? = null,

    @field:JsonField("battle_type_60_min_win_count")
    val match60mWins: Int? = null

) : DTO() {
    // Writes memberInfo through writeParcelable, then isCOM as 1 or 0, then the remaining fields
    // in constructor order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(memberInfo, flags)
        parcel.writeInt(if (isCOM) 1 else 0)
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(categoryColor)
        parcel.writeLong(totalTime)
        // Nullable ints are written as a presence flag followed by the value
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(nickname)
        parcel.writeString(imageIcon)
        parcel.writeString(bigIconUrl)
        parcel.writeString(prefectureName)
        parcel.writeInt(scholastic)
        parcel.writeString(schoolName)
        parcel.writeString(clubName)
        parcel.writeInt(isPublicSchool)
        parcel.writeInt(isAuth)
        parcel.writeString(badgeId)
        // The three win counts use the same presence-flag scheme as userId. A null count writes
        // only 0, while 12 writes 1 then 12, so the reader consumes one or two ints per field.
        if (match15mWins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(match15mWins)
        }
        if (match30mWins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(match30mWins)
        }
        if (match60mWins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(match60mWins)
        }
    }

    class Creator : Parcelable.Creator<BattleRoomMemberDTO> {
        /**
         * Reads in exactly the write order. Each nullable int reads its flag first and reads a
         * value only when the flag is nonzero, so a 0 flag yields null and leaves the next int for
         * the following field. Adding or reordering a field here without the same change in
         * writeToParcel shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel) = BattleRoomMemberDTO(
            parcel.readParcelable(BattleRoomMemberDTO::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Returns an array of nulls of the requested size for the Parcelable machinery to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<BattleRoomMemberDTO>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BattleRoomMemberDTO> = Creator()
    }

}
