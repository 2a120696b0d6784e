/*
 * Carries a room id and a host user id across an Android Parcel. writeToParcel writes the two ints
 * in order, and the Creator exposed as CREATOR reads them back in that same order into a new
 * instance.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

/**
 * ルームキャスティングDTO
 */
data class OpenRoomCastingDTO(
    val roomId: Int = 0,
    val hostUserId: Int = 0
) : DTO() {
    /**
     * DTOをParcelに書き込む
     * @param out 書き込み先のParcel
     * @param flags フラグ  (特殊な動作に使われる)
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel stores no field names, so this order must match createFromParcel, where the first
        // readInt becomes roomId and the second becomes hostUserId.
        out.writeInt(roomId)
        out.writeInt(hostUserId)
    }

    /**
     * Parcel(シリアライズ)をDTOにして返却する用
     */
    class Creator : Parcelable.Creator<OpenRoomCastingDTO> {
        override fun createFromParcel(`in`: Parcel): OpenRoomCastingDTO {
            return OpenRoomCastingDTO(
                `in`.readInt(),
                `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<OpenRoomCastingDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Parcel(シリアライズ)をDTOにして返却する用
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OpenRoomCastingDTO> = Creator()
    }

}
