/*
 * Carries a start time, an end time and an optional list of BreakSettingDTO, each field annotated
 * with its JSON key name, and parcels them for Android. The list is written behind a presence flag
 * so that null and empty stay distinct after a round trip.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable

import json.JsonField

data class SessionInfoDTO(
    @field:JsonField("start_at")
    val castStartTime: String?,
    @field:JsonField("end_at")
    val castEndTime: String?,
    @field:JsonField("break_setting")
    val breakSettings: List<BreakSettingDTO>?
): DTO() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(castStartTime)
        out.writeString(castEndTime)
        // The layout is a 0 flag for null, otherwise a 1 flag, the size and then each element; a
        // two-item list becomes 1, 2, item, item, and an empty one becomes 1, 0.
        if (breakSettings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(breakSettings.size)

            breakSettings.forEach { dto ->
                dto.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SessionInfoDTO> = object: Parcelable.Creator<SessionInfoDTO> {
            override fun createFromParcel(parcel: Parcel): SessionInfoDTO {
                return SessionInfoDTO(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val length = parcel.readInt()
                        val list: MutableList<BreakSettingDTO> = mutableListOf()
                        (0 until length).forEach { _ ->
                            val dto = BreakSettingDTO.CREATOR.createFromParcel(parcel)
                            list.add(dto)
                        }
                        list
                    }
                )
            }
            override fun newArray(size: Int): Array<SessionInfoDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
