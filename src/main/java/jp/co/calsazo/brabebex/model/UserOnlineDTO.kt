/*
 * Moves an online-user summary through Android Parcels by writing each property in a fixed
 * sequence that Creator.createFromParcel reads back in the same order. amount and image_icon are
 * each preceded by an int presence flag: 0 means null, and 1 is followed by the data. date relies
 * on writeString, which accepts null directly.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

data class UserOnlineDTO(
    var amount: Int? = null,

    var image_icon: List<AvatarDTO>? = null,

    var date: String? = null
) : BaseTimelineDTO() {

    override fun writeToParcel(out: Parcel, flags: Int) {

        // amount
        amount.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                // For amount = 5 the Parcel receives 1 and then 5; for a null amount it receives
                // only 0.
                out.writeInt(1)
                out.writeInt(it)
            }
        }

        // image_icon
        image_icon.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The size comes before the items so the reader knows how many AvatarDTO entries
                // to rebuild. An empty list writes 1 then 0 and comes back as an empty list, not
                // as null.
                out.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(out, flags)
                }
            }
        }

        // date
        out.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserOnlineDTO) return false
        if (amount != other.amount) return false
        // Lists are compared element by element through List.equals, so two separately built lists
        // holding equal avatars match.
        if (image_icon != other.image_icon) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        var result = amount?.hashCode() ?: 0
        result = 31 * result + (image_icon?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserOnlineDTO> = Creator()
    }

    class Creator : Parcelable.Creator<UserOnlineDTO> {
        /**
         * Reads must follow the exact sequence of writeToParcel: the flag and amount, then the
         * flag, count and avatars, then date. Any mismatch shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): UserOnlineDTO {

            // amount
            val amount =
                if (parcel.readInt() == 0) null
                else {
                    parcel.readInt()
                }

            // image_icon
            var image_icon: ArrayList<AvatarDTO>? = null
            if (parcel.readInt() != 0) {
                val num = parcel.readInt()
                image_icon = ArrayList(num)
                for (i in 0 until num) {
                    val avatarDTO = AvatarDTO.CREATOR.createFromParcel(parcel)
                    image_icon.add(avatarDTO)
                }
            }

            // date
            val date = parcel.readString()

            return UserOnlineDTO(amount, image_icon, date)
        }

        override fun newArray(size: Int): Array<UserOnlineDTO?> {
            return arrayOfNulls(size)
        }
    }
}
