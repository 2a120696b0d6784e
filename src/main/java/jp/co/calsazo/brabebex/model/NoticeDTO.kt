/*
 * Holds a notice with title, up to three texts and images, link, update time and read flag, and
 * makes it Parcelable. writeToParcel and Creator must keep one field order, since a Parcel is read
 * back sequentially.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.b_2

data class NoticeDTO(
    @b_2("id")
    val id: Int,
    @b_2("title")
    val title: String,

    @b_2("content")
    val contentMain: String,
    @b_2("content_1")
    val contentSecond: String?,
    @b_2("content_2")
    val contentThird: String?,

    @b_2("image")
    val imageMain: String?,
    @b_2("image_1")
    val imageSecond: String?,
    @b_2("image_2")
    val imageThird: String?,

    @b_2("url")
    val url: String?,
    @b_2("update_at")
    val updateAt: String,

    @b_2("is_read")
    var isRead: Boolean
) : DTO() {
    /**
     * Writes all eleven fields in constructor order; isRead goes out as an int, 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.title)
        out.writeString(this.contentMain)
        out.writeString(this.contentSecond)
        out.writeString(this.contentThird)
        out.writeString(this.imageMain)
        out.writeString(this.imageSecond)
        out.writeString(this.imageThird)
        out.writeString(this.url)
        out.writeString(this.updateAt)
        out.writeInt(if (this.isRead) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeDTO> = Creator()
    }

    class Creator : Parcelable.Creator<NoticeDTO> {
        override fun createFromParcel(parcel: Parcel): NoticeDTO {
            // Reads back in written order; the !! on title, contentMain and updateAt throws on a
            // null string, and any nonzero last int gives isRead true.
            return NoticeDTO(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NoticeDTO?> {
            return arrayOfNulls(size)
        }
    }
}
