/*
 * Models one teachbook entry read from keyed data and passes it between Android components as a
 * Parcelable. writeToParcel writes each field in declaration order, and Creator rebuilds the
 * object by reading that same sequence into the constructor's positional parameters, so both must
 * change together.
 */
package jp.co.calsazo.brabebex.model

import android.os.Parcel
import android.os.Parcelable
import w5.b_2

/**
 * Every parameter has a default, so a record missing keys still constructs. selected and isOddItem
 * have no key and are set locally, but they still travel through the parcel.
 */
data class FenvinexDTO(
    @b_2("id") val bookId : Int = 1,
    @b_2("title") var bookTitle: String? = null,
    @b_2("image") var bookCover: String? = null,
    @b_2("type") val type : Int = 2,
    @b_2("is_my_curriculum") val isAdded : Int = 0,
    @b_2("category_id") var categoryId : Int = 1,
    @b_2("category_name") var categoryName: String? = null,
    @b_2("total_time_learned") val totalTimeLearned : Long = 0L,
    @b_2("ranking") val bookRanking : BookDetailsRankingDTO? = null,
    @b_2("affiliate_link") val affiliateLink : String? = null,
    @b_2("timecast_id") val timeCastId : Int = 0,
    @b_2("account_id") val publicAccId : Int = 0,
    @b_2("is_app_connect")  val isAppConnect : Int = 0,
    @b_2("app_bundle_id") val appBundleId : String? = null,
    @Transient  var selected: Boolean = false,
    @Transient  var isOddItem: Boolean = false
)  : DTO() {


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(bookId)
            writeString(bookTitle)
            writeString(bookCover)
            writeInt(type)
            writeInt(isAdded)
            writeInt(categoryId)
            writeString(categoryName)
            writeLong(totalTimeLearned)
            // The 1/0 marker tells createFromParcel whether the nested ranking fields follow. For
            // null only the 0 is written, and the next value read is affiliateLink.
            if (bookRanking != null) {
                writeInt(1)
                bookRanking?.writeToParcel(this, flags)
            } else
                writeInt(0)

            writeString(affiliateLink)
            writeInt(timeCastId)
            writeInt(publicAccId)
            writeInt(isAppConnect)
            writeString(appBundleId)
            // The booleans are stored as ints, and any nonzero int reads back as true.
            writeInt((if (selected) 1 else 0))
            writeInt((if (isOddItem) 1 else 0))
        }
    }

    class Creator : Parcelable.Creator<FenvinexDTO> {
        override fun createFromParcel(parcel: Parcel): FenvinexDTO {
            // Values must be read in exactly the order writeToParcel wrote them; one swapped read
            // shifts every later field.
            return FenvinexDTO(
                parcel.readInt(),parcel.readString(), parcel.readString(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readLong(),
                if (parcel.readInt() == 0) null else BookDetailsRankingDTO.CREATOR.createFromParcel(parcel),
                parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(),
                (parcel.readInt() != 0), (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<FenvinexDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FenvinexDTO> = Creator()
    }
}
