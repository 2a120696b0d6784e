/*
 * Represents a response with only a status code and message, treating code 200 as success, and
 * parcels them as an int then a string.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

open class EmptyResponseDTO (
    val code: Int = 0,
    val message: String = ""
) : DTO() {

    /**
     * A default-built instance has code 0, so it counts as not OK.
     */
    fun isOK() = code == 200

    /** The name most callers use for isOK. */
    fun isSuccess() = isOK()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.code)
        out.writeString(this.message)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EmptyResponseDTO> {

            override fun createFromParcel(parcel: Parcel): EmptyResponseDTO {
                val dto = EmptyResponseDTO(
                    parcel.readInt(),
                    parcel.readString() ?: ""
                )

                return dto
            }

            override fun newArray(size: Int): Array<EmptyResponseDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
