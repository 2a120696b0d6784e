/*
 * Holds a break's set number, start time string and duration, derives the time the break ends, and
 * parcels the three fields in constructor order.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import json.JsonField
import app.util.parseDate

data class BreakSettingDTO(
    @field:JsonField("set")
    val set: Int,
    @field:JsonField("start_at")
    val startAt: String,
    @field:JsonField("duration")
    val duration: Long

) : DTO() {

    /**
     * @return The epoch-millisecond when the break time should end
     */
    val endAtInMillis: Long get() = parseDate(startAt).time + duration * 1000L

    /**
     * endAtInMillis multiplies duration by 1000 to get milliseconds, so a duration of 300 ends the
     * break five minutes after startAt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(set)
        parcel.writeString(startAt)
        parcel.writeLong(duration)
    }

    class Creator : Parcelable.Creator<BreakSettingDTO> {
        /**
         * The string read back is forced non-null with !! to fit the non-null startAt, which
         * writeToParcel always writes.
         */
        override fun createFromParcel(parcel: Parcel) =
            BreakSettingDTO(parcel.readInt(), parcel.readString()!!, parcel.readLong())

        override fun newArray(size: Int) = arrayOfNulls<BreakSettingDTO>(size)
    }

    companion object {
        /**
         * Static CREATOR field that Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BreakSettingDTO> = Creator()
    }
}
