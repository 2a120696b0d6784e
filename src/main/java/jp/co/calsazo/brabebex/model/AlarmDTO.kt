/*
 * Holds an alarm's id, time text and on/off flag, with isEnabled read from "is_on". writeToParcel
 * writes id, time and isEnabled, and CREATOR reads them back in that same order, so the two must
 * change together.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import json.JsonField

data class AlarmDTO(
    val id: Int,
    var time: String,

    @field:JsonField("is_on")
    var isEnabled: Int
) : DTO() {

    companion object CREATOR : Parcelable.Creator<AlarmDTO> {

        override fun createFromParcel(parcel: Parcel): AlarmDTO =
            AlarmDTO(parcel.readInt(), parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<AlarmDTO?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(time)
        out.writeInt(isEnabled)
    }
}
