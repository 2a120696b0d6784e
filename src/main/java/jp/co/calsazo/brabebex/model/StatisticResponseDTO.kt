/*
 * Bundles the statistics for today, the week, the month and all time. It parcels them by
 * delegating to StatisticDTO in that fixed order, which CREATOR reads back in the same order.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

import jp.co.benesse.brabebex.R

data class StatisticResponseDTO (
    val today: StatisticDTO,
    val week: StatisticDTO,
    val month: StatisticDTO,
    val all: StatisticDTO
) : DTO(){

    /**
     * Overwrites each scope's timeScope with a string resource ID for its tab label. The
     * StatisticDTO objects are mutated in place, so anyone holding them sees the change, and
     * writeToParcel carries the IDs along with the rest.
     */
    fun setTimeScope() {
        today.timeScope = R.string.label_tab_today
        week.timeScope = R.string.label_tab_week
        month.timeScope = R.string.label_tab_month
        all.timeScope = R.string.label_tab_all
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        today.writeToParcel(out, flags)
        week.writeToParcel(out, flags)
        month.writeToParcel(out, flags)
        all.writeToParcel(out, flags)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticResponseDTO> = object : Parcelable.Creator<StatisticResponseDTO> {
            override fun createFromParcel(parcel: Parcel): StatisticResponseDTO {
                return StatisticResponseDTO(StatisticDTO.CREATOR.createFromParcel(parcel),
                    StatisticDTO.CREATOR.createFromParcel(parcel),
                    StatisticDTO.CREATOR.createFromParcel(parcel),
                    StatisticDTO.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<StatisticResponseDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
