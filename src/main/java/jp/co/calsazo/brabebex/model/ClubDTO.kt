/*
 * Holds a club's id and name, compared and hashed by both, and carries them through a Parcel as an
 * int then a string that CREATOR reads back in that order.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

data class ClubDTO(
    var id: Int,
    var name: String
) : DTO() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        other as? ClubDTO ?: return false

        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // For id 2 and name "a" this gives 31*2 + 97 = 159.
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
      // Only the name is returned, so string conversion hides the id.
      return name
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ClubDTO> {

            override fun createFromParcel(parcel: Parcel): ClubDTO =
                ClubDTO(
                    id = parcel.readInt(),
                    name = parcel.readString() ?: ""
                )

            override fun newArray(size: Int): Array<ClubDTO?> = arrayOfNulls(size)
        }
    }
}
