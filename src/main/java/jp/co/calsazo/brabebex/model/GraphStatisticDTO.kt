/*
 * Holds one category's id, name, colour, time and percent, and writes these five fields to a
 * Parcel in a fixed order that CREATOR reads back the same way.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

data class GraphStatisticDTO(
        var category_id : Int = -1,
        var category_name: String = "",
        var color: String = "",
        var time : Int = 0,
        var percent: Float = 0f
) : DTO() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GraphStatisticDTO> = object : Parcelable.Creator<GraphStatisticDTO> {
            // Arguments follow writeToParcel's order: id, name, color, time, percent. Reordering
            // either side shifts every later field.
            override fun createFromParcel(source: Parcel) = GraphStatisticDTO(
                    source.readInt()!!, source.readString()!!, source.readString()!!, source.readInt()!!,
                    source.readFloat()!!)

            override fun newArray(size: Int): Array<GraphStatisticDTO?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(category_id)
        out.writeString(category_name)
        out.writeString(color)
        out.writeInt(time)
        out.writeFloat(percent)
    }

}
