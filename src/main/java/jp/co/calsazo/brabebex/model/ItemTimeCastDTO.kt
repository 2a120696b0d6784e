/*
 * Holds one row of a cast-time list and carries it across Android parcels. writeToParcel writes
 * every field in declaration order, and Creator rebuilds the object by reading them back in that
 * same order.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field except itemType has a default, so a row sets only the fields it uses; bookId
 * defaults to 1.
 */
data class ItemTimeCastDTO(
        val itemType: Int,

        val timeCastId: Int = 0,
        val date: String = "",
        val totalCastTime: Int = 0,

        val categoryName: String = "",
        val categoryId: Int = 0,
        val categoryColor: String? = null,
        val categoryTime: Int = 0,

        val bookId: Int = 1,
        val bookTitle: String? = null,
        val bookCover: String? = null,
        var bookTime: Long = 0L,

        val isLastBook: Boolean = false,
        val isLastItem: Boolean = false
) : DTO() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemType)
        out.writeInt(timeCastId)
        out.writeString(date)
        out.writeInt(totalCastTime)
        out.writeString(categoryName)
        out.writeInt(categoryId)
        out.writeString(categoryColor)
        out.writeInt(categoryTime)
        out.writeInt(bookId)
        out.writeString(bookTitle)
        out.writeString(bookCover)
        out.writeLong(bookTime)
        // Each flag is written as an Int, 1 for true and 0 for false; createFromParcel treats any
        // nonzero value as true.
        out.writeInt(if (isLastBook) 1 else 0)
        out.writeInt(if (isLastItem) 1 else 0)
    }

    class Creator : Parcelable.Creator<ItemTimeCastDTO> {
        override fun createFromParcel(parcel: Parcel): ItemTimeCastDTO {
            // Arguments are positional, so their order must match writeToParcel exactly, or every
            // later field shifts.
            return ItemTimeCastDTO(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ItemTimeCastDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemTimeCastDTO> = Creator()
    }
}
