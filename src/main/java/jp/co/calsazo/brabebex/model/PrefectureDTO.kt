/*
 * Pairs a prefecture id with its name and parcels both, an int and then a string, which are read
 * back in that order.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

data class PrefectureDTO(var id: Int,
                         var name: String): Parcelable {

    companion object CREATOR : Parcelable.Creator<PrefectureDTO> {
        override fun createFromParcel(parcel: Parcel): PrefectureDTO {
            return PrefectureDTO(
                    parcel.readInt(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PrefectureDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrefectureDTO) return false

        other as PrefectureDTO

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Mixes the same two fields as equals: for id 13 the result is 403 plus the name's hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        return result
    }

    /**
     * Returns only the name, so code that shows this object as text shows the name, while equality
     * still checks the id as well.
     */
    override fun toString(): String {
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
