/*
 * Carries a recommended account's JSON fields plus three view-side values: group color, type color
 * and selection. These three have no JsonField and default to white, black and selected. Writing
 * and CREATOR reading use the same six-value order.
 */
package jp.co.calsazo.brabebex.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import w5.JsonField

class RecommendUserDTO(
        @JsonField("last_cast_time") var lastCastTime: String? = null,
        @JsonField("type") var relatedType: Int? = null,
        @JsonField("day_group") var timeScope: Int? = null,
        var groupColor: Int = Color.WHITE,
        var typeColor: Int = Color.BLACK,
        var isSelected: Boolean = true
) : PublicAccountDTO() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendUserDTO> = object : Parcelable.Creator<RecommendUserDTO> {
            // The last readInt is turned back into a Boolean, so any nonzero value restores
            // isSelected as true.
            override fun createFromParcel(source: Parcel): RecommendUserDTO = RecommendUserDTO(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt() != 0
            )

            override fun newArray(size: Int): Array<RecommendUserDTO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only this class's six properties are written; this method writes nothing from
     * PublicAccountDTO.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        val type = relatedType
        val scope = timeScope
        dest.apply {
            writeString(lastCastTime)
            if (type == null) writeInt(0) else { writeInt(1); writeInt(type) }
            if (scope == null) writeInt(0) else { writeInt(1); writeInt(scope) }
            writeInt(groupColor)
            writeInt(typeColor)
            writeInt(if (isSelected) 1 else 0)
        }
    }

}
