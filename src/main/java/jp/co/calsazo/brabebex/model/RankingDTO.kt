/*
 * Holds one ranking entry filled from JSON keys through JsonField and makes it Parcelable.
 * writeToParcel and CREATOR.createFromParcel work as a pair: the reader must consume values in
 * exactly the order and shape the writer emits. Any field that is added, removed or reordered must
 * therefore be changed in both places together.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.JsonField

data class RankingDTO(
        @JsonField("ranking_id") val ranking_id: Int? = null,
        @JsonField("user_id") val user_id: Int? = null,
        @JsonField("time") val time: Int? = null,
        @JsonField("name") val name: String? = null,
        @JsonField("ranking") val ranking: Int? = null,
        @JsonField("lastPosition") var lastPosition: Int = 0,
        @JsonField("image_icon") val image_icon: String? = null,
        @JsonField("school_name") val school_name: String? = null,
        @JsonField("public") val `public`: Int? = null,
        @JsonField("is_learn") val is_learn: Int? = null,
        @JsonField("certified_user") var certifiedUser: Int = 0,
        @JsonField("badge_icon") var badgeId: String? = null
) : BaseTimelineDTO() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankingDTO> = object : Parcelable.Creator<RankingDTO> {
            // Arguments follow constructor order and mirror writeToParcel. Each nullable Int reads
            // a flag first, and only a nonzero flag is followed by a second readInt, so a null
            // ranking_id consumes one int while 5 consumes two (1, then 5).
            override fun createFromParcel(source: Parcel): RankingDTO = RankingDTO(
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<RankingDTO?> = arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the twelve constructor fields; lastPosition and certifiedUser are non-null Ints
     * and go out directly with no flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        out.apply {
            if (ranking_id == null) writeInt(0) else { writeInt(1); writeInt(ranking_id) }
            if (user_id == null) writeInt(0) else { writeInt(1); writeInt(user_id) }
            if (time == null) writeInt(0) else { writeInt(1); writeInt(time) }
            // Parcel.writeString accepts null, so the String fields need no presence flag.
            writeString(name)
            if (ranking == null) writeInt(0) else { writeInt(1); writeInt(ranking) }
            writeInt(lastPosition)
            writeString(image_icon)
            writeString(school_name)
            if (`public` == null) writeInt(0) else { writeInt(1); writeInt(`public`) }
            if (is_learn == null) writeInt(0) else { writeInt(1); writeInt(is_learn) }
            writeInt(certifiedUser)
            writeString(badgeId)
        }

    }

}
