/*
 * Carries a room schedule (type, date, weekdays and a latest date) through a Parcel, with
 * writeToParcel and Creator sharing one field order. Nullable values get a 0 or 1 presence flag
 * before their contents, while strings go through the Parcel as they are.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

data class RoomScheduleDTO(
    var type: Int? = null,
    var date: String? = null,
    var weekdays: List<Int>? = null,
    var date_latest: String? = null
) : DTO(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null type writes only 0; a type of 2 writes 1 then 2, which the reader's first readInt
        // tells apart.
        if (type == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        parcel.writeString(date)

        if (weekdays == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(weekdays!!.size)
            for (item in weekdays!!) {
                parcel.writeInt(item)
            }
        }
        parcel.writeString(date_latest)
    }

    class Creator : Parcelable.Creator<RoomScheduleDTO> {
        override fun createFromParcel(parcel: Parcel): RoomScheduleDTO {
            // This first int is the presence flag, not the type; the real type is read only when
            // the flag is nonzero.
            var type = parcel.readInt()
            var typePu: Int?
            if (type == 0) typePu = null
            else typePu = parcel.readInt()

            val date = parcel.readString()

            var weekdays: ArrayList<Int>? = null
            if (parcel.readInt() == 0) weekdays = null
            else {
                // The element count written after the flag presizes the list and bounds the loop.
                val callArray = parcel.readInt()
                weekdays = ArrayList(callArray)
                for (i in 0 until callArray) {
                    weekdays.add(parcel.readInt())
                }
            }
            val date_latest = parcel.readString()
            return RoomScheduleDTO(typePu, date, weekdays, date_latest)
        }

        override fun newArray(size: Int): Array<RoomScheduleDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomScheduleDTO> = Creator()
    }
}
