/*
 * Carries one friend entry through Android Parcels. writeToParcel emits the eight properties in a
 * fixed order, and Creator.createFromParcel reads them back in that same order, so adding,
 * removing or reordering a property must change both sides together. The four @Transient
 * properties are still written to and read from the Parcel, and they also take part in equals and
 * hashCode.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

import w5.b_2

data class UserFriendAppDTO(
    @b_2("user_id") var userId: Int = -1,
    @b_2("peer_id") var peerId: String = "",
    @b_2("nickname") var nickName: String = "",
    @b_2("image_icon") var imageIcon: String? = "",
    @Transient var type: Int = 3,
    @Transient var isOnline: Boolean = false,
    @Transient var isHeader: Boolean = false,
    @Transient var header: String = ""
) : DTO() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userId)
        out.writeString(peerId)
        out.writeString(nickName)
        out.writeString(imageIcon)
        out.writeInt(type)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        out.writeInt(if (isOnline) 1 else 0)
        out.writeInt(if (isHeader) 1 else 0)
        out.writeString(header)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserFriendAppDTO> = Creator()
    }

    class Creator : Parcelable.Creator<UserFriendAppDTO> {
        /**
         * peerId, nickName and header are written from non-null Strings, so the !! reads hold for
         * Parcels that writeToParcel produced; imageIcon may be null and is read without !!.
         */
        override fun createFromParcel(parcel: Parcel): UserFriendAppDTO = UserFriendAppDTO(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UserFriendAppDTO?> = arrayOfNulls(size)
    }

    /**
     * Folds all eight properties together with the factor 31, counting a null imageIcon as 0, so
     * it covers exactly the fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + peerId.hashCode()
        result = 31 * result + nickName.hashCode()
        result = 31 * result + (imageIcon?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (if (isOnline) 1 else 0)
        result = 31 * result + (if (isHeader) 1 else 0)
        result = 31 * result + header.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserFriendAppDTO) return false
        if (this.userId != other.userId) return false

        if (peerId != other.peerId) return false
        if (nickName != other.nickName) return false
        if (imageIcon != other.imageIcon) return false
        if (type != other.type) return false
        if (isOnline != other.isOnline) return false
        if (isHeader != other.isHeader) return false
        if (header != other.header) return false
        return true
    }
}
