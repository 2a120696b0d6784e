/*
 * Holds a date, a ranking list, a total and a separate me entry, and moves them through Android
 * Parcels. writeToParcel puts date first with no flag. It then guards ranking, ranking_total and
 * me, each with an int flag: 0 for null, or 1 followed by the value. Creator rebuilds the object
 * by reading its constructor arguments left to right in that same order.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

import q7.b_2

data class UserRankingDTO(
    var date: String? = null,
    var ranking: List<RankingDTO>? = null,
    var ranking_total: Int? = null,
    var me: RankingDTO? = null,
) : DTO() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        // The lambda ends in a Unit-returning call, so the elvis branch runs only when ranking is
        // null. A list of two entries writes 1, then 2, then both RankingDTO bodies.
        ranking?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { ranking -> ranking.writeToParcel(out, flags) }
        } ?: let {
            out.writeInt(0)
        }
        ranking_total?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: let {
            out.writeInt(0)
        }
        me?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: let {
            out.writeInt(0)
        }
    }

    /**
     * Yields null for a null date. Otherwise it passes date, the pattern "yyyy-MM-dd" and format
     * (default "M/d") to b_2.E.
     */
    fun getDate(format: String = "M/d"): String? {
        return date?.let { b_2.E(it, "yyyy-MM-dd", format) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserRankingDTO) return false

        if (date != other.date) return false
        if (ranking != other.ranking) return false
        if (ranking_total != other.ranking_total) return false
        if (me != other.me) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date?.hashCode() ?: 0
        result = 31 * result + (ranking?.hashCode() ?: 0)
        result = 31 * result + (ranking_total?.hashCode() ?: 0)
        result = 31 * result + (me?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserRankingDTO(date=$date, ranking=$ranking, ranking_total=$ranking_total, me=$me)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRankingDTO> = Creator()
    }

    class Creator : Parcelable.Creator<UserRankingDTO> {
        override fun createFromParcel(parcel: Parcel): UserRankingDTO = UserRankingDTO(
            parcel.readString(),
            parcel.readInt().let { result ->
                if (result != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<RankingDTO>(size)
                    for (i in 0 until size) {
                        list.add(RankingDTO.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null
            },
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) RankingDTO.CREATOR.createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int): Array<UserRankingDTO?> = arrayOfNulls(size)
    }
}
