/*
 * Holds a cast's session data, where every field except castId may be null, and moves it through a
 * Parcel. writeToParcel and the Creator mirror each other field by field. Nullable ints and the
 * break list carry an extra presence flag, and each break entry uses BreakSettingDTO's own parcel
 * format.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.b_2

data class CastSessionDTO(
    @b_2("cast_id")
    val castId: Long,
    @b_2("room_id")
    val roomId: Int?,
    @b_2("room_start_at")
    val roomStartTime: String?,
    @b_2("room_end_at")
    val roomEndTime: String?,
    @b_2("host_user_id")
    val hostUserId: Int?,
    @b_2("break_setting")
    val breakSettings: List<BreakSettingDTO>?
) : DTO() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(castId)

        // A 0 flag means null, and otherwise 1 comes before the value. For example, roomId 5
        // writes 1 then 5. The reader's if consumes the flag before it decides whether to read
        // again.
        if (roomId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(roomId)
        }

        // writeString accepts null by itself, so the two times need no flag.
        out.writeString(roomStartTime)
        out.writeString(roomEndTime)

        if (hostUserId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(hostUserId)
        }

        if (breakSettings == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The count comes before the elements so the reader's repeat knows how many entries to
            // rebuild.
            out.writeInt(breakSettings.size)
            breakSettings.forEach { it.writeToParcel(out, flags) }
        }
    }

    class Creator : Parcelable.Creator<CastSessionDTO> {
        override fun createFromParcel(parcel: Parcel): CastSessionDTO {
            return CastSessionDTO(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else mutableListOf<BreakSettingDTO>().apply {
                    // Each pass reads one whole BreakSettingDTO, so a field-order mismatch there
                    // would misalign every later read.
                    repeat(parcel.readInt()) {
                        this.add(BreakSettingDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            )

        }

        override fun newArray(size: Int): Array<CastSessionDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CastSessionDTO> = Creator()
    }
}
