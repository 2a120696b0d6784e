/*
 * Holds one time-scoped statistic and parcels it for Android: an integer scope, a total time,
 * begin and end date strings and two lists of GraphStatisticDTO. The lists cannot be null, so each
 * is written as its size followed by its elements with no presence flag. CREATOR reads every field
 * back in the same order and only then calls the constructor.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

import json.JsonField

data class StatisticDTO (
    @field:JsonField("timeScope")
    var timeScope: Int,
    @field:JsonField("time_total")
    val timeTotal: Long = 0L,
    @field:JsonField("begin_date")
    val beginDate: String = "",
    @field:JsonField("end_date")
    val endDate: String = "",
    @field:JsonField("categories")
    val categories: List<GraphStatisticDTO> = arrayListOf(),
    @field:JsonField("graph_data")
    val graphData: List<GraphStatisticDTO> = arrayListOf()
) : DTO(){

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(timeScope)
        out.writeLong(timeTotal)
        out.writeString(beginDate)
        out.writeString(endDate)
        // With three categories and no graph data, the tail of the parcel is 3, c1, c2, c3, 0.
        out.writeInt(categories.size)
        categories.forEach { dto -> dto.writeToParcel(out, flags)}
        out.writeInt(graphData.size)
        graphData.forEach { dto ->
            dto.writeToParcel(out, flags)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticDTO> = object : Parcelable.Creator<StatisticDTO> {
            override fun createFromParcel(parcel: Parcel): StatisticDTO {
                // label receives the value written from timeScope and is passed back into that
                // same constructor position.
                val label = parcel.readInt()
                val timeTotal: Long = parcel.readLong()
                // The writer never stores null here, but a parcel holding null at this position
                // makes !! throw NullPointerException.
                val beginDate: String = parcel.readString()!!
                val endDate: String = parcel.readString()!!
                val lengthCategories = parcel.readInt()
                val categories = mutableListOf<GraphStatisticDTO>()
                (0 until lengthCategories).forEach { _ ->
                    val dto = GraphStatisticDTO.CREATOR.createFromParcel(parcel)
                    categories.add(dto)
                }
                val lengthGraphData: Int = parcel.readInt()
                val data = mutableListOf<GraphStatisticDTO>()
                (0 until lengthGraphData).forEach { _ ->
                    val dto = GraphStatisticDTO.CREATOR.createFromParcel(parcel)
                    data.add(dto)
                }
                return StatisticDTO(label, timeTotal, beginDate, endDate, categories, data)
            }

            override fun newArray(size: Int): Array<StatisticDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
