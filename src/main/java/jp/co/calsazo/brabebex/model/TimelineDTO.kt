/*
 * Holds one timeline entry parsed from JSON keys named in the annotations, and moves it between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must visit the
 * fields in the same sequence. Nullable scalars and lists are written behind an int presence flag
 * (0 for null, 1 for present) so the reader knows whether a value follows. genFormattedContent
 * lazily builds a highlighted copy of content and caches it in the mutable formattedContent, which
 * is itself parcelled so the cache survives the round trip.
 */
package jp.co.calsazo.brabebex.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

data class TimelineDTO(
    @w5.b_2("timeline_id")
    val timelineId: String? = null,

    @w5.b_2("image_icon")
    val imageIcon: List<AvatarDTO>? = null,

    @w5.b_2("type")
    val type: Int? = null,

    @w5.b_2("is_cast_room")
    val isCastRoom: Boolean? = null,

    @w5.b_2("time")
    val time: Int? = null,

    @w5.b_2("room_name")
    val roomName: String? = null,

    @w5.b_2("school_name")
    val schoolName: String? = null,

    @w5.b_2("is_timeline_me")
    val isTimelineMe: Boolean? = null,

    @w5.b_2("content")
    val content: String? = null,

    @w5.b_2("date")
    val date: String? = null,

    @w5.b_2("public")
    val `public`: Int? = null,

    @w5.b_2("curriculums")
    val usedBooks: List<FenvinexDTO>? = null,

    @w5.b_2("user_id")
    val userId: Int = 0,

    @w5.b_2("certified_user")
    var certifiedUser: Int = 0,

    @w5.b_2("badge_icon")
    var badgeId: String? = null,

    var formattedContent: CharSequence? = null
) : BaseTimelineDTO() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineDTO> = Creator()
    }

    class Creator : Parcelable.Creator<TimelineDTO> {

        override fun createFromParcel(parcel: Parcel): TimelineDTO {
            // Kotlin evaluates these named arguments in the order written, so each presence flag
            // is read before its value and the sequence mirrors writeToParcel exactly; reordering
            // either side shifts every later read.
            return TimelineDTO(
                timelineId = parcel.readString(),
                imageIcon = if (parcel.readInt() == 0) null else ArrayList<AvatarDTO>()
                    .also { list -> repeat(parcel.readInt()) { list.add(AvatarDTO.CREATOR.createFromParcel(parcel)) } },
                type = if (parcel.readInt() == 0) null else parcel.readInt(),
                isCastRoom = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                time = if (parcel.readInt() == 0) null else parcel.readInt(),
                roomName = parcel.readString(),
                schoolName = parcel.readString(),
                isTimelineMe = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                content = parcel.readString(),
                date = parcel.readString(),
                `public` = if (parcel.readInt() == 0) null else parcel.readInt(),
                usedBooks = if (parcel.readInt() == 0) null else ArrayList<FenvinexDTO>()
                    .also { list -> repeat(parcel.readInt()) { list.add(FenvinexDTO.CREATOR.createFromParcel(parcel)) } },
                userId = parcel.readInt(),
                certifiedUser = parcel.readInt(),
                badgeId = parcel.readString(),
                formattedContent = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TimelineDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns the cached value when present; otherwise it finds the first duration match and
     * colours that range pink, e.g. content "今日は2時間30分勉強" matches "2時間30分". With no match the
     * plain content is cached. A null content yields null, which is not cached, so it is
     * recomputed on each call.
     */
    fun genFormattedContent(): CharSequence? {
        formattedContent?.let {
            return it
        }

        // Highlights the first duration ("N時間N分" or "N分") found in the content
        val regex = Regex("(\\d+時間)?(\\d+分)")
        formattedContent = regex.find(content ?: "")
            ?.let {
                SpannableString(this.content).apply {
                    setSpan(
                        ForegroundColorSpan(Color.rgb(0xFF, 0x52, 0x7A)),
                        it.range.first,
                        it.range.last + 1,
                        0
                    )
                }
            }
            ?: this.content

        return formattedContent
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(timelineId)
            // Lists write flag 1, then the size, then each element; the reader repeats that many
            // element reads.
            if (imageIcon == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(imageIcon.size)
                imageIcon.forEach { it.writeToParcel(this, flags) }
            }
            if (type == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(type)
            }

            if (isCastRoom == null) writeInt(0)
            else {
                writeInt(1)
                // Booleans travel as 1 or 0 after the presence flag.
                writeInt(if (isCastRoom) 1 else 0)
            }

            if (time == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(time)
            }

            writeString(roomName)
            writeString(schoolName)

            if (isTimelineMe == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isTimelineMe) 1 else 0)
            }

            writeString(content)
            writeString(date)

            if (`public` == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(`public`)
            }

            if (usedBooks == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(usedBooks.size)
                usedBooks.forEach { it.writeToParcel(this, flags) }
            }
            // Non-null ints are written directly with no flag.
            writeInt(userId)
            writeInt(certifiedUser)
            writeString(badgeId)
            // TextUtils keeps parcelable spans such as the highlight colour, so the cached
            // formatted text keeps its styling.
            TextUtils.writeToParcel(formattedContent, this, flags)
        }
    }

    override fun describeContents(): Int {
        // No file descriptors or other special objects are written, so this returns 0.
        return 0
    }
}
