/*
 * Describes one avatar choice, which may carry a numeric id, a remote URL or a resource id, plus a
 * mutable selection flag. The class parcels itself by hand, so writeToParcel and
 * Creator.createFromParcel must handle the same four fields in the same order, or read values
 * shift into the wrong fields.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

data class AvatarDTO(
    val icon_id: Int? = null,
    val icon_url: String? = null,
    val icon_res: Int? = null,
    var selected: Boolean = false
) : DTO() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarDTO> = Creator()
    }

    class Creator : Parcelable.Creator<AvatarDTO> {
        // Mirrors writeToParcel: a nullable Int is a presence int followed by its value.
        override fun createFromParcel(parcel: Parcel): AvatarDTO {
            // Each nullable Int comes as a presence flag and then, only if the flag is nonzero,
            // its value; for example icon_id 5 arrives as 1, 5, while null arrives as a lone 0.
            return AvatarDTO(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AvatarDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        icon_id.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeString(icon_url)
        icon_res.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        // The Boolean goes as 1 or 0, and createFromParcel turns it back with != 0.
        out.writeInt(if (selected) 1 else 0)
    }
}
